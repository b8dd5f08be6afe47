/*
 * Checks a whitebox item request, hands it to the core engine and then stores a usage statistic,
 * so that failures in that last step never reach the caller.
 */
package com.belnevio

import android.content.pm.PackageManager
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.MMECore
import com.belnevio.sse.ext.bio
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

suspend fun whiteBoxCreateItemCoroutine(
    name: String?,
    data: ByteArray?,
    policy: Array<WhiteboxPolicy>): InMobileResult<String> {
    //Input validation
    if (name.isNullOrBlank()) {
        Bio.trace()
        throw InvalidParameterException("MISSING_PARAMETER : NAME", "1343", "Name is null or empty")
    }

    if (data == null || data.isEmpty()) {
        Bio.trace()
        throw InvalidParameterException("MISSING_PARAMETER : DATA", "1344", "Data is null or empty")
    }
    Bio.trace()
    // Passes a copy of the policy array as varargs, so an empty array sends no policies.
    val result = MMECore.instance.mme.whiteBoxCreateItem(name, data, *policy.copyOf())

    //Store stats - Do not throw
    try {
        ApiStats.store(
            "MME:whiteBoxCreateItem:",
            "MME:whiteBoxCreateItem:"
        )
    } catch (e: PackageManager.NameNotFoundException) {
        // If the package name is not found while storing stats, the created item is still
        // returned, without logging.
        return result
    } catch (e: Exception) {
        e.bio()
    }

    return result
}
