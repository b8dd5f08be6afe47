/*
 * A thread factory with two modes. The string constructor gives every thread that exact string as
 * its whole name. The counter constructor numbers daemon threads from a shared AtomicInteger.
 */
package unnamed

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

class NamedThreadFactory private constructor(private val kind: Int, private val prefixOrCounter: Any) : ThreadFactory {
    constructor(prefix: String) : this(0, prefix)

    constructor(counter: AtomicInteger) : this(1, counter)

    override fun newThread(runnable: Runnable): Thread = when (kind) {
        // A counter starting at 0 names the first thread CommonPool-worker-1. Daemon threads do
        // not keep the JVM alive.
        1 -> Thread(runnable, "CommonPool-worker-${(prefixOrCounter as AtomicInteger).incrementAndGet()}").also { it.isDaemon = true }
        else -> Thread(runnable, prefixOrCounter as String)
    }
}
