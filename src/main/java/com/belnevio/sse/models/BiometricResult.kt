/*
 * Carries a nullable result string and a non-null date string as an immutable data class whose
 * equality covers both.
 */
package com.belnevio.sse.models

data class BiometricResult(
    val result: String?,

    val date: String
) {
    companion object {
        // Opaque-predicate state and the constants it is computed from
        @JvmField var opaqueState: Int = 0
        @JvmField var opaqueFactor: Int = 94
        @JvmField var opaqueModulus: Int = 2
        @JvmField var opaqueOffset: Int = 1

        @JvmStatic fun zero(): Int = 0
        @JvmStatic fun two(): Int = 2
        @JvmStatic fun sixty(): Int = 60
        @JvmStatic fun one(): Int = 1
    }
}
