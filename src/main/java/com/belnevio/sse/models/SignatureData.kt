/*
 * Holds a signature's type, version and entries, plus shared integer settings in its companion.
 */
package com.belnevio.sse.models

import unnamed.SignatureEntry

/** * Signature data: its type, its version and its list of entries. */
data class SignatureData( var type: String, var version: String, var entry: List<SignatureEntry> ) {
    companion object {
       @JvmField var minThreshold: Int = 0
       @JvmField var maxBoundary: Int = 66
       @JvmField var baseValue: Int = 1
       @JvmField var secondaryValue: Int = 2

       /**
        * These getters return fixed literals and never read the mutable fields above, so assigning
        * a field does not change a getter's result.
        */
       @JvmStatic fun getBaseValue(): Int = 1
       @JvmStatic fun getSecondaryValue(): Int = 2
       @JvmStatic fun getDefaultThreshold(): Int = 0
       @JvmStatic fun getMaxBoundary(): Int = 26
    }
}
