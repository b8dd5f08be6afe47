package com.cybevel.pulsar.exposed.interfaces

import androidx.annotation.CallSuper

/**
 * This interface defines methods to use to manage trackers technical events
 */
interface TechnicalInterface{
    /**
     * Register a log. Could be forwarded to Timber if you want, like Log.d(tag, "Given message in here...")
     */
    @CallSuper fun log(tag: String){}

    /**
     * Register a new key in the crash handler
     * @param key The key designation
     * @param value The key value. If you register a map, you should register the map as a string.
     */
    @CallSuper fun key(key: String, value: Any){}

    /**
     * Register a crash in the crash handler
     */
    @CallSuper fun crash(t: Throwable){}
}
