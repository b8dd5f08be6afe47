package unnamed

import android.content.ContentValues
import android.content.Context
import android.graphics.SurfaceTexture
import android.net.Uri
import android.view.Surface
import androidx.browser.trusted.TrustedWebActivityServiceConnectionPool
import androidx.constraintlayout.motion.widget.ViewTransition
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.drm.DefaultDrmSessionManager
import com.zalvirex.showroom.tracking.GAWrapper
import com.zalvirex.showroom.tracking.`GAWrapper$onFirstOpen$1$1$1`
import java.util.Arrays
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Path
import android.graphics.PointF
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.View
import com.airbnb.lottie.model.content.Mask
import com.google.android.exoplayer2.ui.e
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import java.math.BigInteger
import java.util.Objects
import java.util.Queue
import okhttp3.internal.concurrent.TaskRunner
import org.bouncycastle.asn1.ASN1ObjectIdentifier
import org.slf4j.event.Level



// The library half of the first MiscUtils (detached jobs, named-curve tables, task-runner log,
// digest-sink writes, binary-field math), moved out of it unchanged.
object MiscPieces : UtilityContract {
        @JvmStatic
        fun newDetachedJob(parent: ParentJob?, mask: Int): CompletableJobHandle {
            return DetachedJob(null)
        }

        // Tries each curve table in turn until one knows the OID.
        @JvmStatic
        fun findCurveParams(oid: ASN1ObjectIdentifier): CurveParameters? {
            // The tables are tried in a fixed order and the first hit wins, so an OID known to
            // several tables gets the earliest one's parameters.
            var params: CurveParameters? = PrimaryCurveTable.byOid[oid]?.get()
            if (params == null) {
                params = CurveResolver.resolve(oid)
            }
            if (params == null) {
                params = SecondaryCurveTable.byOid[oid]?.get()
            }
            if (params == null) {
                params = ExtendedCurveTable.byOid[oid]?.get()
            }
            if (params == null) {
                params = CurveLookup.getByOid(oid)
            }
            if (params == null) {
                params = FallbackCurveTable.byOid[oid]?.get()
            }
            return params
        }

        @JvmStatic
        fun getCurveSpec(name: String): CurveSpec? {
            val oid: ASN1ObjectIdentifier? = CurveLookup.oidsByName[name]
            // A known curve name is tried first; otherwise the name itself is parsed as a dotted
            // OID.
            var params: CurveParameters? = if (oid == null) null else CurveLookup.getByOid(oid)
            if (params == null) {
                try {
                    // ASN1ObjectIdentifier throws IllegalArgumentException for a string that is
                    // not a valid OID, so an unknown name returns null.
                    params = CurveLookup.getByOid(ASN1ObjectIdentifier(name))
                } catch (e: IllegalArgumentException) {
                    return null
                }
            }
            if (params == null) {
                return null
            }
            return CurveSpec(name, params.curve, params.basePoint(), params.order, params.cofactor, params.seed())
        }

        @JvmStatic
        fun logTaskMessage(task: NamedTask, queue: TaskQueue, message: String) {
            // %-22s pads the message on the right to 22 characters so task names line up in the
            // log.
            TaskRunner.logger.fine(queue.name + " " + String.format(
                "%-22s",
                message
            ) + ": " + task.name)
        }

        @JvmStatic
        fun writeBytes(bytes: ByteArray, sink: DigestSink) {
            sink.write(bytes, 0, bytes.size)
        }

        // Writes the int as four big-endian bytes.
        @JvmStatic
        fun writeInt(i: Int, sink: DigestSink) {
            // For example 0x01020304 writes 01, 02, 03, 04.
            sink.writeByte((i ushr 24).toByte())
            sink.writeByte((i ushr 16).toByte())
            sink.writeByte((i ushr 8).toByte())
            sink.writeByte(i.toByte())
        }

        // Multiplies two 59-bit limbs using a 3-bit window table and XORs the product into z at zOff.
        @JvmStatic
        fun multiplyRow(u: LongArray, x: Long, y: Long, z: LongArray, zOff: Int) {
            // u[k] becomes the carry-less product k·y for k in 1..7; u[0] is never written and
            // must stay zero.
            u[1] = y
            u[2] = u[1] shl 1
            u[3] = u[2] xor y
            u[4] = u[2] shl 1
            u[5] = u[4] xor y
            u[6] = u[3] shl 1
            u[7] = u[6] xor y
            val first = u[x.toInt() and 7].toLong()
            var h = (u[x.toInt() ushr 3 and 7].toLong() shl 3) xor first
            var l = 0L
            // Bits 0..5 of x are handled above; each pass folds in six more bits at k, down to k =
            // 6. Bits shifted past 64 collect in l, since ushr by (-k and 63) shifts by 64 - k.
            var k = 54
            do {
                val low = u[x.ushr(k).toInt() and 7].toLong()
                val negK = -k
                val g = (u[(x.ushr(k).toInt() ushr 3) and 7].toLong() shl 3) xor low
                h = (g shl k) xor h
                l = l xor g.ushr(negK and 63)
                k -= 6
            } while (k > 0)
            // Bits 0..58 of the product go into z[zOff], the rest into z[zOff + 1]; both are XORed
            // in, so z must already hold the running sum.
            z[zOff] = z[zOff] xor (0x7ffffffffffffffL and h)
            z[zOff + 1] = z[zOff + 1] xor (h.ushr(59) xor (l shl 5))
        }

        @JvmStatic
        fun multiplyAccumulate(x: LongArray, y: LongArray, zz: LongArray) {
            val tt = LongArray(14)
            multiplyReduced(x, y, tt)
            // Only 13 words are folded in; tt[13] is not part of the product.
            for (i in 0 until 13) {
                zz[i] = zz[i] xor tt[i]
            }
        }

        @JvmStatic
        fun multiplyAndReduce(x: LongArray, y: LongArray, z: LongArray) {
            val tt = LongArray(14)
            multiplyReduced(x, y, tt)
            reduce(tt, z)
        }

        // Multiplies x and y limb by limb into the 14-word buffer zz, without reduction.
        @JvmStatic
        fun multiplyReduced(x: LongArray, y: LongArray, zz: LongArray) {
            // zz must be all zero on entry because multiplyRow XORs into it; both callers pass a
            // fresh array.
            val a = LongArray(7)
            val b = LongArray(7)
            unpack(x, a)
            unpack(y, b)
            val u = LongArray(8)
            for (i in 0 until 7) {
                // Diagonal products a[i]·b[i] land at limb offset 2i.
                multiplyRow(u, a[i], b[i], zz, i shl 1)
            }
            // Combines the diagonal products so each cross product below needs only one
            // multiplication, (a[i] xor a[j])·(b[i] xor b[j]) at limb offset i + j.
            val z0 = zz[0]
            val z1 = zz[1]
            val s2 = z0 xor zz[2]
            zz[1] = s2 xor z1
            val s3 = z1 xor zz[3]
            val s4 = s2 xor zz[4]
            zz[2] = s4 xor s3
            val s5 = s3 xor zz[5]
            val s6 = s4 xor zz[6]
            zz[3] = s6 xor s5
            val s7 = s5 xor zz[7]
            val s8 = s6 xor zz[8]
            zz[4] = s8 xor s7
            val s9 = s7 xor zz[9]
            val s10 = s8 xor zz[10]
            zz[5] = s10 xor s9
            val s11 = s9 xor zz[11]
            val s12 = s10 xor zz[12]
            zz[6] = s12 xor s11
            val s13 = s11 xor zz[13]
            val t = s12 xor s13
            zz[7] = zz[0] xor t
            zz[8] = zz[1] xor t
            zz[9] = zz[2] xor t
            zz[10] = zz[3] xor t
            zz[11] = zz[4] xor t
            zz[12] = zz[5] xor t
            zz[13] = t xor zz[6]
            multiplyRow(u, a[0] xor a[1], b[0] xor b[1], zz, 1)
            multiplyRow(u, a[0] xor a[2], b[0] xor b[2], zz, 2)
            multiplyRow(u, a[0] xor a[3], b[0] xor b[3], zz, 3)
            multiplyRow(u, a[1] xor a[2], b[1] xor b[2], zz, 3)
            multiplyRow(u, a[0] xor a[4], b[0] xor b[4], zz, 4)
            multiplyRow(u, a[1] xor a[3], b[1] xor b[3], zz, 4)
            multiplyRow(u, a[0] xor a[5], b[0] xor b[5], zz, 5)
            multiplyRow(u, a[1] xor a[4], b[1] xor b[4], zz, 5)
            multiplyRow(u, a[2] xor a[3], b[2] xor b[3], zz, 5)
            multiplyRow(u, a[0] xor a[6], b[0] xor b[6], zz, 6)
            multiplyRow(u, a[1] xor a[5], b[1] xor b[5], zz, 6)
            multiplyRow(u, a[2] xor a[4], b[2] xor b[4], zz, 6)
            multiplyRow(u, a[1] xor a[6], b[1] xor b[6], zz, 7)
            multiplyRow(u, a[2] xor a[5], b[2] xor b[5], zz, 7)
            multiplyRow(u, a[3] xor a[4], b[3] xor b[4], zz, 7)
            multiplyRow(u, a[2] xor a[6], b[2] xor b[6], zz, 8)
            multiplyRow(u, a[3] xor a[5], b[3] xor b[5], zz, 8)
            multiplyRow(u, a[3] xor a[6], b[3] xor b[6], zz, 9)
            multiplyRow(u, a[4] xor a[5], b[4] xor b[5], zz, 9)
            multiplyRow(u, a[4] xor a[6], b[4] xor b[6], zz, 10)
            multiplyRow(u, a[5] xor a[6], b[5] xor b[6], zz, 11)
            val w0 = zz[0]
            val w1 = zz[1]
            val w2 = zz[2]
            val w3 = zz[3]
            val w4 = zz[4]
            val w5 = zz[5]
            val w6 = zz[6]
            val w7 = zz[7]
            val w8 = zz[8]
            val w9 = zz[9]
            val w10 = zz[10]
            val w11 = zz[11]
            val w12 = zz[12]
            val w13 = zz[13]
            // Repacks 14 limbs of 59 bits into 64-bit words: word k takes w[k] ushr 5k and w[k+1]
            // shl (59 - 5k). Only zz[0..12] hold the result; zz[13] is left as is.
            zz[0] = w0 xor (w1 shl 59)
            zz[1] = (w1 ushr 5) xor (w2 shl 54)
            zz[2] = (w2 ushr 10) xor (w3 shl 49)
            zz[3] = (w3 ushr 15) xor (w4 shl 44)
            zz[4] = (w4 ushr 20) xor (w5 shl 39)
            zz[5] = (w5 ushr 25) xor (w6 shl 34)
            zz[6] = (w6 ushr 30) xor (w7 shl 29)
            zz[7] = (w7 ushr 35) xor (w8 shl 24)
            zz[8] = (w8 ushr 40) xor (w9 shl 19)
            zz[9] = (w9 ushr 45) xor (w10 shl 14)
            zz[10] = (w10 ushr 50) xor (w11 shl 9)
            zz[11] = (w11 ushr 55) xor (w12 shl 4) xor (w13 shl 63)
            zz[12] = w13 ushr 1
        }

        // Reduces a 13-word product into 7 words.
        @JvmStatic
        fun reduce(xx: LongArray, z: LongArray) {
            val x0 = xx[0]
            val x1 = xx[1]
            val x2 = xx[2]
            val x3 = xx[3]
            val x4 = xx[4]
            val x5 = xx[5]
            val x6 = xx[6]
            val x7 = xx[7]
            val x12 = xx[12]
            val y7 = x7 xor (x12 ushr 2)
            val x11 = xx[11]
            val y6 = ((x12 ushr 25) xor (x12 shl 62)) xor x6 xor (x11 ushr 2)
            val x10 = xx[10]
            val x9 = xx[9]
            val x8 = xx[8]
            val t = y6 ushr 25
            z[0] = x0 xor (y7 shl 39) xor t
            z[1] = (t shl 23) xor (x1 xor (x8 shl 39) xor ((y7 ushr 25) xor (y7 shl 62)))
            z[2] = x2 xor (x9 shl 39) xor ((x8 ushr 25) xor (x8 shl 62)) xor (y7 ushr 2)
            z[3] = x3 xor (x10 shl 39) xor ((x9 ushr 25) xor (x9 shl 62)) xor (x8 ushr 2)
            z[4] = x4 xor (x11 shl 39) xor ((x10 ushr 25) xor (x10 shl 62)) xor (x9 ushr 2)
            z[5] = x5 xor (x12 shl 39) xor ((x11 ushr 25) xor (x11 shl 62)) xor (x10 ushr 2)
            // z[6] keeps only its low 25 bits (33554431 = 2^25 - 1); t, the bits above them, was
            // already folded into z[0] and z[1].
            z[6] = y6 and 33554431
        }

        // Squares x the given number of times, reducing after each step.
        @JvmStatic
        fun squareRepeated(x: LongArray, n: Int, z: LongArray) {
            var remaining = n
            val tt = LongArray(13)
            // The first square runs before the count is checked, so n of zero or less behaves like
            // n = 1.
            square(x, tt)
            while (true) {
                reduce(tt, z)
                remaining -= 1
                if (remaining <= 0) {
                    return
                }
                square(z, tt)
            }
        }

        // Squares x without reduction by spreading its bits into zz.
        @JvmStatic
        fun square(x: LongArray, zz: LongArray) {
            LongArrayUtils.unpackBitPairs(x, 0, 6, zz, 0)
            // toInt keeps only the low 32 bits of x[6].
            zz[12] = LongArrayUtils.spreadBits(x[6].toInt()).toLong()
        }

        // Splits a 7-word value into seven 59-bit limbs.
        @JvmStatic
        fun unpack(x: LongArray, z: LongArray) {
            val x0 = x[0]
            val x1 = x[1]
            val x2 = x[2]
            val x3 = x[3]
            val x4 = x[4]
            val x5 = x[5]
            val x6 = x[6]
            // Limb k takes bits 59k to 59k + 58 of x, for example z[1] holds bits 59..117; z[6] is
            // not masked and takes every bit from 354 up.
            z[0] = x0 and 0x7ffffffffffffffL
            z[1] = ((x1 shl 5) xor x0.ushr(59)) and 0x7ffffffffffffffL
            z[2] = ((x2 shl 10) xor x1.ushr(54)) and 0x7ffffffffffffffL
            z[3] = ((x3 shl 15) xor x2.ushr(49)) and 0x7ffffffffffffffL
            z[4] = ((x4 shl 20) xor x3.ushr(44)) and 0x7ffffffffffffffL
            z[5] = ((x5 shl 25) xor x4.ushr(39)) and 0x7ffffffffffffffL
            z[6] = (x6 shl 30) xor x5.ushr(34)
        }
}

// The library half of the first MultiTask (every kind but 7, the delivery summary), moved out of it
// unchanged. Serves several unrelated roles; `kind` tells which one an instance plays and how first/second/third are read.
open class MultiTaskPieces : Synchronizer.SourceListener, EventStore.EventStoreListener, AssetPackTask, Continuation<Any?, Any?>, Provider2 {

    /**
     * Fixed by the constructor: 0 masks, 1 scheduled persist, 2 event load, 3 persist, 4 scheduler
     * choice, 5 token, 6 remote config, 7 delivery summary, 8 point, 9 logger.
     */
    val kind: Int
    var first: Any?
    var second: Any?
    var third: Any?

    override fun get(): Any? {
        val context = (this.first as ContextProvider).get()
        val firstChoice = LazyProviders.wrap(this.second as AssetPackTask)
        val secondChoice = LazyProviders.wrap(this.third as AssetPackTask)
        // Uses the first choice when SchedulerSupport.lookup finds nothing for the context,
        // otherwise the second. Only the chosen one's get() is called.
        val scheduler = (if (SchedulerSupport.lookup(context) == null) firstChoice.get() else secondChoice.get()) as WorkScheduler?
        Objects.requireNonNull(scheduler, "Cannot return null from a non-@Nullable @Provides method")
        return scheduler
    }

    override fun apply(it: Any?): Any? {
        when (this.kind) {
            // Reads every remaining cursor row into `events` and returns null. Callers get results
            // through the list.
            2 -> {
                val store = this.second as EventStore
                val events = this.first as MutableList<StoredEvent>
                val transportContext = this.third as com.google.android.datatransport.runtime.d
                val cursor = it as Cursor
                val defaultEncoding = EventStore.DEFAULT_ENCODING
                while (cursor.moveToNext()) {
                    // Column positions are fixed: 0 row id, 4 encoding name, 5 inline payload, 6
                    // optional int, 7 inline flag, where non-zero means inline.
                    val id = cursor.getLong(0)
                    val isInline = cursor.getInt(7) != 0
                    val builder = com.google.android.datatransport.runtime.a.b()
                    builder.f = HashMap<String, String>()
                    builder.`f`(cursor.getString(1))
                    builder.e(cursor.getLong(2))
                    builder.g(cursor.getLong(3))
                    if (isInline) {
                        val encodingName = cursor.getString(4)
                        // A null encoding name falls back to the default encoding.
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(encodingName)
                        val blob = cursor.getBlob(5)
                        builder.d(EventPayload(encoding, blob))
                    } else {
                        val encodingName = cursor.getString(4)
                        val encoding = if (encodingName == null) EventStore.DEFAULT_ENCODING else PayloadEncoding(encodingName)
                        // Out-of-line payloads are split across event_payloads rows. Ordering by
                        // sequence_num joins them back in write order.
                        val payloadCursor = store.getDatabase().query(
                            "event_payloads",
                            arrayOf("bytes"),
                            "event_id = ?",
                            arrayOf<String>(java.lang.String.valueOf(id)),
                            null as String?,
                            null as String?,
                            "sequence_num"
                        )
                        var bs: ByteArray
                        bs = try {
                            val list = ArrayList<ByteArray>()
                            var totalSize = 0
                            while (true) {
                                if (!payloadCursor.moveToNext()) {
                                    break
                                }
                                val blob = payloadCursor.getBlob(0)
                                list.add(blob)
                                totalSize += blob.size
                            }
                            // Example: chunks of 3, 3 and 2 bytes make an 8-byte array, copied at
                            // offsets 0, 3 and 6. With no chunk rows the payload is empty.
                            val joined = ByteArray(totalSize)
                            var offset = 0
                            for (index in 0..list.size - 1) {
                                val chunk = list.get(index)
                                System.arraycopy(chunk, 0, joined, offset, chunk.size)
                                offset += chunk.size
                            }
                            joined

                        } finally {
                            // Closes the chunk cursor even if reading throws.
                            payloadCursor.close()
                        }
                        builder.d(EventPayload(encoding, bs))
                    }
                    // The builder's b is set only when column 6 is not NULL.
                    if (!cursor.isNull(6)) {
                        builder.b = (cursor.getInt(6))
                    }
                    val event = builder.b()
                    events.add(StoredEvent(id, transportContext, event))
                }
                return null
            }
            else -> {
                // Persists one event. Returns its row id, or -1 when storage is full and nothing
                // was written.
                val store = this.first as EventStore
                val transportContext = this.second as com.google.android.datatransport.runtime.d
                val event = this.third as com.google.android.datatransport.runtime.c
                val database = it as SQLiteDatabase
                val defaultEncoding = EventStore.DEFAULT_ENCODING
                var num: Long
                val pageCount = store.getDatabase().compileStatement("PRAGMA page_count").simpleQueryForLong()
                val pageSize = store.getDatabase().compileStatement("PRAGMA page_size").simpleQueryForLong()
                // page_size times page_count is the database size in bytes. Example: 4096 times
                // 2500 gives 10,240,000.
                if (pageSize * pageCount >= store.config.maxStorageSize()) {
                    num = -1L
                } else {
                    // Reuses an existing transport_contexts row. Otherwise one is inserted with
                    // next_request_ms 0, and its row id becomes contextId.
                    val existingContextId = store.findTransportContextId(database, transportContext)
                    val contextId = if (existingContextId != null) {
                        existingContextId
                    } else {
                        val values = ContentValues()
                        values.put("backend_name", transportContext.b())
                        values.put("priority", PriorityMapping.toValue(transportContext.d()))
                        values.put("next_request_ms", 0)
                        if (transportContext.c() != null) {
                            // Base64 flag 0 is DEFAULT, which wraps long output with line breaks.
                            values.put("extras", Base64.encodeToString(transportContext.c(), 0))
                        }
                        database.insert("transport_contexts", null, values)
                    }
                    val maxBlobSize = store.config.maxBlobSize()
                    val payload = event.d()
                    val bytes = payload.bytes
                    // Payloads up to maxBlobSize bytes stay inline. Larger ones get an empty
                    // inline payload and are split into chunks below.
                    val isInline = bytes.size <= maxBlobSize
                    val values2 = ContentValues()
                    values2.put("context_id", contextId)
                    values2.put("transport_name", event.g())
                    values2.put("timestamp_ms", event.e())
                    values2.put("uptime_ms", event.h())
                    values2.put("payload_encoding", event.d().encoding.name)
                    values2.put("code", event.c())
                    values2.put("num_attempts", 0)
                    values2.put("inline", isInline)
                    values2.put("payload", if (isInline) { bytes } else { ByteArray(0) })
                    // This row id links the chunk and metadata rows to the event.
                    val insert = database.insert("events", null, values2)
                    if (!isInline) {
                        // Example: 2500 bytes with maxBlobSize 1000 gives 3 chunks, [0,1000),
                        // [1000,2000) and [2000,2500). sequence_num starts at 1.
                        val chunkCount = Math.ceil(bytes.size.toDouble() / maxBlobSize).toInt()
                        for (sequence in 1..chunkCount) {
                            val end = minOf(sequence * maxBlobSize, bytes.size)
                            val chunk = bytes.copyOfRange((sequence - 1) * maxBlobSize, end)
                            val values3 = ContentValues()
                            values3.put("event_id", insert)
                            values3.put("sequence_num", sequence)
                            values3.put("bytes", chunk)
                            database.insert("event_payloads", null, values3)
                        }
                    }
                    // One event_metadata row per map entry.
                    for ((key, value) in event.b()) {
                        val values4 = ContentValues()
                        values4.put("event_id", insert)
                        values4.put("name", key)
                        values4.put("value", value)
                        database.insert("event_metadata", null, values4)
                    }
                    num = insert
                }
                return num
            }
        }
    }

    override fun error(msg: String, t: Throwable?) {
        log(
            level = Level.ERROR,
            msg = msg,
            arguments = null,
            t = t
        )
    }

    fun log(
        level: Level,
        msg: String?,
        arguments: Array<Any?>?,
        t: Throwable?
    ) {
        // The event is added to the queue given to the kind 9 constructor, not written out here.
        val event = LogEvent()
        event.level = level
        event.timeStamp = System.currentTimeMillis()
        event.logger = (this.second as NamedLogger)
        val name = this.first as String
        event.loggerName = name
        event.message = msg
        event.arguments = arguments
        event.threadName = Thread.currentThread().name
        event.throwable = t
        (this.third as Queue<LogEvent>).add(event)
    }

    /**
     * kind 1: stores the event first, then schedules work for its transport context.
     */
    override fun execute(): Any? {
        val scheduler = this.first as EventScheduler
        val transportContext = this.second as com.google.android.datatransport.runtime.d
        val event = this.third as com.google.android.datatransport.runtime.c
        scheduler.eventStore.persist(transportContext, event)
        scheduler.workScheduler.schedule(transportContext, 1)
        return null
    }

    /**
     * first holds the logger's name only for kind 9.
     */
    override fun getName(): String {
        return this.first as String
    }

    override fun then(task: Task<Any?>): Any? {
        when (this.kind) {
            5 -> {
                val instanceId = this.first as FirebaseInstanceId
                val senderId = this.second as String
                val scope = this.third as String
                val id = instanceId.e()
                val storedToken = instanceId.l(senderId, scope)
                // When instanceId.p(storedToken) is false, the stored token is returned without
                // any request.
                if (!instanceId.p(storedToken)) {
                    return Tasks.forResult(TokenResult(id, storedToken.a))
                } else {
                    val deduplicator = instanceId.e
                    // Requests are deduplicated per (senderId, scope) pair. Under the lock, an
                    // in-flight task for the pair is returned as is; otherwise a new one is
                    // started and stored in the map.
                    synchronized(deduplicator) {
                        val complete = Pair(senderId, scope)
                        var pending = deduplicator.b.get(complete)
                        if (pending != null) {
                            if (Log.isLoggable("FirebaseInstanceId", 3)) { complete.toString() }
                        } else {
                            if (Log.isLoggable("FirebaseInstanceId", 3)) { complete.toString() }
                            val rpc = instanceId.d
                            Objects.requireNonNull(rpc)
                            pending = rpc.extractToken(rpc.requestToken(id, senderId, scope, Bundle())).onSuccessTask(instanceId.a, TokenStoreContinuation(instanceId, senderId, scope, id, 1)).continueWithTask(deduplicator.a, DeduplicatorCleanup(deduplicator, complete))
                            deduplicator.b.put(complete, pending)
                        }
                        return pending
                    }
                }
            }
            else -> {
                val remoteConfig = this.first as com.google.firebase.remoteconfig.a
                val fetchedTask = this.second as Task<*>
                val activeTask = this.third as Task<*>
                // Resolves to false when the fetch failed or gave null. Also false when the active
                // config's c equals the fetched one.
                return if (fetchedTask.isSuccessful && fetchedTask.result != null) {
                    val fetched = fetchedTask.result as com.google.firebase.remoteconfig.internal.b
                    if (activeTask.isSuccessful) {
                        val active = activeTask.result as com.google.firebase.remoteconfig.internal.b?
                        if (active != null && fetched.c == active.c) {
                            return Tasks.forResult(false)
                        }
                    }
                    // Otherwise returns the activation chained after d.c(fetched), with the
                    // continuation run on remoteConfig.b.
                    remoteConfig.d.c(fetched).continueWith(remoteConfig.b, ActivateContinuation(remoteConfig, 0))
                } else {
                    Tasks.forResult(false)
                }
            }
        }
    }

    override fun warn(msg: String) {
        log(
            level = Level.WARN,
            msg = msg,
            arguments = null,
            t = null
        )
    }

    /**
     * first and second are parallel lists with one entry per mask, at the same index. third keeps
     * the masks themselves.
     */
    constructor(masks: List<Mask>) {
        this.kind = 0
        this.third = masks
        this.first = ArrayList<Any?>(masks.size)
        this.second = ArrayList<Any?>(masks.size)
        for (i in 0..masks.size - 1) {
            (this.first as MutableList<Any?>).add(masks.get(i).b.a())
            val opacity = masks.get(i).c
            (this.second as MutableList<Any?>).add(opacity.createAnimation())
        }
    }

    constructor(
        scheduler: EventScheduler,
        transportContext: com.google.android.datatransport.runtime.d,
        event: com.google.android.datatransport.runtime.c
    ) {
        this.kind = 1
        this.first = scheduler
        this.second = transportContext
        this.third = event
    }

    constructor(
        store: EventStore,
        transportContext: com.google.android.datatransport.runtime.d,
        event: com.google.android.datatransport.runtime.c
    ) {
        this.kind = 3
        this.first = store
        this.second = transportContext
        this.third = event
    }

    constructor(
        store: EventStore,
        events: MutableList<StoredEvent>,
        transportContext: com.google.android.datatransport.runtime.d
    ) {
        this.kind = 2
        // The order differs from kind 3: first is the list and second the store, as the kind 2
        // branch of apply reads them.
        this.second = store
        this.first = events
        this.third = transportContext
    }

    constructor(
        contextProvider: AssetPackTask,
        firstChoice: AssetPackTask,
        secondChoice: AssetPackTask
    ) {
        this.kind = 4
        this.first = contextProvider
        this.second = firstChoice
        this.third = secondChoice
    }

    constructor(
        instanceId: FirebaseInstanceId,
        senderId: String,
        scope: String
    ) {
        this.kind = 5
        this.first = instanceId
        this.second = senderId
        this.third = scope
    }

    constructor(
        remoteConfig: com.google.firebase.remoteconfig.a,
        fetchedTask: Task<*>,
        activeTask: Task<*>
    ) {
        this.kind = 6
        this.first = remoteConfig
        this.second = fetchedTask
        this.third = activeTask
    }

    constructor(
        x: BigInteger,
        y: BigInteger,
        params: CurveParams
    ) {
        // Stores the coordinates and params as given. Nothing here checks the point.
        this.kind = 8
        this.first = x
        this.second = y
        this.third = params
    }

    constructor(
        logger: NamedLogger,
        queue: Queue<LogEvent>
    ) {
        this.kind = 9
        this.second = logger
        // first keeps the logger's name for getName.
        this.first = logger.name
        this.third = queue
    }
}

// The library half of the first ShapeData (Lottie's trim-path shape data), moved out of it unchanged.
/**
 * The casts are unchecked, so a wrong element type only fails with ClassCastException when an
 * element is used.
 */
@Suppress("UNCHECKED_CAST")
class ShapeDataPieces(
    var items: List<TrimPathSegment?>
) : KeyframeSource<PointF, PointF> {

    constructor() : this(mutableListOf())

    override val keyframes: List<Keyframe<PointF>>
        get() = items as List<Keyframe<PointF>>

    override val isStatic: Boolean
        get() = keyframes.size == 1 && keyframes[0].isStatic

    override fun createAnimation(): BaseKeyframeAnimation<PointF, PointF> {
        // Throws on an empty list.
        return if (keyframes[0].isStatic) {
            PointKeyframeAnimation(items, 1) as BaseKeyframeAnimation<PointF, PointF>
        } else StaticKeyframeAnimation(keyframes)
    }

    fun addToPath(path: Path) {
        // Walks from last to first and skips null or hidden segments. Start and end become
        // fractions and the offset becomes turns: 25 gives 0.25, and an offset of 90 gives 0.25.
        for (i in items.indices.reversed()) {
            val keyframe = items[i]
            if (keyframe != null && !keyframe.hidden) {
                PathMeasureUtils.addSegment(
                    path,
                    (keyframe.start as FloatValueAnimation).floatValue / 100f,
                    (keyframe.end as FloatValueAnimation).floatValue / 100f,
                    (keyframe.offset as FloatValueAnimation).floatValue / 360f
                )
            }
        }
    }
}

// The library half of the first ClickHandler2 (the player's playback-speed list entry), moved out of
// it unchanged.
class ClickHandler2Pieces : View.OnClickListener {

  constructor(control: e.e_2, position: Int) : super() {
    this.t = control
    this.position = position
  }

  /**
   * Only the constructor sets this, to an e.e_2.
   */
  private val t: Any
  private val position: Int

  override fun onClick(view: View) {
    when (this.t) {
      // Speed list entry: applies the chosen value unless it is already selected, then closes the popup
      is e.e_2 -> {
        if (position != t.c) {
          // Stored values are divided by 100, so 150 becomes 1.5f.
          val value = t.b[position] / 100f
          e.b(t.`this$0`, value)
        }
        // Dismissed even when the already selected entry is tapped.
        t.`this$0`.a1.dismiss()
      }
    }
  }

}

// The library half of the first TabSelectRunnable (player, DRM, extractor, video surface, task
// countdown and state-observer actions, and the first-open tracking pair), moved out of it unchanged.
class TabSelectRunnablePieces private constructor(@JvmField val kind: Int, @JvmField val first: Any, @JvmField val second: Any) :
    Runnable {

    constructor(context: Context, gaWrapper: GAWrapper) : this(18, context, gaWrapper)

    constructor(context: Context, value: String) : this(19, context, value)

    constructor(pool: TrustedWebActivityServiceConnectionPool, uri: Uri) : this(0, pool, uri)

    constructor(transition: ViewTransition, views: Array<View>) : this(1, transition, views)

    constructor(dispatcher: com.google.android.exoplayer2.audio.c.a, value: String) : this(4, dispatcher, value)

    constructor(reference: DefaultDrmSessionManager.d, format: com.google.android.exoplayer2.l) : this(5, reference, format)

    constructor(player: com.google.android.exoplayer2.i, update: com.google.android.exoplayer2.k.d) : this(2, player, update)

    constructor(playerInternal: com.google.android.exoplayer2.k, message: com.google.android.exoplayer2.t) : this(3, playerInternal, message)

    constructor(period: com.google.android.exoplayer2.source.n, seekMap: com.google.android.exoplayer2.extractor.o) : this(7, period, seekMap)

    constructor(dispatcher: com.google.android.exoplayer2.video.e.a, data: VideoEventData) : this(10, dispatcher, data)

    constructor(dispatcher: com.google.android.exoplayer2.video.e.a, error: Exception) : this(12, dispatcher, error)

    constructor(dispatcher: com.google.android.exoplayer2.video.e.a, value: String) : this(11, dispatcher, value)

    constructor(countdown: CountdownRunner, action: Runnable) : this(6, countdown, action)

    constructor(observer: StateObserver, listener: StateObserver.Listener) : this(9, observer, listener)

    constructor(holder: VideoSurfaceHolder, texture: SurfaceTexture) : this(13, holder, texture)

    /**
     * Kind 19 takes the else branch, so any kind without its own branch is treated as a Context
     * and a String.
     */
    override fun run() {
        when (kind) {

            0 -> handle((first as TrustedWebActivityServiceConnectionPool), (second as Uri))

            1 -> handle((first as ViewTransition), (second as Array<View>))

            2 -> handle((first as com.google.android.exoplayer2.i), (second as com.google.android.exoplayer2.k.d))

            3 -> handle((first as com.google.android.exoplayer2.k), (second as com.google.android.exoplayer2.t))

            4 -> handle((first as com.google.android.exoplayer2.audio.c.a), (second as String))

            5 -> handle((first as DefaultDrmSessionManager.d), (second as com.google.android.exoplayer2.l))

            6 -> handle((first as CountdownRunner), (second as Runnable))

            7 -> handle((first as com.google.android.exoplayer2.source.n), (second as com.google.android.exoplayer2.extractor.o))

            8 -> handle((first as EventListenerList.Entry), (second as com.google.android.exoplayer2.source.j.a))

            9 -> handle((first as StateObserver), (second as StateObserver.Listener))

            10 -> handle((first as com.google.android.exoplayer2.video.e.a), (second as VideoEventData))

            11 -> handle((first as com.google.android.exoplayer2.video.e.a), (second as String))

            12 -> handle((first as com.google.android.exoplayer2.video.e.a), (second as Exception))

            13 -> handle((first as VideoSurfaceHolder), (second as SurfaceTexture))

            17 -> handle((first as UriResultHandler), (second as Uri))

            18 -> handle((first as Context), (second as GAWrapper))

            else -> handle((first as Context), (second as String))

        }
    }

    private fun handle(pool: TrustedWebActivityServiceConnectionPool, uri: Uri) {
        TrustedWebActivityServiceConnectionPool.a(pool, uri)
    }

    private fun handle(transition: ViewTransition, views: Array<View>) {
        ViewTransition.a(transition, views)
    }

    /**
     * Applies an update only once w has been brought down to zero. Until then, d/e and f/g are
     * recorded on player and kept for the call that reaches zero.
     */
    private fun handle(player: com.google.android.exoplayer2.i, update: com.google.android.exoplayer2.k.d) {
        // Example: if w is 3 and c is 2, w becomes 1 and nothing else below is applied yet.
        player.w -= update.c
        val pendingAcks = player.w
        if (update.d) {
            player.x = update.e
            player.y = true
        }
        if (update.f) {
            player.z = update.g
        }
        // Only the call that clears the pending count applies the timeline and notifies through
        // v0.
        if (pendingAcks == 0) {
            val newTimeline = update.b.timeline
            if (!player.D.timeline.q() && newTimeline.q()) {
                player.E = -1
                player.F = 0L
            }
            if (!newTimeline.q()) {
                val timelines = Arrays.asList(*(newTimeline as PlaylistTimeline).childTimelines)
                // The check requires one child timeline for each entry of l, because entries are
                // paired by index.
                com.google.android.exoplayer2.util.a.d(timelines.size == player.l.size)
                for (index in timelines.indices) {
                    player.l[index].b = timelines[index]
                }
            }
            var positionChanged = true
            // -9223372036854775807L marks an unset time
            var discontinuityPositionUs = -9223372036854775807L
            // y is set only by an update with d true. It is cleared again before v0, so each
            // applied batch starts without it.
            if (player.y) {
                // If the period and start position match the current ones, no discontinuity is
                // reported and the position stays unset.
                if (update.b.periodId == player.D.periodId && update.b.startPositionUs == player.D.positionUs) {
                    positionChanged = false
                }
                if (positionChanged) {
                    if (!newTimeline.q() && !update.b.periodId.a()) {
                        val playbackInfo = update.b
                        discontinuityPositionUs = player.n0(newTimeline, playbackInfo.periodId, playbackInfo.startPositionUs)
                    } else {
                        discontinuityPositionUs = update.b.startPositionUs
                    }
                }
            } else {
                discontinuityPositionUs = -9223372036854775807L
                positionChanged = false
            }
            player.y = false
            player.v0(update.b, 1, player.z, false, positionChanged, player.x, discontinuityPositionUs, -1)
        }
    }

    /**
     * run() cannot throw checked exceptions, so the ExoPlaybackException is logged and then
     * rethrown wrapped in a RuntimeException.
     */
    private fun handle(playerInternal: com.google.android.exoplayer2.k, message: com.google.android.exoplayer2.t) {
        try {
            playerInternal.b(message)

        } catch (e: ExoPlaybackException) {
            com.google.android.exoplayer2.util.e.a("Unexpected error delivering message on external thread.", e)
            throw RuntimeException(e)

        }
    }

    private fun handle(dispatcher: com.google.android.exoplayer2.audio.c.a, value: String) {
        dispatcher.b.x(value)
    }

    /**
     * Does nothing when p is zero or d is already set. Otherwise it assigns c and adds the
     * reference to n.
     */
    private fun handle(reference: DefaultDrmSessionManager.d, format: com.google.android.exoplayer2.l) {

        val manager = reference.`this$0`
        if (manager.p == 0 || reference.d) return
        val looper = manager.t
        // t must be non-null at this point; requireNonNull throws a NullPointerException before e
        // is called.
        Objects.requireNonNull(looper)
        reference.c = manager.e(looper, reference.b, format, false)
        reference.`this$0`.n.add(reference)
    }

    /**
     * Every call decrements the count under the lock, so calls from several threads cannot lose an
     * update. The action runs while the lock is still held.
     */
    private fun handle(countdown: CountdownRunner, action: Runnable) {
        synchronized(countdown.lock) {
            if (countdown.isDone) return
            countdown.pendingCount--

            if (countdown.pendingCount <= 0) {
                if (countdown.pendingCount < 0)
                    countdown.fail(IllegalStateException())
                else {
                    countdown.complete()
                    // An IllegalStateException from the action is passed to fail as it is. Any
                    // other exception is wrapped in a new IllegalStateException first.
                    try {
                        action.run()
                    } catch (e: IllegalStateException) {
                        countdown.fail(e)
                    } catch (e: Exception) {
                        countdown.fail(IllegalStateException(e))
                    }

                }
            }
        }

    }

    /**
     * When h0 is set, o0 gets a fixed map built from the unset time and 0 instead of seekMap. p0
     * always comes from seekMap.
     */
    private fun handle(period: com.google.android.exoplayer2.source.n, seekMap: com.google.android.exoplayer2.extractor.o) {

        // -9223372036854775807L marks an unset time
        period.o0 = if (period.h0 != null) com.google.android.exoplayer2.extractor.o.b(-9223372036854775807L, 0L) else seekMap
        period.p0 = seekMap.h()

        // q0 is true only when v0 is -1 and the seek map reports the unset time. That choice makes
        // r0 either 7 or 1.
        period.q0 = period.v0 == -1L && seekMap.h() == -9223372036854775807L
        period.r0 = if (period.q0) 7 else 1

        (period.g_3 as com.google.android.exoplayer2.source.o).v(period.p0, seekMap.c(), period.q0)

        // x() runs only while l0 is false.
        if (!period.l0) {

            period.x()

        }
    }

    private fun handle(entry: EventListenerList.Entry, dispatcher: com.google.android.exoplayer2.source.j.a) {

        throw NullPointerException()

    }

    /**
     * The state is read under the lock, but the listener is called after the lock is released, so
     * the listener runs without holding it.
     */
    private fun handle(observer: StateObserver, listener: StateObserver.Listener) {

        var state: Int

        synchronized(observer.lock) {
            state = observer.state
        }
        listener.onStateChanged(state)
    }

    private fun handle(dispatcher: com.google.android.exoplayer2.video.e.a, data: VideoEventData) {

        dispatcher.b.a(data)
    }

    private fun handle(dispatcher: com.google.android.exoplayer2.video.e.a, value: String) {

        dispatcher.b.i(value)
    }

    private fun handle(dispatcher: com.google.android.exoplayer2.video.e.a, error: Exception) {

        dispatcher.b.Y(error)
    }


    /**
     * The new surface is stored before listeners are told about it. The old texture and surface,
     * if any, are released only afterwards. On the first call both may be null and are skipped.
     */
    private fun handle(holder: VideoSurfaceHolder, texture: SurfaceTexture) {
        val oldTexture = holder.surfaceTexture
        val surface = holder.surface
        val surface2 = Surface(texture)
        holder.surfaceTexture = texture
        holder.surface = surface2
        for (videoSurfaceListener in holder.listeners) {
            videoSurfaceListener.onVideoSurfaceCreated(surface2)
        }
        oldTexture?.release()
        surface?.release()
    }

    private fun handle(handler: UriResultHandler, uri: Uri) {

        handler.onResult.invoke(uri)
    }

    private fun handle(context: Context, gaWrapper: GAWrapper) {
        GAWrapper.reportAppOpen(context, gaWrapper)
    }


    private fun handle(context: Context, value: String) {

        `GAWrapper$onFirstOpen$1$1$1`.handleFirstOpen(context, value)
    }
}

// The library half of the first ClickHandler (the player's track-selection entries and the list
// items of an embedded preference/consent UI that no app code builds), moved out of it unchanged.
class ClickHandlerPieces private constructor(val kind: Int, val target: Any) : View.OnClickListener {
    constructor(target: AnimationBinding)
        : this(20, target)
    constructor(target: com.google.android.exoplayer2.ui.e.b)
        : this(0, target)
    constructor(target: com.google.android.exoplayer2.ui.e.g)
        : this(1, target)
    constructor(target: com.google.android.exoplayer2.ui.e.j)
        : this(2, target)
    constructor(target: ActionItem)
        : this(11, target)
    constructor(target: TileItem)
        : this(17, target)
    constructor(target: CloseItem)
        : this(25, target)
    constructor(target: SelectableItem)
        : this(13, target)
    constructor(target: RouteItem)
        : this(21, target)
    constructor(target: ChoiceItem)
        : this(18, target)
    constructor(target: ProductCardItem)
        : this(27, target)
    constructor(target: LinkItem)
        : this(14, target)
    constructor(target: CardItem)
        : this(19, target)
    constructor(target: HeaderItem)
        : this(28, target)
    constructor(target: FooterItem)
        : this(29, target)
    constructor(target: ActionLinkItem)
        : this(22, target)
    constructor(target: ListEntryItem)
        : this(23, target)

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                with(target as com.google.android.exoplayer2.ui.e.b) {
                    val trackSelector = `this$0$`.d1
                    if (trackSelector != null) {
                        val parametersEditor = trackSelector.currentParameters().edit()
                        for (index in 0 until a.size) {
                            parametersEditor.clearOverrides(a[index])
                        }
                        `this$0$`.d1!!.applyParameters(parametersEditor)
                    }
                    val controlView = `this$0$`
                    controlView.Y0.b[1] = controlView.resources.getString(com.google.android.exoplayer2.ui.R.string.exo_track_selection_auto)
                    `this$0$`.a1.dismiss()
                }
            }
            1 -> {
                with(target as com.google.android.exoplayer2.ui.e.g) {
                    val controlView = `this$0`
                    when (adapterPosition) {
                        0 -> controlView.f(controlView.Z0)
                        1 -> controlView.f(controlView.f1)
                        else -> controlView.a1.dismiss()
                    }
                }
            }
            2 -> {
                with(target as com.google.android.exoplayer2.ui.e.j) {
                    val trackSelector = `this$0$`.d1
                    if (trackSelector != null) {
                        val parametersEditor = trackSelector.currentParameters().edit()
                        for (index in 0 until a.size) {
                            val rendererIndex = a[index]
                            parametersEditor.clearOverrides(rendererIndex)
                            parametersEditor.setRendererDisabled(rendererIndex, true)
                        }
                        `this$0$`.d1!!.applyParameters(parametersEditor)
                        `this$0$`.a1.dismiss()
                    }
                }
            }
            11 -> {
                with(target as ActionItem) {
                    onAction()
                }
            }
            13 -> {
                with(target as SelectableItem) {
                    onItemSelected(item)
                }
            }
            14 -> {
                with(target as LinkItem) {
                    if (link != null) {
                        onLinkClick()
                    }
                }
            }
            17 -> {
                with(target as TileItem) {
                    onTileClick(tile)
                }
            }
            18 -> {
                with(target as ChoiceItem) {
                    onChoiceClick(choice, group, null)
                }
            }
            19 -> {
                with(target as CardItem) {
                    onCardClick(card)
                }
            }
            20 -> {
                with(target as AnimationBinding) {
                    animationView.playAnimation()
                }
            }
            21 -> {
                with(target as RouteItem) {
                    Vortex.get(model.route)
                        .from(view.context)
                        .done(VxTransactionHandler)
                        .fail(FailCallback(view.context))
                }
            }
            22 -> {
                with(target as ActionLinkItem) {
                    if (content.action != null) {
                        content.route?.let { onRouteClick(it) }
                    }
                }
            }
            23 -> {
                with(target as ListEntryItem) {
                    onEntryClick(entry)
                }
            }
            25 -> {
                with(target as CloseItem) {
                    onClose()
                }
            }
            27 -> {
                with(target as ProductCardItem) {
                    onProductClick(product)
                }
            }
            28 -> {
                with(target as HeaderItem) {
                    onHeaderClick()
                }
            }
            29 -> {
                with(target as FooterItem) {
                    onFooterClick()
                }
            }
        }
    }
}

// The library half of the first ActionClickListener2 (the player's track-selection option), moved
// out of it unchanged.
class ActionClickListener2Pieces private constructor(
    @JvmField val actionType: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?,
) : View.OnClickListener {

    constructor(selector: com.google.android.exoplayer2.ui.e.l, option: com.google.android.exoplayer2.ui.e.k) : this(0, selector, option)

    override fun onClick(view: View) {
        when (actionType){
            0 -> {
                val selector = target as com.google.android.exoplayer2.ui.e.l
                val option = argument as com.google.android.exoplayer2.ui.e.k
                if (selector.c != null) {
                    val sortTables = selector.`this$0`.d1
                    if (sortTables != null) {
                        val state = sortTables.state.toBuilder()
                        // Only the entry whose index equals option.a receives the new choice and
                        // is marked unselected. Every other index has its selection cleared and is
                        // marked selected.
                        for (index in selector.a) {
                            if (index == option.a) {
                                val column = selector.c!!.columns[index]
                                val selection = SelectionController.SortChoice(option.b, option.c)
                                var stateSelections = state.selections[index]
                                // A missing map for this index is created and stored in
                                // state.selections before use, so the column assignment below
                                // always has a map to write into.
                                if (stateSelections == null) {
                                    stateSelections = HashMap()
                                    state.selections.put(index, stateSelections)
                                }
                                if (!stateSelections.containsKey(column)) {
                                    stateSelections[column] = selection
                                } else if (!com.google.android.exoplayer2.util.g.a(stateSelections[column], selection)) {
                                    stateSelections[column] = selection
                                }
                                state.setSelected(index, false)
                            } else {
                                state.clearSelection(index)
                                state.setSelected(index, true)
                            }
                        }
                        // The built state is applied once, after the whole loop. Only then is
                        // selector.l called and the dialog dismissed.
                        selector.`this$0`.d1!!.setState(state)
                        selector.l(option.d)
                        selector.`this$0`.a1.dismiss()
                    }
                }
            }
        }
    }
}

// The library half of DelegatingListener (the player's extractor, codec, source, decoder and frame
// timing callbacks), moved out of it unchanged.
class DelegatingListenerPieces
/**
 * The kind and the target type are set together by each constructor. Each callback casts the
 * target to the type it expects, so calling one that does not match the constructor throws
 * ClassCastException.
 */
private constructor(private val kind: Int, private val target: Any) : com.google.android.exoplayer2.util.d.a,
		com.google.android.exoplayer2.util.d.b, ListenerConsumer,
		com.google.android.exoplayer2.extractor.a.d, com.google.android.exoplayer2.mediacodec.MediaCodecUtil.f,
		com.google.android.exoplayer2.source.m.a, DecodedBuffer.Owner,
		FrameReleaseHelper.DisplayHelper.Listener {

	constructor(target: com.google.android.exoplayer2.extractor.l) : this(3, target)
	constructor(target: com.google.android.exoplayer2.l) : this(4, target)
	constructor(target: com.google.android.exoplayer2.o) : this(0, target)
	constructor(target: com.google.android.exoplayer2.s) : this(1, target)
	constructor(target: com.google.android.exoplayer2.text.a) : this(6, target)
	constructor(target: MediaSourceHost) : this(5, target)
	constructor(target: BufferedDecoder) : this(7, target)
	constructor(target: FrameReleaseHelper) : this(8, target)

	override fun a(l: Long): Long = (target as com.google.android.exoplayer2.extractor.l).g(l)

	override fun accept(t: Any?) = (target as Exception).let { ex -> (t as com.google.android.exoplayer2.drm.c.a).e(ex) }

	// Returns 1 if the codec supports the format, 0 if not, and -1 if the query throws.
	override fun b(c: Any?): Int {
		val format = target as com.google.android.exoplayer2.l
		val info = c as com.google.android.exoplayer2.mediacodec.d
		var score = -1
		try {
			score = if (info.e(format)) 1 else 0
		} catch (e: com.google.android.exoplayer2.mediacodec.MediaCodecUtil.DecoderQueryException) {
			// the score stays -1 when the query fails
		}
		return score
	}

	override fun d(o1: Any?, b1: com.google.android.exoplayer2.util.b) = (target as com.google.android.exoplayer2.s)
			.let { player -> (o1 as com.google.android.exoplayer2.s.c).A(player, com.google.android.exoplayer2.s.d(b1)) }

	override fun invoke(p1: Any?) = (target as com.google.android.exoplayer2.o)
			.let { value -> (p1 as com.google.android.exoplayer2.s.c).w(value) }

	// Kind 6 returns the buffer to the subtitle decoder; every other kind assumes a
	// BufferedDecoder target.
	fun releaseBuffer(decoderC: DecodedBuffer) {
		when (kind) {
			6 -> (target as com.google.android.exoplayer2.text.a).let { decoder ->
				val ju = decoderC as DecodedSubtitleBuffer

				// The pool slot, its count and the g() call change together under the decoder's
				// lock.
				synchronized(decoder.b_3) {
					ju.clear()

					decoder.f[decoder.h] = ju
					++decoder.h

					decoder.g()
				}
			}
			else -> {
				val owner = target as BufferedDecoder
				val c = decoderC as BufferedDecoder.PooledBuffer
				// Flags and data are reset so a reused buffer carries nothing from its last use.
				c.flags = 0
				c.data = null
				val unusedOutputBuffers = owner.unusedOutputBuffers
				unusedOutputBuffers.add(c)
			}
		}
	}

	fun updateFrameInterval(c: android.view.Display?) = (target as FrameReleaseHelper).let { helper ->
		c?.let { display ->
			val updateRate = 1000000000.0 / display.refreshRate
			helper.vsyncDurationNs = updateRate.toLong()
			helper.vsyncOffsetNs = helper.vsyncDurationNs * 80L / 100L
		} ?: run {
			// no display: the frame timing is unset
			helper.vsyncDurationNs = -9223372036854775807
			helper.vsyncOffsetNs = -9223372036854775807
		}
	}
}
