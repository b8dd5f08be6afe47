/*
 * Updates a whitebox item through the controller on the shared MMECore instance and returns its
 * string result. A failed update is rethrown as the controller's error tagged with code 7013.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

suspend fun UpdateWhiteboxItemSuspend(value: String, file: ByteArray, cypherPolicy: Array<out WhiteboxPolicy>): String {
    ApiStats.store("a_apiStatsMMEControllerwhiteBoxUpdateItem", "MMEController:whiteBoxUpdateItem:")
    Bio.trace()
    val mmeController = MMECore.instance.mmeController
    // The policy array is spread into the controller's vararg parameter.
    val result = mmeController.whiteBoxUpdateItem(value, file, *cypherPolicy)
    // A success flag with a null result still falls through to the error branch.
    if(result.isSuccess && result.result != null) {
        Bio.trace()
        return result.result as String
    } else {
        // If error is also null, the !! throws a NullPointerException.
        Bio.trace()
        // Tag the error with this call's code before rethrowing it
        throw result.error?.apply { prependCode("7013") }!!
    }
}
