/*
 * Runs the MME root-detection check for checkRoot and passes the outcome to the root-log callback.
 * invoke suspends on getRootDetectionState, records the call in ApiStats, then delivers the data
 * and any error tagged 6013.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.mme.IMME
import com.belnevio.sse.utilities.ApiStats

internal class RootDetectionLambda(
    private val checkRoot: Boolean,
    private val callback: InMobileRootLogCallback
) {
    /**
     * Returns Unit once the callback has run, and null if delivery throws.
     */
    suspend operator fun invoke(): Unit? {
        Bio.trace()
        val mmeInstance: IMME = MMECore.instance.mme
        val result = mmeInstance.getRootDetectionState(checkRoot)
        Bio.trace()
        ApiStats.store("MME:getRootDetectionState:", "MME:getRootDetectionState:")
        Bio.trace()
        try {
            // A result of any type other than RootLog throws ClassCastException here, which the
            // generic catch logs before returning null.
            val `data` = result.result as RootLog?
            val error = result.error
            error?.prependCode("6013")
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
