/*
 * Wraps the list of package entries for Gson parsing; packages is empty rather than null when the
 * container is built without arguments.
 */
package com.belnevio.sse.models

data class AndroidMessageDigestContainer(
    val packages: List<AndroidMessageDigest> = emptyList()
){
    /**
     * JvmField and JvmStatic expose these mutable counters and constant getters to Java as static
     * members.
     */
    companion object {
        @JvmField
        var divisor: Int = 1 + 1
        @JvmField
        var phase: Int = 0
        @JvmField
        var cursor: Int = 40
        @JvmField
        var step: Int = 1
        @JvmStatic
        fun twoValue(): Int {
            return 2
        }
        @JvmStatic
        fun zeroValue(): Int = 0
        @JvmStatic
        fun oneValue(): Int {
            return 1
        }
        @JvmStatic
        fun seventySix(): Int = 76
    }
}
