/*
 * Adapts a BufferingSource to java.io.InputStream. Reads come from the source's buffer, which is
 * refilled from upstream with up to 8192 bytes only when it is empty. When upstream reports end of
 * stream, the reads return -1. Each read and available call throws IOException if the source is
 * closed, and close closes the source itself.
 */
package unnamed

import java.io.IOException
import java.io.InputStream
import kotlin.math.min

class SourceInputStream(val source: BufferingSource) : InputStream() {
    @Throws(IOException::class)
    override fun read(): Int {
        if (source.closed) throw IOException("closed")
        // Masking with 0xff maps the signed byte into 0..255, so a data byte of 0xFF reads as 255
        // and is not mistaken for the -1 end marker.
        return if (source.buffer.size == 0L && source.upstream.read(
                source.buffer,
                8192L
            ) == -1L
        ) -1 else source.buffer.readByte().toInt() and 0xff
    }

    override fun read(data: ByteArray, offset: Int, byteCount: Int): Int {
        if (source.closed) throw IOException("closed")
        okio.a.e(data.size.toLong(), offset.toLong(), byteCount.toLong())
        if (source.buffer.size == 0L && source.upstream.read(
                source.buffer,
                8192L
            ) == -1L
        ) return -1
        // This can return fewer than byteCount bytes, because it gives only what the buffer holds
        // after at most one refill.
        return source.buffer.read(data, offset, byteCount)
    }

    @Throws(IOException::class)
    override fun available(): Int {
        if (source.closed) throw IOException("closed")
        // Counts only bytes already buffered, capped at Int.MAX_VALUE, and never reads from
        // upstream.
        return min(source.buffer.size, Int.MAX_VALUE.toLong()).toInt()
    }

    @Throws(IOException::class)
    override fun close() = source.close()

    override fun toString() = "$source.inputStream()"
}
