package com.cybevel.vortex.exposed

import android.net.Uri

/**
 * A route or a route pattern. action is the Uri as given, query included; url is the Uri that is
 * matched, without its query once removeQuery() has run. Two paths are equal when their urls are
 * the same text or when one, read as a regex, matches the other whole.
 */
class VXPath(route: String) : Comparable<VXPath> {
    val action: Uri = Uri.parse(route)
    var url: Uri = action
    val protocol: VXScheme = VXScheme(route.substringBefore(':'))

    fun removeQuery() {
        url = url.buildUpon().clearQuery().build()
    }

    fun isMatching(pattern: Uri, url: Uri): Boolean = pattern.toString().matchesPattern(url.toString())

    override fun compareTo(other: VXPath): Int = url.toString().compareTo(other.url.toString())

    override fun equals(other: Any?): Boolean {
        if (other !is VXPath) return false
        val text = url.toString()
        val otherText = other.url.toString()
        return text == otherText || text.matchesPattern(otherText) || otherText.matchesPattern(text)
    }

    override fun hashCode(): Int = url.toString().hashCode()

    override fun toString(): String = url.toString()
}
