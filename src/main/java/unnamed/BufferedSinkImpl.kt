/*
 * Buffers bytes in memory ahead of a wrapped Sink as a BufferedSink. Each write checks closed,
 * appends to the shared buffer, then calls K(), which passes the count buffer.f() reports on to
 * the wrapped sink; flush() and close() pass on everything left.
 */
package unnamed

import java.nio.ByteBuffer
import kotlin.jvm.JvmField
import okio.Buffer
import okio.BufferedSink
import okio.ByteString
import okio.Sink
import okio.Source
import okio.Timeout

class BufferedSinkImpl(
	@JvmField val sink: Sink
) : BufferedSink {
	@JvmField
	var closed: Boolean = false

	@JvmField
	val buffer: Buffer = Buffer()

	override fun c(): Buffer = buffer

	override fun c0(l: Long): BufferedSink {
		check(!closed) { "closed" }
		buffer.c0(l)
		return K()
	}

	override fun B0(l: Long): BufferedSink {
		check(!closed) { "closed" }
		buffer.B0(l)
		return K()
	}

	override fun r(i: Int): BufferedSink {
		check(!closed) { "closed" }
		buffer.a0(i)
		return K()
	}

	override fun p(i: Int): BufferedSink {
		check(!closed) { "closed" }
		buffer.f0(i)
		return K()
	}

	override fun writeUtf8(string: String): BufferedSink {
		check(!closed) { "closed" }
		buffer.writeUtf8(string)
		return K()
	}

	override fun writeUtf8(string: String, i: Int, i2: Int): BufferedSink {
		check(!closed) { "closed" }
		buffer.writeUtf8(string, i, i2)
		return K()
	}

	override fun C(i: Int): BufferedSink {
		check(!closed) { "closed" }
		buffer.Q(i)
		return K()
	}

	override fun write(byteString: ByteString): BufferedSink {
		check(!closed) { "closed" }
		buffer.N(byteString)
		return K()
	}

	override fun write(source: ByteArray): BufferedSink {
		check(!closed) { "closed" }
		buffer.O(source)
		return K()
	}

	override fun write(source: ByteArray, i: Int, i2: Int): BufferedSink {
		check(!closed) { "closed" }
		buffer.P(source, i, i2)
		return K()
	}

	override fun write(source: ByteBuffer): Int {
		check(!closed) { "closed" }
		return (buffer.write(source)).also { K() }
	}

	/**
	 * Reads up to 8192 bytes per pass into buffer, calling K() after each, until read returns -1;
	 * passes of 8192, 8192 and 3616 return 20000.
	 */
	override fun writeAll(source: Source): Long {
		var totalBytesRead: Long = 0

		while (true) {
			val readCount: Long = source.read(buffer, 8192)

			if (readCount == -1L) return totalBytesRead
			totalBytesRead += readCount
			K()
		}
	}

	override fun write(source: Buffer, l: Long) {
		check(!closed) { "closed" }
		buffer.X(source, l)
		K()
	}

	override fun K(): BufferedSink {
		check(!closed) { "closed" }
		val byteCount: Long = buffer.f()
		// Skipping zero avoids empty writes; bytes beyond byteCount stay buffered for a later K(),
		// flush() or close().
		if (byteCount > 0) sink.write(buffer, byteCount)
		return this
	}

	override fun flush() {
		check(!closed) { "closed" }
		if (buffer.size > 0) sink.write(buffer, buffer.size)
		sink.flush()
	}

	override fun timeout(): Timeout = sink.timeout()

	override fun isOpen(): Boolean = !closed

	override fun close() {
		if (closed) return
		var thrown: Throwable? = null
		// Draining and closing run in separate try blocks so the wrapped sink is closed even if
		// draining fails; the first failure is rethrown after closed is set.
		try {
			if (buffer.size > 0) sink.write(buffer, buffer.size)
		} catch (thrown2: Throwable) {
			thrown = thrown2
		}

		try {
			sink.close()
		} catch (thrown2: Throwable) {
			if (thrown == null) thrown = thrown2
		}

		closed = true
		if (thrown != null) throw thrown
	}

	override fun toString(): String {
		return "buffer($sink)"
	}
}
