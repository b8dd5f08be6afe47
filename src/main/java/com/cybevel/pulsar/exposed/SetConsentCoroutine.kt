/*
 * Applies one consent entry by giving its value to the named wrapper's track flag and consents().
 */
package com.cybevel.pulsar.exposed

import unnamed.debugLog

suspend fun Pulsar.setConsent(it: Map.Entry<String, Boolean>) {
    wrappers[it.key]?.run {
        debugLog("'${it.key}' wrapper consent are set to '${it.value}'")
        track = it.value
        consents(it.value)
    }
}
