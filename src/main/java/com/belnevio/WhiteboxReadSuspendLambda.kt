/*
 * Reads a named whitebox item under the given policies through the shared controller. It returns
 * the item's bytes, or throws the controller's error with "7012" prepended.
 */
package com.belnevio

import com.belnevio.sse.core.MMECore
import com.belnevio.sse.logging.Bio
import com.belnevio.sse.utilities.ApiStats

internal class WhiteboxReadSuspendLambda(val name: String, val policies: Array<WhiteboxPolicy>) {

    @Throws(InMobileException::class)

    suspend fun whiteBoxReadItem(): ByteArray {
        ApiStats.store("a_apiStatsMMEControllerwhiteBoxReadItem", "MMEController:whiteBoxReadItem:")
        Bio.trace()
        val controller = MMECore.instance.mmeController
        val res = controller.whiteBoxReadItem(
            name,
            *policies
        )


        // A success flag with a null result still falls through to the error path.
        if (res.isSuccess && res.result != null) {
            Bio.trace()
            return res.result!!
        }
        Bio.trace()
        val err: InMobileException? = res.error;
        err?.prependCode("7012")
        throw err!!
    }

}
