/*
 * Runs the init sequence. It checks the application, the account GUID and the server keys message,
 * in that order, and reports the first missing one to the callback with code 1101, 1102 or 1103,
 * then stops. Once all three pass, it calls the core MME init, records API stats on success and
 * hands the result and the error to the callback.
 */
package com.belnevio

import android.app.Application
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

/**
 * Coroutine body of the MMEImpl init call.
 */
internal suspend fun MMEImpl.mmeImplInitCoroutine(
    application: Application?,
    callback: InMobileCallback<*>,
    accountGUID: String?,
    serverKeysMessage: ByteArray?,
    secretToken: String?,
    quid: String?
) {
    try {
        // The checks run in order, so a null application with a blank GUID reports only 1101.
        when {
            application == null -> {
                Bio.trace()
                callback.onComplete(null, com.belnevio.InvalidParameterException(
                    "MISSING_PARAMETER : APP", "1101",
                    "Application is null during initialize"))
                return
            }
            accountGUID.isNullOrBlank() -> {
                Bio.trace()
                callback.onComplete(null, com.belnevio.InvalidParameterException(
                    "MISSING_PARAMETER : ACCOUNT_GUID", "1102",
                    "AccountGUID is null or empty during initialize"))
                return
            }
            // An empty array counts as missing, just like null.
            serverKeysMessage == null || serverKeysMessage.isEmpty() -> {
                Bio.trace()
                callback.onComplete(null, com.belnevio.InvalidParameterException(
                    "MISSING_PARAMETER : SERVER_KEYS_MESSAGE", "1103",
                    "ServerKeysMessage is null or empty during initialize"))
                return
            }
        }
    } catch (e: Exception) {
        e.bio()
    }

    Bio.trace()
    val result = MMECore.instance.mme.init(application!!, accountGUID!!, serverKeysMessage!!, secretToken, quid)
    Bio.trace()
    // Stats are stored only for a successful init, and the key depends on quid: a null quid stores
    // the overloads key.
    if (result.isSuccess) {
        // Capture API stats for the MME init call
        if (quid == null) {
            ApiStats.store("MME:Overloads:init:", "MME:Overloads:init:")
        } else {
            ApiStats.store("MME:init:", "MME:init:")
        }
    }

    Bio.trace()
    // The callback gets the result and the error together, with 6000 prepended to any error code,
    // and an exception thrown by the callback is only logged.
    try {
        // Errors are prepended with 6000
        callback.onComplete(result.result, result.error?.apply { prependCode("6000") })
    } catch (e: Exception) {
        e.bio()
    }
}
