/*
 * Resumes a continuation as a runnable task. run takes the stored state from the subclass,
 * classifies it as success, exception or cancellation, and resumes the delegate's continuation to
 * match. The continuation's thread context is installed while resuming and restored afterwards.
 * Subclasses supply delegate and takeState and may override result extraction and cancellation
 * handling. Any throwable escaping this machinery, or thrown by afterTask, goes to
 * handleFatalException instead of out of run.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

@Suppress("UNCHECKED_CAST")
internal abstract class ResumableTask<T>(@JvmField var resumeMode: Int) : CoroutineTaskBase() {

    abstract val delegate: Continuation<T>

    abstract fun takeState(): Any?

    open fun onCancellation(state: Any?, cause: Throwable) {}

    open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * Only a CompletedExceptionally state yields a cause; any other state, null included, counts
     * as success.
     */
    open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    /**
     * Reports an exception thrown while running the task or in `afterTask`
     * as a [CoroutinesInternalError] in the delegate's context.
     */
    fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // When both fail, the afterTask failure is attached to the task exception as suppressed,
        // so neither is lost.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutinesInternalError("Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        handleCoroutineException(delegate.context, reason)
    }

    final override fun run() {
        val taskContext = this.resource
        var fatalException: Throwable? = null
        try {
            // If delegate is not an AsyncTaskExceptionPolicy, this cast throws; the outer catch
            // records that as fatal.
            val delegate = delegate as AsyncTaskExceptionPolicy<T>
            val continuation = delegate.continuation
            val progress = delegate.state
            val context = continuation.context
            val oldValue = updateThreadContext(context, progress)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) {
                getUndispatchedCompletion(continuation, context, oldValue)
            } else {
                null
            }
            try {
                val state = takeState() // NOTE: Must take state in any case, even if cancelled
                val exception = getExceptionalResult(state)
                // Cancellation is checked only for a successful state in a cancellable resume
                // mode; an exceptional state is delivered unchanged.
                val job = if (exception == null && isCancellableMode(resumeMode)) {
                    continuation.context[CoroutineJob]
                } else {
                    null
                }

                if (job != null && !job.isActive) {
                    val cancel = job.getCancellationException()
                    onCancellation(state, cancel)
                    continuation.resumeWithException(cancel)
                } else if (exception != null) {
                    continuation.resumeWithException(exception)
                } else {
                    continuation.resume(getSuccessfulResult(state))
                }
            } finally {
                // When an undispatched completion exists, the context is restored only if its
                // clearThreadContext returns true.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (ex: Throwable) {
            fatalException = ex
        } finally {
            // runCatching to ensure that exception is not propagated from afterTask invocation
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}
