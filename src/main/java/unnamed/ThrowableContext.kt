/*
 * Carries a Throwable as a coroutine context element, looked up through its companion Key.
 */
package unnamed

import kotlin.coroutines.CoroutineContext

class ThrowableContext(@JvmField val cause: Throwable) : CoroutineContext.Element {
    override val key: CoroutineContext.Key<*>
        get() = Key

    companion object Key : CoroutineContext.Key<ThrowableContext>
}
