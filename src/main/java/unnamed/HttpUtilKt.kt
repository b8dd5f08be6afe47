package unnamed

import java.io.IOException
import java.net.HttpURLConnection.HTTP_NOT_MODIFIED
import java.net.HttpURLConnection.HTTP_NO_CONTENT
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.Headers
import okhttp3.HttpUrl
import okio.ByteString.Companion.encodeUtf8

/**
 * A quoted string ends at a double quote or backslash.
 */
val QUOTED_STRING_DELIMITERS = "\"\\".encodeUtf8()
/**
 * A token ends at a tab, space, comma or equals sign.
 */
val TOKEN_DELIMITERS = "\t ,=".encodeUtf8()

fun Response2.promisesBody(): Boolean {
    // HEAD requests never yield a body regardless of the response headers.
    if (request.method == "HEAD") {
        return false
    }
    val responseCode = code
    // Any code outside 1xx, other than 204 and 304, is taken to carry a body.
    if ((responseCode < 100 || responseCode >= 200) &&
        responseCode != HTTP_NO_CONTENT &&
        responseCode != HTTP_NOT_MODIFIED
    ) {
        return true
    }

    // If the Content-Length or Transfer-Encoding headers disagree with the response code, the
    // response is malformed. For best compatibility, we honor the headers.
    if (HttpUtil.contentLength(this) != -1L || "chunked".equals(header("Transfer-Encoding"), ignoreCase = true)) {
        return true
    }
    return false
}

/**
 * Parse and save all cookies, if any, according to the provided url.
 */
@Throws(IOException::class)
fun CookieJar.receiveHeaders(url: HttpUrl, headers: Headers) {
    // Skips parsing when the jar discards cookies anyway.
    if (this === CookieJar.NO_COOKIES) return
    val cookies = Cookie.parseAll(url, headers)
    // The jar is never called with an empty list.
    if (cookies.isEmpty()) return
    saveFromResponse(url, cookies)
}
