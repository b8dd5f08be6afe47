/*
 * An okio Sink that drains bytes segment by segment from a Buffer into an OutputStream, checking
 * the timeout before each write.
 */
package unnamed

import java.io.OutputStream
import okio.Buffer
import okio.Sink
import okio.Timeout
import okio.checkOffsetAndCount

internal class OutputStreamSink(
        private val outputStream: OutputStream,
        private val timeout: Timeout
) : Sink {

    override fun write(source: Buffer, byteCount: Long) {
        // Throws when byteCount is negative or exceeds source.size.
        checkOffsetAndCount(source.size, 0, byteCount)

        var remaining = byteCount
        while (remaining > 0) {
            timeout.throwIfReached()
            val head = source.head!!
            // At most one segment per pass, e.g. 10000 bytes over a full 8192-byte head write
            // 8192, then 1808.
            val toCopy = minOf(remaining, head.limit - head.pos).toInt()
            outputStream.write(head.data, head.pos, toCopy)

            head.pos += toCopy
            remaining -= toCopy
            source.size -= toCopy

            // Drained segments are unlinked and pooled.
            if (head.pos == head.limit) {
                source.head = head.pop()
                SegmentPool.recycle(head)
            }
        }
    }

    override fun flush() = outputStream.flush()

    override fun close() = outputStream.close()

    override fun timeout() = timeout

    override fun toString() = "sink($outputStream)"
}
