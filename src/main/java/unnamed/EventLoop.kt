package unnamed

abstract class EventLoop : kotlinx.coroutines.c() {
    /** Runs the next queued task, if any, and returns whether one ran. */
    fun processNextEvent(): Boolean {
        val queue = taskQueue ?: return false
        val head = queue.head
        var next: QueuedTask<*>? = null
        // Equal head and tail means the queue is empty.
        if (head != queue.tail) {
            val elements = queue.elements
            val element = elements[head]
            // Clearing the slot drops the queue's reference to the task.
            elements[head] = null
            // The mask wraps only if elements.size is a power of two: size 16, head 15 becomes 0.
            queue.head = (head + 1) and (elements.size - 1)
            next = element as QueuedTask<*>
        }
        val task = next ?: return false
        task.run()
        return true
    }

    /**
     * Regular uses count in the low 32 bits and unconfined uses in the high bits. One unconfined
     * use adds 1 shl 32 = 4294967296.
     */
    var useCount = 0L
    var shuttingDown = false
    var taskQueue: TaskQueue? = null

    open val nextTime: Long
        get() = if (taskQueue.let { it != null && it.head != it.tail }) 0L else Long.MAX_VALUE

    open fun shutdown() { /* nothing by default */ }

    fun incrementUseCount(unconfined: Boolean = false) {
        useCount += delta(unconfined)
        // Only regular uses arm shutdown. Unconfined-only use never shuts down.
        if (!unconfined) shuttingDown = true
    }

    fun decrementUseCount(unconfined: Boolean = false) {
        useCount -= delta(unconfined)
        if (useCount > 0) return // still in use
        // No users left: shut down once a regular use has been registered
        if (shuttingDown) shutdown()
    }

    fun delta(unconfined: Boolean) = if (unconfined) (1L shl 32) else 1L

    /** Returns `true` if at least one unconfined use is registered. */
    fun isUnconfinedLoopActive(): Boolean = useCount >= delta(true)

    /** Appends a task to the circular queue, growing it when full. */
    fun enqueue(task: QueuedTask<*>) {
        val queue = taskQueue ?: TaskQueue().also { taskQueue = it }
        val elements = queue.elements
        val tail = queue.tail
        elements[tail] = task
        queue.tail = (tail + 1) and (elements.size - 1)
        // A tail that catches the head would read as empty, so the queue grows at once.
        if (queue.tail == queue.head) queue.grow()
    }
}
