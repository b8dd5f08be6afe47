/*
 * Runs an upgrade through the shared MMECore instance and reports the outcome through the
 * callback, not a return value. Application, account GUID and server keys message are checked in
 * that order, and the first missing one is reported as an InvalidParameterException that stops the
 * run. After the upgrade, a usage counter is stored before the callback gets the result.
 */
package com.belnevio

import android.app.Application
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class UpgradeLambda(
    private val application: Application?,
    private val callback: InMobileCallback<*>,
    private val accountGuid: String?,
    private val serverKeysMessage: ByteArray?,
    private val upgradeToken: String?,
    private val secondaryToken: String?,
    private val tertiaryToken: String?
) {
    suspend fun run() {
        try {
            if (application == null) {
                Bio.trace()
                callback.onComplete(null, InvalidParameterException("MISSING_PARAMETER : APP", "1122", "Application is null"))
                return
            }

            if (accountGuid.isNullOrBlank()) {
                Bio.trace()
                callback.onComplete(null, InvalidParameterException("MISSING_PARAMETER : ACCOUNT_GUID", "1123", "AccountGUID is null or empty during initialize"))
                return
            }

            if (serverKeysMessage == null || serverKeysMessage.isEmpty()) {
                Bio.trace()
                callback.onComplete(
                    null,
                    InvalidParameterException("MISSING_PARAMETER : SERVER_KEYS_MESSAGE", "1124", "ServerKeysMessage is null or empty during initialize")
                )
                return
            }
        } catch (e: Exception) {
            // Any exception here, including one thrown by the callback itself, is only logged, and
            // no further callback is made.
            e.bio()
            return
        }

        Bio.trace()
        val result = MMECore.instance.mme.upgrade(application!!, accountGuid!!, serverKeysMessage!!, upgradeToken!!, secondaryToken, tertiaryToken)
        Bio.trace()

        try {
            when {
                // Only when both extra tokens are present is the call counted under the plain
                // upgrade key; any other combination counts as an overload.
                secondaryToken != null && tertiaryToken != null -> { Bio.trace(); ApiStats.store("MME:upgrade:", "MME:upgrade:") }
                else -> { Bio.trace(); ApiStats.store("MME:Overloads:upgrade:", "MME:Overloads:upgrade:") }
            }
        } catch (e: Exception) {
            e.bio()
        }

        Bio.trace()
        try {
            val error = result.error
            // A failed result carries the 6001 prefix on its error code, while a success passes a
            // null error.
            error?.prependCode("6001")
            callback.onComplete(result.result, error)
        } catch (e: Exception) {
            e.bio()
        }
    }
}
