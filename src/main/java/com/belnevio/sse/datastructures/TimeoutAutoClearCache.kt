package com.belnevio.sse.datastructures

import com.belnevio.sse.core.events.MemoryUsageEvents
import com.belnevio.sse.logging.Bio

import java.util.Timer
import java.util.TimerTask

/**
 * A simple cache that will only hold onto the *cachedValue* for up to *timeout* time.
 *
 * After the timeout the value will be cleared. The timeout will not start after the value has been
 * read it will start after the cachedValue has been written.
 */
class TimeoutAutoClearCache<T>(timeout: Long, cachedVal: T? = null) : TimeoutCache<T>(timeout, cachedVal) {
    private var timerTask: TimerTask? = null
    private var timer: Timer? = null

    private val clearMemFunc: (Int) -> Unit = { level -> clearMemRequest(this, level) }

    init {
        MemoryUsageEvents.onClearMemoryRequest += clearMemFunc
    }

    /**
     * Both accessors lock this instance, so the timer thread's clear and a caller's write run one
     * at a time.
     */
    override var cachedValue: T?
        @Synchronized
        get() = super.cachedValue
        @Synchronized
        set(value) {
            // Cancel the earlier timer so it cannot clear this newer value.
            timer?.cancel()
            timer = null
            timerTask = null
            if (value != null) {
                val newTimer = Timer()
                val task = object : TimerTask() {
                    override fun run() {
                        cachedValue = null
                    }
                }
                // The delay counts from this write; reads never extend it.
                newTimer.schedule(task, timeout)
                timer = newTimer
                timerTask = task
            }
            super.cachedValue = value
        }

    companion object {
        private fun clearMemRequest(self: TimeoutAutoClearCache<*>, level: Int) {
            Bio.d("TimeoutAutoClearCache clearMemRequest level: $level")
            self.timerTask?.cancel()
            self.timerTask = null
            self.cachedValue = null
        }
    }
}
