package unnamed

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Bundle
import android.util.Base64
import android.util.Log
import android.util.Pair
import com.airbnb.lottie.model.content.Mask
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.iid.FirebaseInstanceId
import com.zalvirex.showroom.extensions.formatNumber
import com.cybevel.core.exposed.models.MPDeliverySummary
import org.slf4j.event.Level
import java.math.BigInteger
import java.util.Objects
import java.util.Queue

// Serves several unrelated roles; `kind` tells which one an instance plays and how first/second/third are read.
open class MultiTask : Synchronizer.SourceListener, EventStore.EventStoreListener, AssetPackTask, Continuation<Any?, Any?>, Provider2 {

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
        System.currentTimeMillis()
        event.logger = (this.second as NamedLogger)
        val name = this.first as String
        event.arguments = arguments
        Thread.currentThread().name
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

    constructor(mpDeliverySummary: MPDeliverySummary) {
        this.kind = 7
        // A missing total is formatted as 0.0. A missing order list becomes empty.
        this.second = formatNumber(mpDeliverySummary.totalOrder ?: 0.0, null, 2)
        this.third = formatNumber(mpDeliverySummary.totalDelivery ?: 0.0, null, 2)
        this.first = mpDeliverySummary.mpDeliveryOrders?.map {
            MPDeliveryOrderViewModel(it)
        } ?: emptyList()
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
