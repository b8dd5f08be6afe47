/*
 * Checks a name and data blob, asks the MME core to update a whitebox item under the given
 * policies and returns the updated id. A blank name throws code 1360 and null or empty data throws
 * 1361. A failed or null result throws the core's error with 6016 prepended. A failure to store
 * statistics is logged and does not stop the return.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class WhiteBoxUpdateLambda(
    private val name: String?,
    private val data: ByteArray?,
    private val policies: Array<out WhiteboxPolicy>
) {
    suspend operator fun invoke(): String {
        if (name.isNullOrBlank()) {
            Bio.trace()
            throw InvalidParameterException("MISSING_PARAMETER : NAME", "1360", "Name is null or empty")
        }

        if (data == null || data.isEmpty()) {
            Bio.trace()
            throw InvalidParameterException("MISSING_PARAMETER : DATA", "1361", "Data is null or empty")
        }

        Bio.trace()
        val result = MMECore.instance.mme.whiteBoxUpdateItem(
            name,
            data,
            *policies
        )
        if (result.isSuccess && result.result != null) {
            Bio.trace()
        } else {
            Bio.trace()
            val ime = result.error
            ime?.prependCode("6016")
            throw ime!!
        }

        // A result that is not a String throws ClassCastException.
        val updatedId = result.result as String
        try {
            ApiStats.store("MME:whiteBoxUpdateItem:", "MME:whiteBoxUpdateItem:")
        } catch (e: Exception) {
            e.bio()
        }
        return updatedId
    }
}
