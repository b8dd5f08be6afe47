package com.cybevel.vortex.exposed

/**
 * The scheme part of a route or of a route pattern ("srp-app", "(https?)"). Two schemes are equal
 * when they are the same text or when one, read as a regex, matches the other.
 */
class VXScheme(val value: String) : Comparable<VXScheme> {

    override fun compareTo(other: VXScheme): Int = value.compareTo(other.value)

    override fun equals(other: Any?): Boolean =
        other is VXScheme && (value == other.value || value.matchesPattern(other.value) || other.value.matchesPattern(value))

    override fun hashCode(): Int = value.hashCode()

    override fun toString(): String = value
}

/** Whether this text, read as a regex, matches the whole of [pattern]'s text. */
internal fun String.matchesPattern(text: String): Boolean =
    try {
        Regex(this).matches(text)
    } catch (e: IllegalArgumentException) {
        // A plain URL is not always a valid regex
        false
    }
