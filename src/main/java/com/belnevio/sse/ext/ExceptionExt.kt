/*
 * Passes a caught exception to Bio.e, which keeps call sites short.
 */
package com.belnevio.sse.ext

import com.belnevio.sse.logging.Bio

internal fun Exception.bio(){
    Bio.e(this)
}
