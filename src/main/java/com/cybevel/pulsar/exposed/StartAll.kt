/*
 * Starts each named wrapper and applies each consent entry, all as concurrent coroutines, then
 * suspends until every one has finished.
 */
package com.cybevel.pulsar.exposed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * Starts and consents run in no fixed order relative to each other, and a failure in any of them
 * is rethrown by awaitAll.
 */
internal suspend fun CoroutineScope.StartAll(
    names: List<String>,
    consents: Map<String, Boolean>,
    pulsar: Pulsar,
    context: Context
) = awaitAll(
    *names.map { wrapperName ->
        async { pulsar.startWrapper(wrapperName, context) }
    }.toTypedArray(),
    *consents.map { consent ->
        async { pulsar.setConsent(consent) }
    }.toTypedArray(),
)
