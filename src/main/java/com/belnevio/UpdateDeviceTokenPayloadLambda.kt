/*
 * Asks MME to build an update-device-token payload from token and passes the payload and any error
 * to the callback. invoke suspends on the generator, records the call in ApiStats, tags any error
 * with 4013, then calls onComplete.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.mme.IMME
import com.belnevio.sse.utilities.ApiStats

internal class UpdateDeviceTokenPayloadLambda(
    private val token: String,
    private val callback: InMobileCallback<*>
) {
    /**
     * Returns Unit after onComplete runs, or null if onComplete or the steps before it in the try
     * throw.
     */
    suspend operator fun invoke(): Unit? {
        Bio.trace()
        val mmeInstance: IMME = MMECore.instance.mme
        val result = mmeInstance.generateUpdateDeviceTokenPayload(token)
        Bio.trace()
        ApiStats.store("MME:generateUpdateDeviceTokenPayload:", "MME:generateUpdateDeviceTokenPayload:")
        Bio.trace()
        try {
            // Passed on uncast because the callback's type is a star projection.
            val `data` = result.result
            val error = result.error
            error?.prependCode("4013")
            callback.onComplete(`data`, error)
        } catch (ex: PackageManager.NameNotFoundException) {
            return null
        } catch (ex: Exception) {
            ex.bio()
            return null
        }
        return Unit
    }
}
