package unnamed

import java.math.BigInteger
import kotlin.coroutines.Continuation
import org.bouncycastle.asn1.DERNull
import org.joda.time.IllegalFieldValueException

// The library half of the first CryptoUtils (key fingerprints and strings, digest algorithm
// identifiers, the joda TimeField range check, coroutine results), moved out of it unchanged.
object CryptoPieces : BinaryCodec, Loggable {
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
        fun checkFieldRange(field: TimeField, value: Int, lowerLimit: Int, upperLimit: Int) {
            if (value < lowerLimit || value > upperLimit) {
                throw IllegalFieldValueException(field.fieldType(), value, lowerLimit, upperLimit)
            }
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
