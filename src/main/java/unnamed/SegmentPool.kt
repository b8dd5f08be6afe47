package unnamed

import java.util.concurrent.atomic.AtomicReference

import kotlin.jvm.JvmStatic

import okio.Segment

/**
 * A thread-safe pool of unused segments.
 */
object SegmentPool {
    /** The maximum number of bytes to pool.  */
    const val MAX_SIZE = 64 * 1024 // 64 KiB.

    /**
     * Number of buckets, one is picked from the current thread ID. We round up to the
     * nearest power of 2 so that our modulo operation is a simple mask.
     */
    val HASH_BUCKET_COUNT = Integer.highestOneBit(Runtime.getRuntime().availableProcessors() * 2 - 1)

    /**
     * Sentinel compared by identity to mark a bucket as being taken from; it is never handed out.
     */
    val EMPTY = Segment(ByteArray(0), 0, 0, false, false)

    /** One free list per bucket, each holding the first segment of its list. */
    val hashBuckets = Array(HASH_BUCKET_COUNT) { AtomicReference<Segment?>() }

    /**
     * The mask works because the bucket count is a power of two, e.g. thread id 13 with 8 buckets
     * picks bucket 5.
     */
    fun getHashBucket() = hashBuckets[(Thread.currentThread().id and (HASH_BUCKET_COUNT - 1).toLong()).toInt()]

    /**
     * Takes a pooled segment.
     * Returns a new segment if the bucket is empty or in use.
     */
    @JvmStatic fun take(): Segment {
        val firstRef = getHashBucket()

        // Mark the bucket as in use while taking from it.
        val first = firstRef.getAndSet(EMPTY)
        if (first === EMPTY) {
            // Another take is in progress, allocate a new segment.
            return Segment()
        }

        if (first == null) {
            // There were no segments in this pool. Allow future puts.
            firstRef.set(null)

            return Segment()
        }

        // There's a free segment. Acquire it.
        firstRef.set(first.f)
        first.f = null
        // c is reset because while pooled it held the bucket's running byte total.
        first.c = 0
        return first
    }

    /** Returns [segment], which must not be in a list, to the pool.  */
    @JvmStatic fun recycle(segment: Segment) {
        // A segment still linked to others would corrupt the free list, so this throws
        // IllegalArgumentException.
        require(segment.f == null && segment.g == null)
        if (segment.d) return  // This segment cannot be recycled.

        val firstRef = getHashBucket()

        val first = firstRef.get()
        if (first === EMPTY) return  // A take is in progress. Do not allow the recycle to continue.
        val firstLimit = first?.c ?: 0
        if (firstLimit >= MAX_SIZE) return  // Pool is full. Nothing more to do.

        segment.f = first
        segment.b = 0
        // Each pooled segment adds 8192 to the total, so the 64 KiB cap admits at most 8 segments
        // per bucket.
        segment.c = firstLimit + 8192

        // The head changed since it was read, so the segment is dropped rather than retried.
        if (!firstRef.compareAndSet(first, segment)) {
            // Our segment was not added. Nothing more to do.
            segment.f = null
        }
    }
}
