/*
 * Sets a fixed ThreadLocal value while the coroutine runs on a thread and puts the previous value
 * back afterwards. The key is built from the ThreadLocal.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * An arbitrary [ThreadLocal] element for the coroutine context.
 */
internal class ThreadLocalElement<T>(
    private val value: T,
    private val threadLocal: ThreadLocal<T>
) : ThreadContextElement<T> {
    override val key: CoroutineContext.Key<*> = ThreadLocalKey(threadLocal)
    override fun updateThreadContext(context: CoroutineContext): T {
        // The prior value is returned so restoreThreadContext can put it back.
        val oldState = threadLocal.get()
        threadLocal.set(value)
        return oldState
    }

    override fun restoreThreadContext(context: CoroutineContext, oldState: T) {
        threadLocal.set(oldState)
    }

    override fun toString(): String = "ThreadLocal(value=$value, threadLocal = $threadLocal)"
}
