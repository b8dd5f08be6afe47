/*
 * Links a Retrofit callback to a suspended coroutine. A failure resumes the continuation with the
 * throwable. Any HTTP response, including an error status, resumes it with the whole Response
 * object.
 */
package unnamed

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.Continuation
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ContinuationCallback(val continuation: Continuation<Any?>) : Callback<Any> {
    override fun onFailure(call: Call<Any>, t: Throwable) {
        continuation.resumeWithException(t)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        // The Response is passed on as is, so the resumed code must check isSuccessful itself.
        continuation.resume(response)
    }
}
