package unnamed

import okio.Buffer
import okio.BufferedSource
import okio.Segment
import okio.Source
import okio.Timeout
import java.io.IOException

/** A source that reads `upstream`'s buffer without consuming it.  */
class PeekSource(upstream: BufferedSource) : Source {
    private val upstream: BufferedSource

    /** The buffer to read from: upstream.buffer.  */
    private val buffer: Buffer

    /** The next segment to read from, taken from upstream.buffer.head.  */
    private var segment: Segment?
    private var segmentPos = 0
    private var position: Long = 0
    private var closed = false

    /**
     * Only marks this peek source closed; upstream stays open.
     */
    override fun close() {
        closed = true
    }

    override fun timeout(): Timeout {
        return upstream.timeout()
    }

    @Throws(IOException::class)
    override fun read(sink: Buffer, byteCount: Long): Long {
        require(byteCount >= 0L) { "byteCount < 0: $byteCount" }
        check(!closed) { "closed" }

        // Source becomes invalid if there is an expectation mismatch with the
        // upstream buffer and this source.
        val canReadMore = segment == null || segment === buffer.head && segmentPos == buffer.head!!.b
        check(canReadMore) { "Peek source is invalid because upstream source was used" }
        // A zero-byte read returns 0 without requesting upstream data, but only after the validity
        // checks pass.
        if (byteCount == 0L) return 0L

        // At least position + 1 bytes must be buffered; otherwise upstream is exhausted and -1
        // signals end of stream.
        if (!upstream.request(position + 1)) return -1
        if (segment == null && buffer.head != null) {
            // Start reading the buffer from its head segment.
            segment = buffer.head
            segmentPos = buffer.head!!.b
        }

        // Copy no more bytes than are available in the buffer.
        val toCopy: Long = minOf(byteCount, buffer.size - position)

        // copyTo leaves the upstream buffer intact; position alone records how much has been
        // handed out.
        buffer.copyTo(sink, position, toCopy)
        position += toCopy
        return toCopy
    }

    init {
        this.upstream = upstream
        buffer = upstream.buffer
        segment = buffer.head
        // -1 marks that upstream had no head segment yet.
        segmentPos = if ((segment != null)) segment!!.b else -1
    }
}
