/*
 * Registers every wrapper with the Pulsar concurrently under one locale, one async per wrapper,
 * and suspends until all registrations finish.
 */
package com.cybevel.pulsar.exposed

import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.registerAll(pulsar: Pulsar, wrappers: List<Wrapper>, locale: Locale) {
    wrappers.map { wrapper ->
        async {
            pulsar.register(wrapper, locale)
        }
    }.awaitAll()
}
