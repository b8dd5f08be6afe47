/*
 * Builds a device registration payload in a coroutine scope. A stored plain-text value, a
 * peer-to-peer address and the Gsf ID are looked up concurrently while cached device IDs are
 * gathered, and all of them are awaited into one registration object. That object goes after an
 * optional custom event and before an optional enrollment object, and the ordered list is passed
 * to impl.buildPayloadWithDefaults.
 */
package com.belnevio.sse.core.payload

import android.content.pm.PackageManager

import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.models.Payload
import com.belnevio.sse.models.IApplicationObject
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.core.api.Entitlements
import com.belnevio.sse.core.ids.IDs
import com.belnevio.sse.ext.base64Encode
import com.belnevio.sse.ext.bio
import com.belnevio.sse.models.NameValuePair
import com.belnevio.sse.models.appobjectdata.CustomLogAppObjData
import com.belnevio.sse.models.appobjectdata.InAuthenticateAppObjData
import com.belnevio.sse.models.appobjectdata.RegistrationAppObjData
import com.belnevio.sse.models.appobjects.ApplicationObject
import com.belnevio.sse.models.appobjects.CustomApplicationObject

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

internal suspend fun RegistrationPayloadCoroutine(
    core: IMMECore,
    impl: OpaqueObjectImpl,
    defaultEvent: Map<String, String>?,
    token: String?
): InMobileResult<Payload> = coroutineScope {
    // Order of insertion is kept: the custom event comes first if present, then registration, then
    // enrollment.
    val appObjects = mutableListOf<IApplicationObject>()

    val gsf = async {
        core.storage.getPlainText("K9M4b(q")
    }

    val p2pId = async {
        val allGetters = listOf(
            core.ids.get(IDs.P2PAddressFromOS),
            core.ids.get(IDs.P2PAddressFromIpCmd),
            core.ids.get(IDs.P2PAddressFromNetInterface),
            core.ids.get(IDs.P2PAddressFromFileLoc)
        )
        // Getters are checked in listed order and the first with a cached ID wins. For example, if
        // the OS source has none but the ip command does, that address is used; with none cached,
        // the fixed fallback string is returned.
        allGetters.firstOrNull {
            it.idFromCacheOrNull() != null
        }?.idFromCacheOrNull() ?: "00:00:00:00:00:00"
    }

    val ia3 = async {
        core.ids.get(IDs.Gsf).idFromCacheOrNull()
    }

    // IDs are read from MMECore.instance rather than the passed core. Entries with an empty cache
    // become null and are dropped by filterNotNull, while resilientID is always included through
    // idFromCache.
    val deviceIds = MMECore.instance.ids
    val ids = listOf(
        deviceIds.get(IDs.Android).idFromCacheOrNull()?.let { NameValuePair("androidID", it) },
        deviceIds.get(IDs.Gsf).idFromCacheOrNull()?.let { NameValuePair("ia_id_3", it) },
        deviceIds.get(IDs.Hardware).idFromCacheOrNull()?.let { NameValuePair("hardwareID", it) },
        deviceIds.get(IDs.Advertising).idFromCacheOrNull()?.let { NameValuePair("ia_id_2", it) },
        deviceIds.get(IDs.Anomaly).idFromCacheOrNull()?.let { NameValuePair("anomaly_id_1", it) },
        NameValuePair("resilientID", deviceIds.get(IDs.Resilient).idFromCache())
    )

    // The base64 of the encoded public key fills both the signing and encryption key fields.
    val key = MMECore.instance.crypto.generateRsaKeyPair("SDK_RSA_KEYS").publicKey.encoded.base64Encode()
    val deleteRsaKey = true
    val allowReInstall = true
    val validateUsage = true
    val regRequestObjStr = RegistrationAppObjData(
        publicSigningKey = key,
        publicEncryptionKey = key,
        accountGUID = gsf.await(),
        broadcastSupported = deleteRsaKey,
        supportsRegResponse = allowReInstall,
        p2pAddress = p2pId.await(),
        iaId3 = ia3.await(),
        requireSiglist = validateUsage,
        pid = ids.filterNotNull().toTypedArray()
    )

    val regAppObjObj = ApplicationObject(
        type = "registration_request",
        data = regRequestObjStr
    )

    val cal = Calendar.getInstance()
    val tz = SimpleDateFormat("Z", Locale.ENGLISH)

    // The zone offset is formatted once and quoted in as literal text, so a time of 14:05:09 at
    // UTC+2 ends with T14:05:09+0200.
    val date = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'${tz.format(cal.time)}'", Locale.ENGLISH)

    defaultEvent?.let {
        appObjects += CustomApplicationObject(
            type = "custom_event",
            data = CustomLogAppObjData(
                occurredAt = date.format(cal.time),
                vars = it
            )
        )
    }

    appObjects += regAppObjObj

    val hasInAuthEntitlement = MMECore.instance.api.hasEntitlement(entitlement = Entitlements.INAUTHENTICATE)

    // Enrollment is added only with the INAUTHENTICATE entitlement; replacing a null token with
    // the literal lets the non-null assertion below hold.
    if (hasInAuthEntitlement) {
        // a missing token is sent as "deviceToken"
        val inAuthToken = if (token.equals(null)) "deviceToken" else token
        val inAuthAppObjObj = InAuthenticateAppObjData(
            deviceToken = inAuthToken!!
        )

        appObjects += ApplicationObject(
            type = "inauthenticate_enrollment",
            data = inAuthAppObjObj
        )
    }

    // If either catch runs, result stays null and the assertion at the end throws
    // NullPointerException.
    var result: InMobileResult<Payload>? = null
    try {
        result = impl.buildPayloadWithDefaults(
            appObjects = appObjects
        )
    } catch (e: PackageManager.NameNotFoundException) {
        // swallowed without reporting
    } catch (e: Exception) {
        e.bio()
    }
    result!!
}
