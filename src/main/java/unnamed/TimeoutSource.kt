/*
 * Wraps an okio Source so that each read and close runs inside the AsyncTimeout's withTimeout, and
 * reports that timeout as its own.
 */
package unnamed

import okio.AsyncTimeout
import okio.Buffer
import okio.Source
import okio.Timeout

class TimeoutSource(
        private val timeout: AsyncTimeout,
        private val source: Source
) : Source {
    override fun close() = timeout.withTimeout { source.close() }
    override fun timeout(): Timeout = timeout
    override fun toString() = "AsyncTimeout.source($source)"
    override fun read(sink: Buffer, byteCount: Long): Long {
        return timeout.withTimeout { source.read(sink, byteCount) }
    }
}
