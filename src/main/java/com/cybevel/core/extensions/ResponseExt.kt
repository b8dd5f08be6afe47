package com.cybevel.core.extensions

import com.cybevel.core.common.models.ApplicationError
import com.cybevel.core.common.models.SRPError
import com.cybevel.core.exposed.models.Response
import com.cybevel.core.exposed.models.Status
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.coroutineContext

/**
 * Shared by every response: holds the last action published, and changes only when a job that
 * processed an action completes.
 */
val actionState = MutableStateFlow<String?>(null)

/**
 * Extension function that process a response given defaults behaviours given by the function received as argument and
 *  returns a nonNull value on success or throw an exception on error.
 *
 * @param builder the function to process a Status object that is not treated by default, if null the default
 * behaviours will be used.
 * @return the nonNull data.
 * @throws Throwable the thrown exception.
 */
suspend fun <U> Response<U>.processResult(builder: ((Status) -> SRPError?)? = null): U {
    // A missing status means the response is malformed, which is distinct from an error status.
    val status = status ?: throw ApplicationError("Response not well formatted")
    val data = this.data
    // The action is published once the current job completes.
    status.action?.let { action -> coroutineContext[Job]?.invokeOnCompletion { actionState.value = action } }
    // 1 is the success code.
    if (status.code != 1 || data == null) {
        // The action handler is already registered, so it still fires when this throws. A builder
        // returning null falls back to the default error.
        throw builder?.invoke(status) ?: ApplicationError(status.code, status.message, status.displayMessage)
    }
    return data
}

@Deprecated(
    message = "This WS uses a deprecated format with UI information inside the Status object: the WS should be changed.",
    replaceWith = ReplaceWith("processResult()")
)
/**
 * Returns the response itself after validation, so callers can still read its Status.
 */
suspend fun <U> Response<U>.processResponseResult(): Response<U> =
    apply { processResult() }

/**
 * [processResult] with its default handling of the status.
 */
suspend fun <U> Response<U>.processResultWithDefaults(): U = processResult()

@JvmName("processResultWithDefaultsOf")
suspend fun <U> processResultWithDefaults(response: Response<U>): U = response.processResult()
