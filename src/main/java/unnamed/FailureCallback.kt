package unnamed

import org.jdeferred.Deferred
import org.jdeferred.FailCallback

/** Passes a service call's failure on to the caller's deferred. */
class FailureCallback<F>(private val deferred: Deferred<*, F, *>, val kind: Int) : FailCallback<F> {
    override fun onFail(result: F) {
        deferred.reject(result)
    }
}
