/*
 * Bundles many unrelated roles into one class: each constructor stores one payload and a pValue
 * code, and each interface method casts payload to the type its role needs, branching on pValue
 * where one method serves two roles. The role is fixed at construction, so calling a method meant
 * for another role fails on the cast. The array-of-s role forwards a() to e() to its elements and
 * merges their answers; apply sends a gzipped JSON POST or groups cursor rows; get builds a
 * scheduler config or a PushTokenManager; then reads a task result.
 */
package unnamed

import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle

import com.google.android.datatransport.Priority
import com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.encoders.EncodingException
import com.google.firebase.messaging.FirebaseMessaging

import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.lang.reflect.Field
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

// Each constructor stores a different payload and sets pValue; the interface methods dispatch on it.
class MultiRoleTask : Provider, TransactionGuard.Block, LocalEventStore.RowMapper,
    com.google.android.exoplayer2.source.s, Continuation<Any?, Any?>, OnCompleteListener<Any?>,
    OnSuccessListener<Any?> {
    /**
     * Set by each constructor; apply, execute, get, onComplete and then test it against one code
     * each, and every other code falls to that method's else branch.
     */
    @JvmField
    val pValue: Int
    @JvmField
    val payload: Any

    /**
     * Smallest a() among the elements, skipping any that report Long.MIN_VALUE; if all do, or the
     * array is empty, the Long.MAX_VALUE seed survives and Long.MIN_VALUE is returned. For 8,
     * MIN_VALUE and 5 the result is 5.
     */
    override fun a(): Long {
        val loaders = payload as Array<com.google.android.exoplayer2.source.s>
        var minPos = Long.MAX_VALUE
        for (track in loaders) {
            val pos = track.a()
            if (pos != Long.MIN_VALUE) {
                minPos = Math.min(minPos, pos)
            }
        }
        return if (minPos == Long.MAX_VALUE) Long.MIN_VALUE else minPos
    }

    /**
     * pValue 2 posts a request through the CctBackend payload and returns a SendResponse; every
     * other code treats o as a Cursor and fills the payload map.
     */
    override fun apply(o: Any?): Any? {
        when (pValue) {
            2 -> {
                val backend = payload as CctBackend
                val request = o as CctBackend.SendRequest
                Objects.requireNonNull(backend)
                TransportLog.logFormatted("CctTransportBackend", "Making request to: %s", request.url)
                val connection = request.url.openConnection() as HttpURLConnection
                connection.connectTimeout = 30000
                connection.readTimeout = backend.readTimeout
                connection.doOutput = true
                // Redirects are not followed, so 301, 302 and 307 reach the check below, which
                // hands back the Location as a URL.
                connection.instanceFollowRedirects = false
                connection.requestMethod = "POST"
                connection.setRequestProperty("User-Agent", String.format("datatransport/%s android/", "2.3.2"))
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.setRequestProperty("Content-Type", "application/json")
                connection.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.apiKey
                if (apiKey != null) {
                    connection.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // Closing the gzip stream through use completes the compressed body before
                    // responseCode is read.
                    connection.outputStream.use { outputStream ->
                        GZIPOutputStream(outputStream).use { stream ->
                            val writer = BufferedWriter(OutputStreamWriter(stream))
                            (backend.encoder as JsonRequestEncoder).encode(request.body, writer)
                        }
                    }
                } catch (e: ConnectException) {
                    // ConnectException and UnknownHostException are IOException subclasses, so
                    // they are caught ahead of the general IOException clause to get 500 rather
                    // than its 400.
                    TransportLog.log("CctTransportBackend")
                    return CctBackend.SendResponse(500, null, 0L)
                } catch (e: UnknownHostException) {
                    TransportLog.log("CctTransportBackend")
                    return CctBackend.SendResponse(500, null, 0L)
                } catch (e: EncodingException) {
                    TransportLog.log("CctTransportBackend")
                    return CctBackend.SendResponse(400, null, 0L)
                } catch (e: IOException) {
                    TransportLog.log("CctTransportBackend")
                    return CctBackend.SendResponse(400, null, 0L)
                }
                val responseCode = connection.responseCode
                TransportLog.log("CctTransportBackend")
                connection.getHeaderField("Content-Type")
                TransportLog.log("CctTransportBackend")
                connection.getHeaderField("Content-Encoding")
                TransportLog.log("CctTransportBackend")
                if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
                    val location = connection.getHeaderField("Location")
                    return CctBackend.SendResponse(responseCode, URL(location), 0L)
                }
                if (responseCode != 200) {
                    return CctBackend.SendResponse(responseCode, null, 0L)
                }
                // The body is unzipped only when the response's Content-Encoding is exactly gzip;
                // otherwise the raw stream is read. Only nextRequestMillis of the parsed body is
                // kept.
                connection.inputStream.use { inputStream ->
                    val stream: InputStream =
                        if ("gzip" == connection.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                    stream.use {
                        val nextRequestMillis = (com.google.android.datatransport.cct.internal.i.a(
                            BufferedReader(InputStreamReader(it))
                        ) as ParsedLogResponse).nextRequestMillis
                        return CctBackend.SendResponse(responseCode, null, nextRequestMillis)
                    }
                }
            }

            else -> {
                // Groups rows by the long in column 0: each row adds an EventRecord from columns 1
                // and 2 to that id's set, creating the set on first sight. The map from the Map
                // constructor is filled in place and null is returned; an empty cursor leaves it
                // unchanged.
                val eventRecordsMap = payload as MutableMap<Long, MutableSet<LocalEventStore.EventRecord>>
                val cursor = o as Cursor
                LocalEventStore.DEFAULT_ENCODING
                while (cursor.moveToNext()) {
                    val eventId = cursor.getLong(0)
                    var eventRecords = eventRecordsMap[eventId]
                    if (eventRecords == null) {
                        eventRecords = HashSet()
                        eventRecordsMap[eventId] = eventRecords
                    }
                    eventRecords.add(LocalEventStore.EventRecord(cursor.getString(1), cursor.getString(2)))
                }
                return null
            }
        }
    }

    /**
     * Repeats passes until one advances nothing: each pass recomputes a() and calls b(positionUs)
     * on every element whose a() equals that minimum or is at or before positionUs. With elements
     * at 5 and 9 and positionUs 7, only the first is called; if it returns true the loop reruns.
     * Returns whether any call returned true.
     */
    override fun b(positionUs: Long): Boolean {
        var advancedAny = false
        var advanced: Boolean
        do {
            val minPos = a()
            if (minPos == Long.MIN_VALUE) {
                return advancedAny
            }
            val loaders = payload as Array<com.google.android.exoplayer2.source.s>
            advanced = false
            for (track in loaders) {
                val pos = track.a()
                if (pos == minPos || (pos != Long.MIN_VALUE && pos <= positionUs)) {
                    advanced = advanced or track.b(positionUs)
                }
            }
            advancedAny = advancedAny or advanced
        } while (advanced)
        return advancedAny
    }

    /**
     * True at the first element whose c() is true; false for an empty array.
     */
    override fun c(): Boolean {
        val loaders = payload as Array<com.google.android.exoplayer2.source.s>
        for (track in loaders) {
            if (track.c()) {
                return true
            }
        }
        return false
    }

    /**
     * Same merge as a(), over d().
     */
    override fun d(): Long {
        val loaders = payload as Array<com.google.android.exoplayer2.source.s>
        var minNextLoadPosition = Long.MAX_VALUE
        for (track in loaders) {
            val nextPos = track.d()
            if (nextPos != Long.MIN_VALUE) {
                minNextLoadPosition = Math.min(minNextLoadPosition, nextPos)
            }
        }
        return if (minNextLoadPosition == Long.MAX_VALUE) Long.MIN_VALUE else minNextLoadPosition
    }

    override fun e(positionUs: Long) {
        val loaders = payload as Array<com.google.android.exoplayer2.source.s>
        for (track in loaders) {
            track.e(positionUs)
        }
    }

    /**
     * pValue 4 returns the StoreCleaner's cleanUp result; other codes expect a ContextRescheduler,
     * schedule each active context of its store with 1, and return null.
     */
    override fun execute(): Any? {
        when (pValue) {
            4 -> return (payload as StoreCleaner).cleanUp()
            else -> {
                val rescheduler = payload as ContextRescheduler
                for (context in rescheduler.store.activeContexts()) {
                    rescheduler.scheduler.schedule(context, 1)
                }
                return null
            }
        }
    }

    /**
     * Locks on the set while wrapping it; the result is a read-only view, so later changes to the
     * set show through. Needs the HashSet made by the Int constructor with a value other than 10.
     */
    fun getSnapshot(): Set<Listener> {
        synchronized(payload) {
            return Collections.unmodifiableSet(payload as Set<Listener>)
        }
    }

    /**
     * pValue 3 builds a scheduling config from the clock of the wrapped Provider; other codes
     * expect an AppModule and return a new PushTokenManager on each call.
     */
    override fun get(): Any? {
        when (pValue) {
            3 -> {
                val clock = (payload as Provider).get() as Clock?
                val builder2 = HashMap<Priority, SchedulerConfig.a>()
                val builder3 = Priority.DEFAULT
                val builder4 = SchedulerConfig.a.a()
                builder4.b(30000L)
                builder4.c(86400000L)
                builder2[builder3] = builder4.a()
                val builder5 = Priority.HIGHEST
                val builder6 = SchedulerConfig.a.a()
                builder6.b(1000L)
                builder6.c(86400000L)
                builder2[builder5] = builder6.a()
                val builder7 = Priority.VERY_LOW
                val builder8 = SchedulerConfig.a.a()
                builder8.b(86400000L)
                builder8.c(86400000L)
                val flags = arrayOf(SchedulerConfig.Flag.NETWORK_UNMETERED, SchedulerConfig.Flag.DEVICE_IDLE)
                val set: Set<SchedulerConfig.Flag> =
                    Collections.unmodifiableSet(HashSet(Arrays.asList(*flags)))
                val builder9 = builder8 as com.google.android.datatransport.runtime.scheduling.jobscheduling.b.b_2
                Objects.requireNonNull(set, "Null flags")
                builder9.c = set
                builder2[builder7] = builder9.a()
                Objects.requireNonNull(clock, "missing required property: clock")
                // Every Priority constant needs an entry above, so adding a constant without one
                // makes this throw; a null clock throws first at the check before.
                if (builder2.keys.size < Priority.values().size) {
                    throw IllegalStateException("Not all priorities have been configured")
                }
                HashMap<Any, Any>()
                return com.google.android.datatransport.runtime.scheduling.jobscheduling.a(clock, builder2)
            }

            else -> {
                Objects.requireNonNull(payload as AppModule)
                return PushTokenManager()
            }
        }
    }

    /**
     * Needs the Bundle made by the Int constructor with 10.
     */
    fun putString(key: String, value: String) {
        (payload as Bundle).putString(key, value)
    }

    fun putParcelableArray(key: String, value: Array<Bundle>) {
        (payload as Bundle).putParcelableArray(key, value)
    }

    /**
     * pValue 14 finishes the BindRequest whatever the task outcome; other codes cancel the
     * ScheduledFuture without interrupting a run already under way.
     */
    override fun onComplete(task: Task<Any?>) {
        when (pValue) {
            14 -> {
                val request = payload as ServiceConnectionQueue.BindRequest
                ServiceBinder.state
                request.finish()
            }

            else -> {
                (payload as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    /**
     * Acts only when messaging.c_3.b() is true and subscriber.h.a() is non-null; g is read under
     * the subscriber's lock, and g(0L) runs only when it reads false.
     */
    override fun onSuccess(o: Any?) {
        val messaging = payload as FirebaseMessaging
        val subscriber = o as com.google.firebase.messaging.c
        if (messaging.c_3.b() && subscriber.h.a() != null) {
            val pending = synchronized(subscriber) { subscriber.g }
            if (!pending) {
                subscriber.g(0L)
            }
        }
    }

    /**
     * pValue 12 passes a successful result's b() to the coordinator's results and returns true, or
     * returns false on failure without rethrowing; other codes turn a registration Bundle into a
     * token or throw IOException.
     */
    override fun then(task: Task<Any?>): Any? {
        when (pValue) {
            12 -> {
                val coordinator = payload as TokenTask
                Objects.requireNonNull(coordinator)
                val succeeded: Boolean
                if (task.isSuccessful) {
                    val result = task.result as com.google.firebase.crashlytics.internal.common.v
                    result.b()
                    coordinator.results.onResult(result.b())
                    succeeded = true
                } else {
                    task.exception
                    succeeded = false
                }
                return succeeded
            }

            else -> {
                Objects.requireNonNull(payload as RegistrationRpc)
                val bundle = task.getResult(IOException::class.java) as Bundle?
                if (bundle == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // Lookup order is registration_id, then unregistered, then error: RST throws
                // INSTANCE_ID_RESET, another error string becomes the message, and none of the
                // three throws SERVICE_NOT_AVAILABLE, as a null bundle does.
                var token = bundle.getString("registration_id")
                if (token == null) {
                    token = bundle.getString("unregistered")
                    if (token == null) {
                        val str = bundle.getString("error")
                        if ("RST" == str) {
                            throw IOException("INSTANCE_ID_RESET")
                        }
                        if (str != null) {
                            throw IOException(str)
                        }
                        bundle.toString()
                        Throwable()
                        throw IOException("SERVICE_NOT_AVAILABLE")
                    }
                }
                return token
            }
        }
    }

    constructor(backend: CctBackend) {
        pValue = 2
        payload = backend
    }

    constructor(configProvider: ConfigProvider) {
        pValue = 19
        payload = configProvider
    }

    constructor(cleaner: StoreCleaner) {
        pValue = 4
        payload = cleaner
    }

    constructor(rpc: RegistrationRpc) {
        pValue = 13
        payload = rpc
    }

    constructor(sync: SchedulerHolder) {
        pValue = 8
        payload = sync
    }

    constructor(sync: TokenTask) {
        pValue = 12
        payload = sync
    }

    /**
     * Checks run before payload is set: params non-null, k.g(publicKey) false, params.keyCount
     * entries, each of params.keyPartSize bytes. With keyCount 3, two entries throw wrong
     * publicKey size. Payload is k.c of the checked array.
     */
    constructor(params: SortParams?, publicKey: Array<ByteArray?>?) {
        pValue = 20
        if (params == null) {
            throw NullPointerException("params == null")
        }
        if (org.bouncycastle.pqc.crypto.xmss.k.g(publicKey)) {
            throw NullPointerException("publicKey byte array == null")
        }
        val keys = publicKey!!
        if (keys.size != params.keyCount) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (i in keys.indices) {
            if (keys[i]!!.size != params.keyPartSize) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        payload = org.bouncycastle.pqc.crypto.xmss.k.c(keys)
    }

    constructor(request: ServiceConnectionQueue.BindRequest) {
        pValue = 14
        payload = request
    }

    constructor(rescheduler: ContextRescheduler) {
        pValue = 5
        payload = rescheduler
    }

    constructor(database: SQLiteDatabase) {
        pValue = 7
        payload = database
    }

    constructor(callback: com.google.firebase.crashlytics.internal.common.t) {
        pValue = 11
        payload = callback
    }

    constructor(messaging: FirebaseMessaging) {
        pValue = 16
        payload = messaging
    }

    constructor(map: Map<*, *>) {
        pValue = 6
        payload = map
    }

    constructor(future: ScheduledFuture<*>) {
        pValue = 15
        payload = future
    }

    constructor(holder: ComponentHolder) {
        pValue = 1
        payload = holder
    }

    constructor(b: Provider) {
        pValue = 3
        payload = b
    }

    constructor(module: AppModule) {
        pValue = 18
        payload = module
    }

    constructor(loaders: Array<com.google.android.exoplayer2.source.s>) {
        pValue = 9
        payload = loaders
    }

    /**
     * pValue is taken as given; 10 gets a Bundle for the put methods, any other value a HashSet
     * for getSnapshot.
     */
    constructor(value: Int) {
        pValue = value
        payload = if (value != 10) HashSet<Any>() else Bundle()
    }

    constructor(sync: Field) {
        pValue = 17
        payload = sync
    }

    /**
     * Volatile so a write on one thread is seen by readers on others.
     */
    companion object {
        @JvmField
        @Volatile
        var instance: MultiRoleTask? = null
    }
}
