/*
 * Destroys a named whitebox item through the shared MMECore instance and returns its string
 * result, throwing instead of using a callback when the name is blank or the call fails.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class WhiteboxDestroyLambda(private val name: String?, private val policies: Array<WhiteboxPolicy>) {
    suspend fun run(): String {
        val result: String
        if (name.isNullOrBlank()) {
            Bio.trace()
            throw InvalidParameterException("MISSING_PARAMETER : NAME", "1394", "Name is null or empty")
        }

        Bio.trace()
        val error: InMobileException?
        val res = MMECore.instance.mme.whiteBoxDestroyItem(name, *policies)
        // Success needs both the success flag and a non-null result; otherwise the error gets the
        // 6018 prefix and is thrown.
        if (res.isSuccess && res.result != null) {
            Bio.trace()
            result = res.result as String
            try {
                ApiStats.store("MME:whiteBoxDestroyItem:", "MME:whiteBoxDestroyItem:")
            } catch (e: Exception) {
                e.bio()
            }
        } else {
            Bio.trace()
            error = res.error
            error?.prependCode("6018")
            throw error!!
        }
        return result
    }
}
