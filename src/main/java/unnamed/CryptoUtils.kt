package unnamed

import android.util.Base64
import java.math.BigInteger
import java.security.MessageDigest
import kotlin.coroutines.Continuation
import org.bouncycastle.asn1.DERNull
import org.joda.time.DateTimeFieldType
import org.joda.time.IllegalFieldValueException

open class CryptoUtils : BinaryCodec, Loggable {
    companion object {
        @JvmStatic
        fun safeEquals(a: Any?, b: Any?): Boolean {
            if (a === b) return true
            return a != null && b != null && a.equals(b)
        }

        @JvmStatic
        fun fingerprint(y: BigInteger, k: KeyInfo): String {
            val fingerprint = ByteArrays.concatenate(y.toByteArray(), k.p.toByteArray(), k.g.toByteArray())
            val bitLength = 160
            if (bitLength % 8 != 0) {
                throw IllegalArgumentException("bitLength must be a multiple of 8")
            }

            val shake = ShakeDigest(256)
            shake.update(fingerprint, 0, fingerprint.size)

            val khash = ByteArray(bitLength / 8)
            shake.outputBytes(khash, 0, khash.size)

            val fp = StringBuffer()
            for (b in khash.indices) {
                if (b > 0) fp.append(":")
                fp.append(HexChars.DIGITS[(khash[b].toInt() ushr 4) and 0x0F])
                fp.append(HexChars.DIGITS[(khash[b].toInt()) and 0x0F])
            }
            return fp.toString()
        }

        @JvmStatic
        fun digestFromAlgorithmId(id: AlgorithmIdentifierValue): HashFunction = when {
            id.algorithm.sameAs(DefaultKeyValue.ID_SHA1) ->
                DigestRegistry.createSha1()

            id.algorithm.sameAs(Sha2Oids.SHA224) ->
                Sha224Hash()

            id.algorithm.sameAs(Sha2Oids.SHA256) ->
                Sha256Hash()

            id.algorithm.sameAs(Sha2Oids.SHA384) ->
                Sha384Hash()

            id.algorithm.sameAs(Sha2Oids.SHA512) ->
                Sha512Hash()

            else ->
                throw IllegalArgumentException("unrecognised OID in digest algorithm identifier: " + id.algorithm)
        }

        @JvmStatic
        fun oidToString(len: Int, groupingType: IntArray, oidGroups: Array<String?>, mapValues: IntArray): String {
            val buf = CharStringBuilders.startingWith('$')
            for (i in 0 until len) {
                when (groupingType[i]) {
                    1, 2 -> {
                        buf.append('[')
                        buf.append(mapValues[i])
                        buf.append(']')
                    }
                    3, 4, 5 -> {
                        buf.append('.')
                        if (oidGroups[i] != null) {
                            buf.append(oidGroups[i])
                        }
                    }
                }
            }
            return buf.toString()
        }

        @JvmStatic
        fun hashString(
            input: String,
            algorithm: String,
            encoding: String
        ): String {
            return try {
                val digest = MessageDigest.getInstance(algorithm)
                val hashBytes = digest.digest(input.toByteArray())

                val result = when {
                    encoding.equals("Base64") -> {
                        Base64.encodeToString(hashBytes, Base64.NO_WRAP)
                    }
                    encoding.equals("hex") -> {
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
            if (string1.length - string2.length !in 0..1) {
                throw IllegalArgumentException("Invalid input received")
            }

            val builder = StringBuilder(string1.length + string2.length)
            for (i in string1.indices) {
                builder.append(string1[i])
                if (string2.length > i) {
                    builder.append(string2[i])
                }
            }
            return builder.toString()
        }

        @JvmStatic
        fun privateKeyToString(algorithm: String, dParam: BigInteger, y: KeyInfo): String {
            val sb = StringBuffer()
            val nl = LineSeparators.NEW_LINE
            val yP = y.g.modPow(dParam, y.p)
            sb.append(algorithm).append(" Private Key [").append(fingerprint(yP, y)).append("]").append(nl)
                .append("                  Y: ").append(yP.toString(16)).append(nl)
            return sb.toString()
        }

        @JvmStatic
        fun publicKeyToString(algorithm: String, yParam: BigInteger, y: KeyInfo): String {
            val sb = StringBuffer()
            val nl = LineSeparators.NEW_LINE
            sb.append(algorithm).append(" Public Key [").append(fingerprint(yParam, y)).append("]").append(nl)
                .append("                 Y: ").append(yParam.toString(16)).append(nl)
            return sb.toString()
        }

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun <T> Any?.toResult(continuation: Continuation<T>): Result<T> {
            return when (this) {
                is CompletedExceptionally -> Result.failure(this.cause)
                else -> Result.success(this as T)
            }
        }

        @JvmStatic
        fun addExact(x: Long, y: Long): Long {
            val r = x + y
            // Overflow iff both arguments have the opposite sign of the result
            if ((x xor r) < 0L && (x xor y) >= 0L) {
                throw ArithmeticException("The calculation caused an overflow: $x + $y")
            }
            return r
        }

        @JvmStatic
        fun subtractExact(x: Long, y: Long): Long {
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
            if (value < Int.MIN_VALUE || value > Int.MAX_VALUE) {
                throw ArithmeticException("Value cannot fit in an int: $value")
            }
            return value.toInt()
        }

        @JvmStatic
        @JvmName("withCancellation")
        fun <T> withCancellation(
            result: Result<T>,
            callback: ((Throwable) -> Unit)?
        ): Any? = when (val exception = result.exceptionOrNull()) {
            null -> callback?.let {
                CompletedWithCancellation(result.getOrNull(), it)
            } ?: result.getOrNull()
            else -> CompletedExceptionally(exception)
        }

        @JvmStatic
        fun sha1Hex(value: String): String = hashString(value, "SHA-1", "hex")

        @JvmStatic
        fun sha256Base64(value: String): String = hashString(value, "SHA-256", "Base64")

        @JvmStatic
        fun toLowerCase(string: String): String {
            val length = string.length
            for (i in 0 until length) {
                if (string[i] in 'A'..'Z') {
                    val chars = string.toCharArray()
                    for (j in i until length) {
                        if (chars[j] in 'A'..'Z') {
                            chars[j] = (chars[j].code xor 0x20).toChar()
                        }
                    }
                    return String(chars)
                }
            }
            return string
        }

        @JvmStatic
        fun checkFieldRange(field: TimeField, value: Int, lowerLimit: Int, upperLimit: Int) {
            if (value < lowerLimit || value > upperLimit) {
                throw IllegalFieldValueException(field.fieldType(), value, lowerLimit, upperLimit)
            }
        }

        @JvmStatic
        fun checkFieldRange(fieldType: DateTimeFieldType?, value: Int, lowerLimit: Int, upperLimit: Int) {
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
            return StringBuilder(this.length + 1 + other.toString().length).apply {
                append(this@joinWithColon)
                append(":")
                append(other)
            }.toString()
        }

        @JvmStatic
        fun String.joinWithColons(other1: String?, other2: String?): String {
            return StringBuilder(this.length + 2 + other1.toString().length + other2.toString().length).apply {
                append(this@joinWithColons)
                append(":")
                append(other1)
                append(":")
                append(other2)
            }.toString()
        }

        @JvmStatic
        fun digestNameToId(digest: String): AlgorithmIdentifierValue {
            return when (digest) {
                "SHA-1"   -> AlgorithmIdentifierValue(
                    DefaultKeyValue.ID_SHA1,
                    DERNull.INSTANCE
                )
                "SHA-224" -> AlgorithmIdentifierValue(
                    Sha2Oids.SHA224
                )
                "SHA-256" -> AlgorithmIdentifierValue(
                    Sha2Oids.SHA256
                )
                "SHA-384" -> AlgorithmIdentifierValue(
                    Sha2Oids.SHA384
                )
                "SHA-512" -> AlgorithmIdentifierValue(
                    Sha2Oids.SHA512
                )
                else      -> throw IllegalArgumentException(
                    "unrecognised digest algorithm: $digest"
                )
            }
        }
    }
}
