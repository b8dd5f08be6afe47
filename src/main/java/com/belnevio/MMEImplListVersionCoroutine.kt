/*
 * Returns the version of the named list from the core MME. It throws InvalidParameterException
 * with code 1235 for a null or blank type, and throws the core's error, with 6008 prepended, when
 * the lookup fails.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

/**
 * Coroutine replacement for MMEImpl.getListVersion() function body.
 */
internal suspend fun MMEImpl.mmeImplListVersionCoroutine(listType: String?): String? {
    if (listType.isNullOrBlank()) {
        Bio.trace()
        throw InvalidParameterException("MISSING_PARAMETER : LIST_TYPE", "1235", "ListType is null or empty")
    } else {
        Bio.trace()
        val result = MMECore.instance.mme.getListVersion(listType)
        // A successful call that has a null result still goes to the error branch.
        if (result.isSuccess && result.result != null) {
            Bio.trace()
            val listVersion = result.result as String
            // Capture API stats for the MME getListVersion call
            try {
                // If storing stats fails, the failure is logged and the version is still returned.
                ApiStats.store("MME:getListVersion:", "MME:getListVersion:")
            } catch (e: Exception) {
                e.bio()
            }
            return listVersion
        } else {
            Bio.trace()
            // Errors are prepended with 6008
            throw result.error.apply { this?.prependCode("6008") }!!
        }
    }
}
