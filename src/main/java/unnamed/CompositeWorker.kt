/*
 * Packs unrelated callbacks into one class: each constructor stores two values in first and second
 * and sets kind, and the interface method later called casts them back to that constructor's
 * types. Only get() and then() branch on kind; the other methods assume the matching constructor
 * was used, so a call on the wrong instance fails with a ClassCastException. The GaloisField
 * constructor, buildGenerator and encode together compute Reed-Solomon error correction, with
 * generator polynomials cached in second across calls. openLockedFile builds a kind 7 instance
 * whose release() later frees the file lock and channel.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.util.Pair
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.remoteconfig.FirebaseRemoteConfigFetchThrottledException
import com.zalvirex.showroom.MobileApplication
import com.cybevel.pulsar.exposed.Pulsar
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.ref.ReferenceQueue
import java.math.BigInteger
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Date
import java.util.Vector
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor

class CompositeWorker : Provider<Any?>, EventLogger.SourceListener, CriticalBlock, Continuation<Any?, Any?>, OnCompleteListener<Any?> {
    constructor(left: Operand, right: Operand) {
        kind = 13
        first = left
        second = right
    }

    constructor(field: NumberField, holder: ValueHolder) {
        kind = 14
        first = holder
        // Kind 14: the holder's value must be a BigInteger or the cast throws, and it is converted
        // into a field element once, at construction.
        second = FieldValue(field.fromBigInteger(holder.value as BigInteger))
    }

    constructor(handler: IntentHandler, intent: Intent) {
        kind = 8
        first = handler
        second = intent
    }

    constructor(uploader: EventUploader, transportContext: com.google.android.datatransport.runtime.d) {
        kind = 2
        first = uploader
        second = transportContext
    }

    constructor(context: Context, intent: Intent) {
        kind = 5
        first = context
        second = intent
    }

    constructor(subject: ObservedSubject) {
        kind = 12
        second = Vector<Any>()
        first = subject
    }

    constructor(source: TaskCompletionSource<Any?>, report: com.google.firebase.crashlytics.internal.common.v) {
        kind = 4
        first = source
        second = report
    }

    constructor(deduplicator: com.google.firebase.iid.c, key: Pair<*, *>) {
        kind = 6
        first = deduplicator
        second = key
    }

    constructor(handler: com.google.firebase.remoteconfig.internal.c, fetchTime: Date) {
        kind = 9
        first = handler
        second = fetchTime
    }

    constructor(kind: Int) {
        this.kind = kind
        if (kind != 3) {
            first = HashMap<Any, Any>()
            second = HashMap<Any, Any>()
        } else {
            // Kind 3 gets a concurrent map (initial capacity 16, load factor 0.75, concurrency
            // level 10) plus a reference queue; every other kind passed here gets two plain
            // HashMaps, which getJobs reads back.
            first = ConcurrentHashMap<Any, Any>(16, 0.75f, 10)
            second = ReferenceQueue<Any>()
        }
    }

    constructor(contextProvider: Provider<*>, configProvider: Provider<*>) {
        kind = 1
        first = contextProvider
        second = configProvider
    }

    constructor(module: PulsarModule, applicationProvider: Provider<*>) {
        kind = 11
        first = module
        second = applicationProvider
    }

    constructor(channel: FileChannel, lock: FileLock) {
        kind = 7
        first = channel
        second = lock
    }

    constructor(field: GaloisField) {
        kind = 10
        first = field
        val generators: MutableList<GaloisPolynomial> = ArrayList()
        second = generators
        // Seeds the cache with the constant polynomial 1 as the degree-0 generator, so
        // buildGenerator always has a last entry to multiply onward.
        generators.add(GaloisPolynomial(field, intArrayOf(1)))
    }

    /**
     * Chooses the branch in get() and then(); get() treats every kind other than 1 as the Pulsar
     * case, and then() treats every kind other than 5 and 6 as the remote-config case.
     */
    private val kind: Int
    /**
     * Holds the constructor's two arguments, or the caches made for the Int and GaloisField
     * constructors; only constructors assign these fields.
     */
    private var first: Any?
    private var second: Any?

    @Suppress("UNCHECKED_CAST")
    override fun onTaskResult(exception: Exception?) {
        // Kind 4: fails the source with the exception or completes it with the stored report; the
        // try variants leave an already completed source unchanged.
        val source = first as TaskCompletionSource<Any?>
        val report = second as com.google.firebase.crashlytics.internal.common.v
        if (exception != null) {
            source.trySetException(exception)
        } else {
            source.trySetResult(report)
        }
    }

    // Returns the generator polynomial of the given degree, extending the cached list as needed
    @Suppress("UNCHECKED_CAST")
    fun buildGenerator(degree: Int): GaloisPolynomial {
        // Entry d is the product of (x + expTable[i + generatorBase]) for i from 0 to d-1, built
        // one factor at a time from the last cached entry; asking for degree 3 with only [1]
        // cached appends degrees 1, 2 and 3 in order, then returns index 3.
        val generators = second as MutableList<GaloisPolynomial>
        if (degree >= generators.size) {
            var lastGenerator = generators[generators.size - 1]
            for (d in generators.size..degree) {
                val field = first as GaloisField
                // Addition in this field is xor, so subtraction equals addition and the factor (x
                // - root) is stored as coefficients [1, root].
                val nextFactor = GaloisPolynomial(field, intArrayOf(1, field.expTable[d - 1 + field.generatorBase]))
                if (lastGenerator.field != field) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                if (!lastGenerator.isZero() && !nextFactor.isZero()) {
                    val aCoefficients = lastGenerator.coefficients
                    val aLength = aCoefficients.size
                    val bCoefficients = nextFactor.coefficients
                    val bLength = bCoefficients.size
                    // Schoolbook multiplication: lengths m and n give m+n-1 coefficients, and each
                    // partial product is added in with xor.
                    val product = IntArray(aLength + bLength - 1)
                    for (i in 0 until aLength) {
                        val aCoefficient = aCoefficients[i]
                        for (j in 0 until bLength) {
                            product[i + j] = lastGenerator.field.multiply(aCoefficient, bCoefficients[j]) xor product[i + j]
                        }
                    }
                    lastGenerator = GaloisPolynomial(lastGenerator.field, product)
                } else {
                    // A zero factor makes the whole product zero.
                    lastGenerator = lastGenerator.field.zero
                }
                generators.add(lastGenerator)
            }
        }
        return generators[degree]
    }

    // Writes the error correction bytes into the tail of the given array
    fun encode(toEncode: IntArray, ecBytes: Int) {
        // toEncode holds dataBytes data values followed by ecBytes slots that this method
        // overwrites; both counts must be positive.
        if (ecBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = toEncode.size - ecBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        val generator = buildGenerator(ecBytes)
        val infoCoefficients = IntArray(dataBytes)
        System.arraycopy(toEncode, 0, infoCoefficients, 0, dataBytes)
        // Shifts the data polynomial up by ecBytes degrees so the division remainder lands in
        // exactly the low ecBytes positions.
        val info = GaloisPolynomial(first as GaloisField, infoCoefficients).multiplyByMonomial(ecBytes, 1)
        if (info.field != generator.field) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        if (generator.isZero()) {
            throw IllegalArgumentException("Divide by 0")
        }
        var quotient = info.field.zero
        val denominatorLeadingTerm = generator.getCoefficient(generator.degree())
        val field = info.field
        if (denominatorLeadingTerm == 0) {
            throw ArithmeticException()
        }
        // Inverse of the generator's leading coefficient, taken from the exp and log tables, so
        // each step can scale the generator to cancel the remainder's leading term without
        // dividing.
        val inverseDenominatorLeadingTerm = field.expTable[field.size - field.logTable[denominatorLeadingTerm] - 1]
        var remainder = info
        // Long division: each pass subtracts a scaled, shifted generator, lowering the remainder's
        // degree until it drops below ecBytes.
        while (remainder.degree() >= generator.degree() && !remainder.isZero()) {
            val degreeDifference = remainder.degree() - generator.degree()
            val scale = info.field.multiply(remainder.getCoefficient(remainder.degree()), inverseDenominatorLeadingTerm)
            val term = generator.multiplyByMonomial(degreeDifference, scale)
            val monomialField = info.field
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val iterationQuotient = if (scale == 0) {
                monomialField.zero
            } else {
                val monomialCoefficients = IntArray(degreeDifference + 1)
                monomialCoefficients[0] = scale
                GaloisPolynomial(monomialField, monomialCoefficients)
            }
            quotient = quotient.addOrSubtract(iterationQuotient)
            remainder = remainder.addOrSubtract(term)
        }
        val coefficients = remainder.coefficients
        // The remainder may have fewer than ecBytes coefficients, and the gap before it is zero
        // filled; with ecBytes 4 and a 3-coefficient remainder, index dataBytes gets 0 and the
        // coefficients fill the next three slots.
        val numZeroCoefficients = ecBytes - coefficients.size
        for (i in 0 until numZeroCoefficients) {
            toEncode[dataBytes + i] = 0
        }
        System.arraycopy(coefficients, 0, toEncode, dataBytes + numZeroCoefficients, coefficients.size)
    }

    @Suppress("UNCHECKED_CAST")
    fun getJobs(onlyCached: Boolean): Map<CacheKey, com.bumptech.glide.load.engine.g<*>> {
        // Returns second when onlyCached is true, otherwise first; only instances from the Int
        // constructor hold maps here.
        return (if (onlyCached) second else first) as Map<CacheKey, com.bumptech.glide.load.engine.g<*>>
    }

    override fun execute(): Any? {
        // Kind 2: reports whether the uploader's event store has pending events for the stored
        // transport context.
        return (first as EventUploader).eventStore.hasPendingEvents(second as com.google.android.datatransport.runtime.d)
    }

    fun release() {
        // Kind 7: frees the lock before closing its channel; an IOException from either is
        // ignored, and one thrown by release skips the close.
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
        }
    }

    override fun get(): Any? {
        when (kind) {
            1 -> {
                // Both providers are read on every call, so each get() builds a new
                // ContextService; the config must be a ServiceConfig or the cast throws.
                val context = (first as Provider<*>).get() as Context
                val config = (second as Provider<*>).get()
                return ContextService(context, config as ServiceConfig)
            }
            else -> {
                val application = (second as Provider<*>).get() as MobileApplication
                // Each call builds a new Pulsar on the application from the second provider, with
                // the asset name and false flag fixed.
                return Pulsar(application, "tagmanager.json", false)
            }
        }
    }

    /**
     * Kind 8: hands the stored intent to the handler whatever the task's outcome.
     */
    override fun onComplete(task: Task<Any?>) {
        (first as IntentHandler).handle(second as Intent)
    }

    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            5 -> {
                val context = first as Context
                val intent = second as Intent
                var result: Task<*> = task
                // Kind 5: only on Android O or later and with an Int result of 402 is the task
                // replaced by a bind task continued inline on the thread that completes it;
                // otherwise the input task is returned as is.
                if (PlatformVersion.isAtLeastO() && (task.result as Int) == 402) {
                    val bindTask = com.google.firebase.iid.a.a(context, intent)
                    result = bindTask.continueWith(Executor { it.run() }, BindResultContinuation.INSTANCE)
                }
                return result
            }
            6 -> {
                val deduplicator = first as com.google.firebase.iid.c
                val key = second as Pair<*, *>
                // Kind 6: drops the key from the stored object's b while holding that object's
                // monitor, then passes the task through unchanged.
                synchronized(deduplicator) {
                    deduplicator.b.remove(key)
                    return task
                }
            }
            else -> {
                val handler = first as com.google.firebase.remoteconfig.internal.c
                val fetchTime = second as Date
                // Records the outcome in the metadata preferences under its lock: -1 plus the
                // fetch time on success, 2 for a throttled fetch, 1 for any other exception; a
                // failed task with no exception writes nothing.
                if (task.isSuccessful) {
                    val metadata = handler.h
                    synchronized(metadata.b) {
                        metadata.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    if (exception != null) {
                        if (exception is FirebaseRemoteConfigFetchThrottledException) {
                            val metadata = handler.h
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadata = handler.h
                            synchronized(metadata.b) {
                                metadata.a.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                return task
            }
        }
    }

    companion object {
        // Opens the named file in the app's files directory and holds an exclusive lock on it, or returns null
        @JvmStatic
        fun openLockedFile(context: Context, name: String): CompositeWorker? {
            // Kept outside the try so the failure path can release whatever was obtained.
            var lock: FileLock? = null
            var channel: FileChannel? = null
            try {
                val file = File(context.filesDir, name)
                val openedChannel = RandomAccessFile(file, "rw").channel
                channel = openedChannel
                // lock() blocks until the exclusive lock is granted; an overlapping lock already
                // held in this process throws instead.
                val acquiredLock = openedChannel.lock()
                lock = acquiredLock
                return CompositeWorker(openedChannel, acquiredLock)
            } catch (e: IOException) {
            } catch (e: Error) {
            } catch (e: OverlappingFileLockException) {
            }
            // An IOException, Error or overlapping-lock failure lands here: what was acquired is
            // freed, ignoring close errors, and null is returned.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }
    }
}
