/*
 * Wraps an okio Sink so that I/O errors never reach the caller. The first IOException from write,
 * flush or close goes to onException and sets failed; after that, writes discard their bytes and
 * flush and close return at once.
 */
package unnamed

import java.io.IOException
import okio.Buffer
import okio.ForwardingSink
import okio.Sink

open class ExceptionSafeSink(delegate: Sink, val onException: (IOException) -> Unit) : ForwardingSink(delegate) {
    var failed = false
    override fun write(source: Buffer, byteCount: Long) {
        if (failed) {
            // Skipping consumes the bytes, so the caller's buffer still shrinks by byteCount as if
            // the write had succeeded.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun close() {
        if (failed) return
        try {
            delegate.close()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            delegate.flush()
        } catch (e: IOException) {
            failed = true
            onException(e)
        }
    }
}
