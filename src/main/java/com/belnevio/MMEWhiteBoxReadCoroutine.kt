/*
 * Reads a named white-box item under the given policies from the shared MMECore instance and
 * returns its bytes. The name is checked first. A failed or empty read is thrown as the core's
 * error with 6017 prepended, and statistics are recorded only after a successful read.
 */
package com.belnevio

import android.content.pm.PackageManager

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal suspend fun MMEWhiteBoxReadCoroutine(name: String?, policys: Array<WhiteboxPolicy>): ByteArray? {
    // Names made only of whitespace are rejected too, with code 1378.
    if (name.isNullOrBlank()) {
        Bio.trace()
        throw  InvalidParameterException("MISSING_PARAMETER : NAME", "1378", "Name is null or empty")
    }

    Bio.trace()
    val result = MMECore.instance.mme.whiteBoxReadItem(name, *policys)
    if (!result.isSuccess || result.result == null) {
        Bio.trace()
        val error = result.error
        error?.prependCode("6017")

        throw error!!
    }

    Bio.trace()
    val response = result.result

    try {
        ApiStats.store("MEManager:whiteBoxReadItem:", "MME:whiteBoxReadItem:")
    } catch (ignored: PackageManager.NameNotFoundException) {
    } catch (e: Exception) {
        e.bio()
    }
    return response
}
