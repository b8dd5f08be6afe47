/*
 * Logs a throwable through Bio.e, ignoring a null receiver.
 */
package com.belnevio.sse.ext

import com.belnevio.sse.logging.Bio

fun Throwable?.bio() {
    if (this == null) return
    Bio.e(this)
}
