package com.cybevel.pulsar.exposed.extensions

import com.cybevel.pulsar.exposed.Wrapper
import com.cybevel.pulsar.exposed.models.Configuration
import com.cybevel.pulsar.exposed.models.Tracker
import com.cybevel.pulsar.exposed.models.Variant
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import unnamed.PulsarDispatchers

/**
 * Runs [block] on this wrapper only when it may send events (its track flag).
 */
fun Wrapper.canTrack(block: (Wrapper) -> Unit) {
    if (track) block(this)
}

/**
 * Runs [block] on every wrapper in the background and returns at once.
 */
fun Map<String, Wrapper>.eachMapAsync(block: (Wrapper) -> Unit) {
    val list = values.toList()
    CoroutineScope(PulsarDispatchers.background).launch { list.map { async { block(it) } }.awaitAll() }
}

/**
 * Runs [block] on every wrapper in the background and returns once all are done.
 */
fun Map<String, Wrapper>.eachMapBlocking(block: (Wrapper) -> Unit) {
    val list = values.toList()
    runBlocking(PulsarDispatchers.background) { list.map { async { block(it) } }.awaitAll() }
}

fun <K, V : Any> Map<K, V?>.filterNotNullValues(): Map<K, V> =
    mapNotNull { (key, value) -> value?.let { key to it } }.toMap()

/**
 * The configuration of this tracker for [locale]: the entry named by the locale ("fr_FR"), else
 * by its country ("FR"), else "default".
 */
fun Tracker.configuration(locale: Locale?): Configuration? = configurations?.let {
    it[locale?.toString()] ?: it[locale?.country] ?: it["default"]
}

/**
 * Firebase keeps at most 100 characters of a parameter value.
 */
fun String.sanitize(): String = trim().take(100)

/**
 * The variant with each "{key}" of its name and string arguments replaced by the parameter of
 * that key, passed through [sanitizer]. A key without parameter gives [nameIfMissing] in the
 * name and [argumentIfMissing] in an argument, or nothing when those are null.
 */
fun Variant.formatWithParameters(
    parameters: Map<String, Any>,
    sanitizer: (String) -> String,
    nameIfMissing: String?,
    argumentIfMissing: String?
): Variant = copy(
    name = name.fill(parameters, sanitizer, nameIfMissing),
    arguments = arguments.mapValues { (_, value) ->
        (value as? String)?.fill(parameters, sanitizer, argumentIfMissing) ?: value
    }
)

private fun String.fill(parameters: Map<String, Any>, sanitizer: (String) -> String, ifMissing: String?) =
    Regex("\\{([^{}]+)\\}").replace(this) { match ->
        parameters[match.groupValues[1]]?.let { sanitizer(it.toString()) } ?: ifMissing ?: ""
    }
