package unnamed

import com.cybevel.core.api.models.Request
import com.cybevel.core.common.models.ApplicationError
import com.cybevel.core.common.models.SRPError
import com.cybevel.core.exposed.models.Response
import org.jdeferred.Deferred
import org.jdeferred.DoneCallback

/**
 * Opens the envelope of a promise-based service's answer into the caller's deferred: code 1 with
 * data resolves with the data, any other status rejects with it.
 */
class MultiDoneCallback<T>(val request: Request, private val deferred: Deferred<T, SRPError, Request>) : DoneCallback<@JvmSuppressWildcards Response<T>> {
    override fun onDone(result: Response<T>) {
        val status = result.status
        val data = result.data
        when {
            status == null -> deferred.reject(ApplicationError("Response not well formatted"))
            status.code != 1 || data == null -> deferred.reject(ApplicationError(status.code, status.message, status.displayMessage))
            else -> deferred.resolve(data)
        }
    }
}
