/*
 * Holds a coroutine's result so callers can either read it once it is done or suspend until it is.
 * Both members read the shared job state: a finished state either rethrows its stored cause or is
 * unboxed into the value.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal open class DeferredCoroutine<T>(
    context: CoroutineContext,
    active: Boolean
) : AbstractCoroutine<T>(context, true, active), Deferred<T> {
    @Suppress("UNCHECKED_CAST")
    override val completed: T get() {
        val state = state
        // Reading before completion throws IllegalStateException.
        check(state !is Incomplete) {
            "This job has not completed yet"
        }
        if (state is CompletedExceptionally) throw state.cause
        return state.unbox()
    }
    
    override suspend fun awaitSuspend(): T {
        @Suppress("UNCHECKED_CAST")
        var state: Any?
        do {
            state = this.state
            if (state !is Incomplete) {
                if (state is CompletedExceptionally) throw state.cause
                return state.unbox()
            }
        } while (tryWait(state) < 0)
        return suspendCoroutineUninterceptedOrReturn { continuation ->
            val cont = JobSupport.AwaitContinuation(continuation.intercepted(), this)
            cont.initCancellability()
            val disposable = invokeOnCompletion(onCancelling = false, invokeImmediately = true, handler = ResumeOnCompletion(cont))
            // When the waiting caller is cancelled, the completion handler is disposed so the job
            // no longer holds it.
            cont.invokeOnCancellation(DisposeOnCancel(disposable))
            cont.getResult()
        }
    }
}
