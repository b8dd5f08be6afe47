/*
 * Writes a byte array into the white color box of core storage under a policy-checked name and
 * reports the outcome as an InMobileResult. Policies run first, then the name must already exist,
 * so this call only overwrites an existing item; a new name yields FILE_DOES_NOT_EXIST with code
 * 1398.
 */
package com.belnevio.sse.core.api

import com.belnevio.InMobileException
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.utilities.WhiteBoxUtil

internal class StoreWhiteboxItemCoroutine(
    private val itemName: String,
    private val bs: ByteArray,
    private val policies: Array<out WhiteboxPolicy>,
    private val core: IMMECore,
    private val apiCore: ApiCoreImpl,
) {
    suspend operator fun invoke(): InMobileResult<String> {
        var itemName: String
        try {
            // attempts to handle any policies for this save call
            itemName = WhiteBoxUtil.handlePolicies(this.itemName, "allowed", policies) as String
        } catch (e: InMobileException) {
            // Policy failures keep their exception but get code 1016 prepended, which sets them
            // apart from storage errors.
            e.prependCode("1016")
            return InMobileResult(error = e)
        }
        if (!core.storage.exists(ColorBoxes.COLORBOX_WHITE, itemName)) {
            return InMobileResult.errorResult(
                "FILE_DOES_NOT_EXIST",
                "1398",
                "File does not exist in white box",
            )
        }

        try {
            core.storage.putBytes(ColorBoxes.COLORBOX_WHITE, itemName, bs)
        } catch (e: InMobileException) {
            // Only an exception whose message is exactly INPUT_TOO_LARGE_EXCEPTION is passed back
            // as is; every other write failure becomes code 1366.
            return if (e.message == "INPUT_TOO_LARGE_EXCEPTION") {
                InMobileResult(
                    false,
                    error = e,
                )
            } else {
                InMobileResult.errorResult(
                    "ERROR_CREATING_FILE",
                    "1366",
                    "Failed to create white box item",
                )
            }
        }

        return InMobileResult(true, "STORAGE_TYPE_SSE")
    }
}
