/*
 * Passes one message to a wrapper's log(), but only when that wrapper's start flag is true.
 */
package com.cybevel.pulsar.exposed

import unnamed.debugLog

internal class LogLambda(private val message: String) : (Wrapper) -> Unit {

    override fun invoke(wrapper: Wrapper) {
        if (wrapper.start) {
            debugLog("'${wrapper.name}' wrapper will log $message")
            wrapper.log(message)
        }
    }
}
