/*
 * Locks the named Pulsar wrappers concurrently, one async per name, and suspends until all of them
 * finish.
 */
package com.cybevel.pulsar.exposed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import unnamed.debugLog

suspend fun CoroutineScope.lockAll(names: List<String>, pulsar: Pulsar) {
    names.map { name ->
        async {
            // Names missing from the map are skipped, as are wrappers that are not started.
            pulsar.wrappers[name]?.run {
                if (start) {
                    debugLog("'${this.name}' wrapper will be lock")
                    lock()
                }
            }
        }
    }.awaitAll()
}
