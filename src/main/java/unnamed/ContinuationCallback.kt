package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import retrofit2.Response

/**
 * Bridges the callback API to a coroutine. A failure resumes by throwing.
 */
class ContinuationCallback(val continuation: ResumableContinuation<Any?>) : ApiCallback<Any> {
    override fun onFailure(call: ApiCall<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: ApiCall<Any>, response: Response<Any>) {
        // The whole Response is handed back, so the caller inspects its status.
        continuation.resume(response)
    }
}
