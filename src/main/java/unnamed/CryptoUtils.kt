/*
 * Stateless static helpers in a companion object: message digests encoded as hex or Base64, Long
 * addition, subtraction and narrowing that throw ArithmeticException on overflow, ASCII-only case
 * conversion, character interleaving, a Joda field range check and colon joiners. sha1Hex and
 * sha256Base64 only pick an algorithm and an encoding for hashString.
 */
package unnamed

import android.util.Base64
import java.security.MessageDigest
import org.joda.time.DateTimeFieldType
import org.joda.time.IllegalFieldValueException

// Its key, digest-identifier, joda-field and coroutine-result members, library code, stand in
// CryptoPieces.kt.
open class CryptoUtils {
    companion object {
        @JvmStatic
        fun safeEquals(a: Any?, b: Any?): Boolean {
            // The identity check comes first, so two nulls are equal; otherwise both must be
            // non-null and equals decides.
            if (a === b) return true
            return a != null && b != null && a.equals(b)
        }

        @JvmStatic
        fun hashString(
            input: String,
            algorithm: String,
            encoding: String
        ): String {
            // Any exception, such as an unknown algorithm name, goes to getPulsar().crash and the
            // method returns an empty string instead of throwing.
            return try {
                val digest = MessageDigest.getInstance(algorithm)
                val hashBytes = digest.digest(input.toByteArray())

                val result = when {
                    encoding.equals("Base64") -> {
                        Base64.encodeToString(hashBytes, Base64.NO_WRAP)
                    }
                    encoding.equals("hex") -> {
                        // Each byte becomes two lowercase hex digits, so a 20-byte SHA-1 digest
                        // gives 40 characters.
                        hashBytes.joinToString("") { "%02x".format(it) }
                    }
                    else -> {
                        input
                    }
                }
                result
            } catch (e: Exception) {
                getPulsar().crash(e)
                ""
            }
        }

        @JvmStatic
        fun interleave(string1: String, string2: String): String {
            // string1 must be as long as string2 or exactly one character longer. For example,
            // "abc" with "xy" gives "axbyc", while "ab" with "abc" throws.
            if (string1.length - string2.length !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val builder = StringBuilder(string1.length + string2.length)
            for (i in string1.indices) {
                builder.append(string1[i])
                // Skips string2 on the last step when string1 is the longer one.
                if (string2.length > i) {
                    builder.append(string2[i])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun addExact(x: Long, y: Long): Long {
            // Example: Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE. x and r differ in sign while x
            // and y share a sign, so the call throws.
            val r = x + y
            // Overflow iff both arguments have the opposite sign of the result
            if ((x xor r) < 0L && (x xor y) >= 0L) {
                throw ArithmeticException("The calculation caused an overflow: $x + $y")
            }
            return r
        }

        @JvmStatic
        fun subtractExact(x: Long, y: Long): Long {
            // Example: Long.MIN_VALUE - 1 wraps to Long.MAX_VALUE. x and y differ in sign and r
            // differs in sign from x, so the call throws.
            val r = x - y
            // Overflow iff the arguments have different signs and
            // the sign of the result is different from the sign of x
            if ((x xor r) < 0L && (x xor y) < 0L) {
                throw ArithmeticException("The calculation caused an overflow: $x - $y")
            }
            return r
        }

        @JvmStatic
        @Throws(ArithmeticException::class)
        fun toIntExact(value: Long): Int {
            // Both bounds are allowed; 2147483648L is one past Int.MAX_VALUE and throws.
            if (value < Int.MIN_VALUE || value > Int.MAX_VALUE) {
                throw ArithmeticException("Value cannot fit in an int: $value")
            }
            return value.toInt()
        }

        @JvmStatic
        fun sha1Hex(value: String): String = hashString(value, "SHA-1", "hex")

        @JvmStatic
        fun sha256Base64(value: String): String = hashString(value, "SHA-256", "Base64")

        @JvmStatic
        fun toLowerCase(string: String): String {
            val length = string.length
            for (i in 0 until length) {
                // Nothing is copied until the first ASCII capital is found; a string with none is
                // returned as the same instance.
                if (string[i] in 'A'..'Z') {
                    val chars = string.toCharArray()
                    for (j in i until length) {
                        if (chars[j] in 'A'..'Z') {
                            // Flipping bit 0x20 turns 'A' (65) into 'a' (97); characters outside
                            // A–Z, including non-ASCII letters, stay as they are.
                            chars[j] = (chars[j].code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return string
        }

        @JvmStatic
        fun checkFieldRange(fieldType: DateTimeFieldType?, value: Int, lowerLimit: Int, upperLimit: Int) {
            // Both limits are inclusive; fieldType may be null and is handed to the Joda exception
            // as it is.
            if (value < lowerLimit || value > upperLimit) throw IllegalFieldValueException(fieldType, value, lowerLimit, upperLimit)
        }

        @JvmStatic
        fun toUpperCase(string: String): String {
            val length = string.length
            for (i in 0 until length) {
                if (string[i] in 'a'..'z') {
                    val chars = string.toCharArray()
                    for (j in i until length) {
                        if (chars[j] in 'a'..'z') {
                            // The same bit flip in the other direction turns 'a' (97) into 'A'
                            // (65).
                            chars[j] = (
                                    chars[j].code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return string
        }

        @JvmStatic
        fun String.joinWithColon(other: String?): String {
            // A null other is written as the text "null", because both the capacity's toString()
            // and StringBuilder.append give that text.
            return StringBuilder(this.length + 1 + other.toString().length).apply {
                append(this@joinWithColon)
                append(":")
                append(other)
            }.toString()
        }

        @JvmStatic
        fun String.joinWithColons(other1: String?, other2: String?): String {
            // The capacity counts two colons; a null argument is written as "null".
            return StringBuilder(this.length + 2 + other1.toString().length + other2.toString().length).apply {
                append(this@joinWithColons)
                append(":")
                append(other1)
                append(":")
                append(other2)
            }.toString()
        }

    }
}
