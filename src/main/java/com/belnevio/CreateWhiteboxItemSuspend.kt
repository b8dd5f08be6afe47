/*
 * Creates a whitebox item through the controller on the shared MMECore instance and returns the
 * item's string result. A failed call becomes a thrown error tagged with code 7011.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

suspend fun CreateWhiteboxItemSuspend(value: String, file: ByteArray, cypherPolicy: Array<out WhiteboxPolicy>): String {
    ApiStats.store("a_apiStatsMMEControllerwhiteBoxCreateItem", "MMEController:whiteBoxCreateItem:")
    Bio.trace()
    // The policy array is spread into the controller's vararg parameter.
    val result = MMECore.instance.mmeController.whiteBoxCreateItem(value, file, *cypherPolicy)
    // Success needs both the flag and a non-null result, so a successful call with a null result
    // also takes the error branch.
    if(result.isSuccess && result.result != null) {
        Bio.trace()
        return result.result as String
    } else {
        // If error is null as well, the !! throws a NullPointerException.
        Bio.trace()
        // Tag the error with this call's code before rethrowing it
        throw result.error?.apply { prependCode("7011") }!!
    }
}
