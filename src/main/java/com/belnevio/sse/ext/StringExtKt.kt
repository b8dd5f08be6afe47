/*
 * Extension helpers hash strings and file contents, drop control characters, combine characters
 * with an int pattern and convert strings to Base64 or ISO-8859-1 bytes.
 */
package com.belnevio.sse.ext

import android.content.pm.PackageManager
import android.util.Base64
import java.io.BufferedInputStream
import java.io.FileInputStream
import java.nio.charset.Charset
import java.security.MessageDigest

fun String?.toSha256Hex(): String {
    // Null is hashed as the text "null", so null and "null" share a digest.
    val input: String = this ?: "null"
    val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
    val utf8: java.nio.charset.Charset = Charset.forName("UTF-8")
    val toEncode: ByteArray = input.toByteArray(utf8)
    val hash: ByteArray = digest.digest(toEncode)
    return hash.toHex()
}

fun String?.stripIsoControlChars(): String? {
    val input: String = this ?: return null
    val sb = StringBuilder()
    for (char in input) {
        // isISOControl matches U+0000–U+001F and U+007F–U+009F, so "a\tb" becomes "ab".
        if (!char.isISOControl())
            sb.append(char)
    }
    return sb.toString()
}

fun String.filePathToMd5Hex(): String? {
    // Reads the whole file into memory; other exceptions are logged through bio and give null.
    return try {
        FileInputStream(this).use { fis ->
            BufferedInputStream(fis).use { bis ->
                bis.readBytes().let { bytes ->
                    bytes.md5().toHex()
                }
            }
        }
    } catch (e: PackageManager.NameNotFoundException) {
        null
    } catch (e: Exception) {
        e.bio()
        null
    }
}

fun String.toSha256Encoded(): String {
    val hash = sha256()
    return hash.base64Encode()
}

fun String.sha256(): ByteArray {
    val digest = MessageDigest.getInstance("SHA-256")
    return digest.digest(this.toByteArray())
}

fun String.md5(): String {
    val digest = MessageDigest.getInstance("MD5")
    return digest.digest(this.toByteArray()).toHex()
}

/**
 * Pattern entries repeat by index (index 5 with three entries uses pattern[2]); an empty pattern
 * throws ArithmeticException.
 */
fun String?.xorWithPattern(pattern: IntArray): String? =
    this?.mapIndexed { index, char -> char.code.or(pattern[index % pattern.size]) }
        ?.joinToString(transform = { it.toChar().toString() })

fun String.base64Encode(): String = Base64.encodeToString(this.toByteArray(), Base64.NO_WRAP)

fun String.base64Decode(): ByteArray = Base64.decode(this, Base64.NO_WRAP)

/**
 * Characters above U+00FF cannot be mapped and are replaced with '?'.
 */
fun String.iso88591Decode(): ByteArray = this.toByteArray(charset = Charsets.ISO_8859_1)
