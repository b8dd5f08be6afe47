/*
 * Removes one named item from the white color box of core storage and reports the outcome as an
 * InMobileResult instead of throwing. The name first passes through WhiteBoxUtil policy handling,
 * then must already exist in storage, and only then is removed; each stage that fails returns its
 * own error code.
 */
package com.belnevio.sse.core.api

import com.belnevio.InMobileException
import com.belnevio.WhiteboxPolicy
import com.belnevio.sse.InMobileResult
import com.belnevio.sse.core.IMMECore
import com.belnevio.sse.core.storage.ColorBoxes
import com.belnevio.sse.utilities.WhiteBoxUtil

internal class DeleteWhiteboxItemCoroutine(
    private val itemName: String,
    private val policies: Array<out WhiteboxPolicy>,
    private val core: IMMECore,
    private val apiCore: ApiCoreImpl,
) {
    suspend operator fun invoke(): InMobileResult<String> {
        val itemName: String
        try {
            // The policy handler's result, cast to String, replaces the constructor's name for
            // both the existence check and the removal.
            itemName = WhiteBoxUtil.handlePolicies(this.itemName, "removed", policies) as String
        } catch (e: InMobileException) {
            e.prependCode("1018")
            return InMobileResult(error = e)
        }
        if (!core.storage.exists(ColorBoxes.COLORBOX_WHITE, itemName)) {
            return InMobileResult.errorResult(
                "FILE_DOES_NOT_EXIST",
                "1398",
                "File does not exist in white box",
            )
        }

        return try {
            core.storage.remove(ColorBoxes.COLORBOX_WHITE, itemName).let {
                InMobileResult(true, "SUCCESS")
            }
        } catch (e: InMobileException) {
            // Any InMobileException from removal is reported under the fixed code 1399, and the
            // caught exception itself is not returned.
            InMobileResult.errorResult(
                "ERROR_DESTROYING_FILE",
                "1399",
                "Failed to delete white box file",
            )
        }
    }
}
