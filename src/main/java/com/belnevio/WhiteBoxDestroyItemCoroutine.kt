/*
 * Destroys a whitebox item for a device token through the shared controller. It returns the result
 * string on success and otherwise throws the controller's error tagged with 7014.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal suspend fun whiteBoxDestroyItem(deviceToken: String, options: Array<out WhiteboxPolicy>): String {
    ApiStats.store("a_apiStatsMMEControllerwhiteBoxDestroyItem", "MMEController:whiteBoxDestroyItem:")
    Bio.trace()
    val result = MMECore.instance.mmeController.whiteBoxDestroyItem(deviceToken, *options)
    // A success with a null result still takes the throwing branch.
    if (result.isSuccess && result.result != null) {
        Bio.trace()
        return result.result as String
    } else {
        Bio.trace()
        val inmobileException = result.error
        inmobileException?.prependCode("7014")
        throw inmobileException!!
    }
}
