/*
 * Builds a hashed identifier from the finger ids of enrolled fingerprints and appends it, with a
 * timestamp, to a capped history in storage. getDeviceAccessStatus reads the ids through
 * reflection on FingerprintManager below Android P and returns the SHA-256 hex of the list's
 * string form, or an empty string otherwise. storeAuthenticationResult takes that value and
 * records it on a background IO scope, so the write may finish after the call returns.
 */
package com.belnevio.sse.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.fingerprint.FingerprintManager
import android.os.Build
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.ext.toSha256Hex
import com.belnevio.sse.models.BiometricResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object BiometricUtil {

    /**
     * SupervisorJob keeps one failed launch from cancelling later launches on this shared scope.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * A new formatter is built on each call, since SimpleDateFormat is not thread-safe and
     * launches on Dispatchers.IO may run at once; the offset is written without a colon, as +0100.
     */
    private fun getIsoDateTime(): String = SimpleDateFormat(
        "yyyy-MM-dd'T'HH:mm:ss Z",
        Locale.ENGLISH
    ).format(
        Date()
    )

    @SuppressLint("MissingPermission")
    fun getDeviceAccessStatus(): String {
        var dataBlindingIdentifier = ""
        val core = MMECore.instance

        // On P and above the identifier stays empty, because only older releases take the
        // reflection path.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                val sysService = core.appContext.getSystemService(Context.FINGERPRINT_SERVICE) as? FingerprintManager
                if (sysService == null || !sysService.isHardwareDetected) {
                    return dataBlindingIdentifier
                }

                val fingerprints = sysService.javaClass.getMethod("getEnrolledFingerprints")
                    .invoke(sysService) as? List<*> ?: return dataBlindingIdentifier
                val firstFingerprint = fingerprints.firstOrNull() ?: return dataBlindingIdentifier
                // The finger id getter of the first entry is used for every entry
                val fingerIdGetter = firstFingerprint.javaClass.getMethod("getFingerId")

                val dataBlindingComponents = ArrayList<Int>()
                fingerprints.forEach { fingerPrint ->
                    (fingerIdGetter.invoke(fingerPrint) as? Int)?.let {
                        dataBlindingComponents.add(it)
                    }
                }
                // Ids 1 and 3 hash the text "[1, 3]", so the order and count of entries change the
                // result.
                dataBlindingIdentifier = dataBlindingComponents.toString().toSha256Hex()
            } catch (e: Exception) {
                // Reflection failures leave the identifier empty
            }
        }
        return dataBlindingIdentifier
    }

    @SuppressLint("CheckResult")
    fun storeAuthenticationResult(deviceDataBlindingIdentifier: String) {
        scope.launch {
            val core = MMECore.instance
                val previousResultsString = core.storage.getString(
                    ColorBoxes.COLORBOX_GREY,
                    "a_fpResult"
                )?.let {
                    core.serializer.deserialize(it, Array<BiometricResult>::class.java).toMutableList()
                } ?: mutableListOf()

                // At 20 entries a new result is dropped rather than rotated in, so the stored
                // history never grows past 20.
                if (previousResultsString.size < 20) {
                    previousResultsString.add(
                        BiometricResult(
                            deviceDataBlindingIdentifier,
                            getIsoDateTime()
                        )
                    )

                    core.storage.putString(
                        ColorBoxes.COLORBOX_GREY,
                        "a_fpResult",
                        core.serializer.serialize(previousResultsString, Array<BiometricResult>::class.java)
                    )
                }
        }
    }
}
