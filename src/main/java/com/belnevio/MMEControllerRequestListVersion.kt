/*
 * Fetches a named list's version through the shared core controller, returning the String result
 * on success and otherwise throwing the response's error.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal suspend fun requestListVersion(listName: String): String {
    ApiStats.store("a_apiStatsMmeControllerRequestListVersion", "MMEController:requestListVersion:")
    Bio.trace()
    val response = MMECore.instance.mmeController.requestListVersion(listName)
    if (response.isSuccess && response.result != null) {
        Bio.trace()
        return response.result as String
    }
    Bio.trace()
    // Tags the error with code 7004 before it is thrown.
    val error = response.error?.apply { prependCode("7004") }
    throw error!!
}
