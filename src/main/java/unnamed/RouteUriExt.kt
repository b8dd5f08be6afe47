package unnamed

import android.net.Uri

/**
 * Calls action with each query parameter of this Uri, with its first value.
 */
fun Uri.forEachQueryParameter(action: (String, String) -> Unit) {
    queryParameterNames.forEach { key -> action(key, getQueryParameter(key).orEmpty()) }
}

/**
 * This route with one more segment: "srp-app://catalog/sales".joinSegment('/', "12") is
 * "srp-app://catalog/sales/12", whether or not the route already ends with the separator.
 */
fun String.joinSegment(separator: Char, segment: String): String = trimEnd(separator) + separator + segment
