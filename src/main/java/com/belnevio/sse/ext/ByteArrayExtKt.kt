/*
 * Byte-array helpers for unwrapped Base64, ISO-8859-1 text, MD5 and SHA-256 digests, and hex
 * output.
 */
@file:JvmName("ByteArrayExtKt")

package com.belnevio.sse.ext

import android.util.Base64
import java.security.MessageDigest

fun ByteArray.base64Encode(): String {
    return Base64.encodeToString(this, Base64.NO_WRAP)
}

fun ByteArray.iso88591Encode(): String {
    return String(this, Charsets.ISO_8859_1)
}

fun ByteArray.md5(): ByteArray {
    return MessageDigest.getInstance("MD5").digest(this)
}

fun ByteArray.sha256(): ByteArray {
    return MessageDigest.getInstance("SHA-256").digest(this)
}

fun ByteArray.toHex(): String {
    // Two lowercase hex digits per byte, no separator
    val hex = joinToString(separator = "") {
        // Masking with 0xFF makes signed bytes 0..255, so -1 becomes 255 and prints "ff"; padding
        // turns 10 into "0a".
        Integer
            .toString(it.toInt() and 0xFF, 16)
            .padStart(2, '0')
    }
    return hex
}
