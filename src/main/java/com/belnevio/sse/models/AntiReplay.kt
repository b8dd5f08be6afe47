/*
 * Pairs a message identifier with a Long timestamp in an immutable data class, so equality and
 * hashing compare both values.
 */
package com.belnevio.sse.models

data class AntiReplay(
    val messageId: String,

    val messageTs: Long
) {
    companion object {
        // Opaque-predicate state and the constants it is computed from
        @JvmField var opaqueFactor: Int = 61
        @JvmField var opaqueModulus: Int = 2
        @JvmField var opaqueState: Int = 0
        @JvmField var opaqueOffset: Int = 1

        @JvmStatic fun one(): Int = 1
        @JvmStatic fun two(): Int = 2
        @JvmStatic fun zero(): Int = 0
        @JvmStatic fun fiftySix(): Int = 56
    }
}
