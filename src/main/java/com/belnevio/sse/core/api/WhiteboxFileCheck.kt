/*
 * Maps a requested file name through the policies to a white box item name and returns that item's
 * bytes or a coded error. Each step returns on its first failure.
 */
package com.belnevio.sse.core.api

import com.belnevio.InMobileException
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.utilities.WhiteBoxUtil

internal class WhiteboxFileCheck(
    private val core: IMMECore,
    private val impl: ApiCoreImpl,
    private val fileName: String,
    private val policies: Array<out WhiteboxPolicy>,
) {

    // Resolves the white box item name through the policies and reads its bytes if it exists
    suspend fun run(): InMobileResult<Any> {
        val whiteboxName: String

        try {
            whiteboxName = WhiteBoxUtil.handlePolicies(fileName, "allowed", policies)
        } catch (e: InMobileException) {
            // A policy failure keeps its own code with 1017 prepended, whereas the later failures
            // get newly built errors.
            e.prependCode("1017")
            return InMobileResult(error = e)
        }

        val storage = core.storage
        if (!storage.exists(ColorBoxes.COLORBOX_WHITE, whiteboxName)) {

            return InMobileResult.errorResult(
                "FILE_DOES_NOT_EXIST",
                "1398",
                "File does not exist in white box",
            )
        }

        val bytes: ByteArray?
        try {
            bytes = core.storage.getBytes(ColorBoxes.COLORBOX_WHITE, whiteboxName)
        } catch (e: InMobileException) {
            // The read exception is dropped and replaced by a fixed error, so its details are not
            // returned.
            return InMobileResult.errorResult(
                "ERROR_CREATING_FILE",
                "1348",
                "Failed to create white box item",
            )
        }

        return InMobileResult(true, bytes)
    }
}
