/*
 * Builds the device metadata payload. An emulator check starts in the background while the code
 * reads a cached value from plain-text storage, gathers the cached device identifiers and build
 * properties, and then waits for the emulator result. If the cached value is present, the result
 * is a `MetadataWithSku` that carries it; otherwise it is a plain `Metadata`.
 */
package com.belnevio.sse.core.payload

import android.os.Build
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.ext.detectCustomRom
import com.belnevio.sse.models.DisabledLogs
import com.belnevio.sse.models.Metadata
import com.belnevio.sse.models.MetadataWithSku
import com.belnevio.sse.models.NameValuePair
import com.belnevio.sse.utilities.ApiStats
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * The three constructor values are passed unchanged into either payload as `transactionId`,
 * `instructionSetImpact` and `localLogConfig`.
 */
internal class MetadataCollector(
    private val defaultId: String?,
    private val disabledLogs: DisabledLogs?,
    private val logLevel: List<String>?
) {

    /**
     * This is an extension on `CoroutineScope` so that `async` launches the emulator check in the
     * caller's scope. If that check throws, `await` rethrows the error here.
     */
    suspend fun CoroutineScope.collect(): Metadata {
        // The emulator check runs concurrently; its result is only awaited once the identifiers are gathered
        val emulatorCheckDeferred = async { EmulatorDetectionLambda()() }

        // The stored value counts as absent when it is missing, blank or the literal text "null",
        // so a stored "null" picks the plain `Metadata` branch.
        val cacheId = MMECore.instance.storage.getPlainText("L0D4^32", null)
            ?.takeUnless { it == "null" || it.isBlank() }

        val ids = MMECore.instance.ids
        // Each optional identifier becomes null when it is not cached, and `filterNotNull` drops
        // it later. The resilient ID is always included. For example, if only the Android and DRM
        // IDs are cached, `pid` holds three pairs.
        val identifierPairs = listOf(
            ids[IDs.Android].idFromCacheOrNull()?.let { NameValuePair("androidID", it) },
            ids[IDs.Gsf].idFromCacheOrNull()?.let { NameValuePair("ia_id_3", it) },
            ids[IDs.Hardware].idFromCacheOrNull()?.let { NameValuePair("hardwareID", it) },
            ids[IDs.Advertising].idFromCacheOrNull()?.let { NameValuePair("ia_id_2", it) },
            ids[IDs.Anomaly].idFromCacheOrNull()?.let { NameValuePair("anomaly_id_1", it) },
            ids[IDs.Drm].idFromCacheOrNull()?.let { NameValuePair("device_id_1", it) },
            NameValuePair("resilientID", ids[IDs.Resilient].idFromCache())
        )
        // The first entry of `SUPPORTED_ABIS` is the device's preferred ABI. This line expects the
        // array to be non-empty.
        val architecture = Build.SUPPORTED_ABIS[0]
        
        // A second `await` on the same `Deferred` returns the stored result and does not run the
        // check again.
        val emulatorScore = emulatorCheckDeferred.await().emulatorScore
        val emulatorName = emulatorCheckDeferred.await().emulatorName

        val deviceInfo = mutableListOf(
                NameValuePair("api_level", Build.VERSION.SDK_INT.toString()),
                NameValuePair("manufacturer", Build.MANUFACTURER),
                NameValuePair("os_rom", MMECore.instance.appContext.detectCustomRom()),
                NameValuePair("model", Build.MODEL),
                NameValuePair("device_type", Build.ID),
                NameValuePair("architecture", architecture),
            )
        
        // Both branches fill the same fields, and only the leading cached value differs. The API
        // stats are read when the payload is built.
        return if (cacheId == null) {
            Metadata(
                "ARXAN",
                emulator_score = emulatorScore,
                emulator_name = emulatorName,
                pid = identifierPairs.filterNotNull().toTypedArray(),
                device_info = deviceInfo.toTypedArray(),
                transactionId = defaultId,
                instructionSetImpact = disabledLogs,
                localLogConfig = logLevel,
                apiStats = ApiStats.getStoredApiStats()
            )
        }  else {
            MetadataWithSku(
                cacheId,
                "ARXAN",
                emulator_score = emulatorScore,
                emulator_name = emulatorName,
                pid = identifierPairs.filterNotNull().toTypedArray(),
                device_info = deviceInfo.toTypedArray(),
                transactionId = defaultId,
                instructionSetImpact = disabledLogs,
                localLogConfig = logLevel,
                apiStats = ApiStats.getStoredApiStats()
            )
        }
    }
}
