/*
 * Maps Boolean to and from uppercase "TRUE"/"FALSE"; any other text, including lowercase "true",
 * parses as false.
 */
@file:JvmName("BooleanKt")

package com.belnevio.sse.ext

fun Boolean.Companion.parseInBoolean(value: String): Boolean {
    return value == "TRUE"
}

fun Boolean.toInBoolean(): String {
    if (this) {
        return "TRUE"
    }
    return "FALSE"
}
