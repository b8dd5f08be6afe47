/*
 * Helpers for building coroutine contexts and finding an undispatched coroutine in a caller chain,
 * plus a scheduler switch read once from a system property.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.CoroutineStackFrame

object CoroutineUtils {
    @JvmStatic
    fun newCoroutineContext(scope: CoroutineContextOwner, context: CoroutineContext): CoroutineContext {
        val combined = scope.coroutineContext + context
        val defaultDispatcher = CoroutineDispatchers.default
        // Adds the default dispatcher only when the merged context has no interceptor and is not
        // already that dispatcher itself.
        return if (combined !== defaultDispatcher && combined[ContinuationInterceptor.Key] == null) combined + defaultDispatcher else combined
    }

    @JvmStatic
    fun getUndispatchedCompletion(continuation: Continuation<*>, context: CoroutineContext, value: Any?): UndispatchedCoroutine<*>? {
        if (continuation !is CoroutineStackFrame) return null
        if (context[ThreadLocalKey] == null) return null
        var result: UndispatchedCoroutine<*>? = null
        var frame: CoroutineStackFrame = continuation
        // Walk up the caller frames until a dispatched frame or an undispatched coroutine is reached
        while (frame !is DispatchedFrame) {
            frame = frame.callerFrame ?: break
            if (frame is UndispatchedCoroutine<*>) {
                result = frame
                break
            }
        }
        result?.also { undispatched ->
            undispatched.d = context
            undispatched.e = value
        }
        return result
    }

    @JvmField
    val useCoroutineScheduler: Boolean = when (val value = getSystemProperty("kotlinx.coroutines.scheduler")) {
        null, "", "on" -> true
        "off" -> false
        else -> error("System property 'kotlinx.coroutines.scheduler' has unrecognized value '$value'")
    }
}
