/*
 * Starts a named wrapper once, because start is set before start(context) and repeated calls then
 * do nothing.
 */
package com.cybevel.pulsar.exposed

import android.content.Context
import unnamed.debugLog

suspend fun Pulsar.startWrapper(name: String, context: Context) {
    wrappers[name]?.run {
        if (!start) {
            debugLog("'$name' wrapper will start manually")
            start = true
            start(context)
        }
    }
}
