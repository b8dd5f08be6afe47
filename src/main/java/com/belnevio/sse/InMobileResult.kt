package com.belnevio.sse

import com.belnevio.InMobileException

/**
 * Represents the result of an InMobile SDK operation.
 *
 * @param T The type of the successful result data
 * @property isSuccess Whether the operation succeeded
 * @property result The result data of the operation (nullable)
 * @property error The [InMobileException] containing error details, if any
 */
data class InMobileResult<T>(
    val isSuccess: Boolean = false,
    val result: T? = null,
    val error: InMobileException? = null
) {

    companion object {
        /**
         * Builds a failed result carrying an [InMobileException] made from the given details.
         */
        internal fun <T> errorResult(message: String, code: String, cause: String): InMobileResult<T> {
            // isSuccess is not passed, so it keeps its default false; callers read the failure
            // details from error, since result is always null here.
            return InMobileResult(result = null, error = InMobileException(message, code, cause))
        }
    }
}
