/*
 * Adds one key/value attribute to a wrapper through key(), skipping any wrapper whose start flag
 * is false.
 */
package com.cybevel.pulsar.exposed

import unnamed.debugLog

internal class AddKeyLambda(private val key: String, private val value: Any) : (Wrapper) -> Unit {

    override fun invoke(wrapper: Wrapper) {
        if (wrapper.start) {
            debugLog("'${wrapper.name}' wrapper will add the key attribute $key -> $value")
            wrapper.key(key, value)
        }
    }
}
