/*
 * An okio Sink that throws away whatever is written. write skips byteCount bytes of the source
 * buffer, timeout reports no deadline, and flush and close do nothing.
 */
package unnamed

import java.io.EOFException
import okio.Buffer
import okio.Sink
import okio.Timeout

class DiscardingSink : Sink {
    @Throws(EOFException::class)
    override fun write(source: Buffer, byteCount: Long) {
        source.skip(byteCount)
    }

    override fun flush() { /* no-op */
    }

    override fun timeout(): Timeout {
        return Timeout.NONE
    }

    override fun close() { /* no-op */
    }
}
