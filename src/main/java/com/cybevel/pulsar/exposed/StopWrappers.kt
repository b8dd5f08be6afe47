/*
 * Stops the listed wrappers concurrently, after resetting each one's consent flags from its
 * tracker configuration, and returns once every stop has finished.
 */
package com.cybevel.pulsar.exposed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import unnamed.debugLog

internal suspend fun CoroutineScope.StopWrappers(
    newSources: List<String>,
    pulsar: Pulsar
): List<Unit?> {
    val stop = newSources.map {
        async {
            // A name with no registered wrapper gives null in the result instead of failing.
            val wrapper = pulsar.wrappers[it] ?: return@async null
            val tracker = pulsar.trackers[wrapper.name]
            // A wrapper with no tracker entry keeps its current flags.
            if (tracker != null) {
                wrapper.start = tracker.GDPRStartBeforeConsent
                wrapper.track = tracker.GDPRTrackBeforeConsent
                wrapper.forward = tracker.GDPRForwardConsent
            }
            debugLog("'${wrapper.name}' will stop")
            wrapper.stop(pulsar.application)
        }
    }

    return stop.awaitAll()
}
