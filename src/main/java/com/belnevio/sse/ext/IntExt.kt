package com.belnevio.sse.ext

/**
 * Only 1 maps to true; null, 0 and every other value map to false.
 */
internal fun Int?.toInBoolean(): String {
    return (this == 1).toInBoolean()
}
