/*
 * A coroutine context key built from a ThreadLocal. Data class equality makes keys built from the
 * same ThreadLocal equal.
 */
package unnamed

import kotlin.PublishedApi
import kotlin.coroutines.CoroutineContext

@PublishedApi
internal data class ThreadLocalKey(val threadLocal: ThreadLocal<*>) : CoroutineContext.Key<ThreadLocalElement<*>>
