package unnamed

import java.io.EOFException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import okio.Buffer

open class LongArrayUtils : UtilityMarker {
	companion object {
		/**
		 * @return Matrix of G_{[t,m]} * A in big endian form.
		 */
		@JvmStatic
		fun buildLookupTable(gf: GalisField, p: Polynomial): PackedBitMatrix {
			// Field size: degree 4 gives 16 elements, one column per element.
			val mp: Int = 1 shl gf.degree
			val t: Int = p.computeDegree()
			// elments of GF
			val ai = Array(t) {
				IntArray(
					mp
				)
			}
			// A
			val mai = Array(t) {
				IntArray(
					mp
				)
			}
			// first row of A holds the inverses of the values of g
			// the element of g are calculated using Horner's rule
			for (i in 0 until mp) {
				// Evaluates p at element i by Horner's rule, multiplying through p.field.
				var value = p.coefficients[p.degree]
				var b = p.degree - 1
				while (b >= 0) {
					value = p.field.mult(value, i) xor p.coefficients[b]
					--b
				}
				mai[0][i] = gf.inverse(value)
			}
			// each row of A is the previous row multiplied by the field element
			for (i in 1 until t) {
				for (j in 0 until mp) {
					mai[i][j] = gf.mult(mai[i - 1][j], j)
				}
			}
			// G_i corresponds to i-th row of the result matrix
			for (i in 0 until t) {
				for (j in 0 until mp) {
					for (k in 0..i) {
						// Row i sums rows 0..i of A, each weighted by a coefficient of p counted
						// down from t.
						ai[i][j] = ai[i][j] xor gf.mult(mai[k][j], p.coefficientAt(t + k - i))
					}
				}
			}
			// creating big endian form of result matrix
			val res = Array(
				t * gf.degree
			) { IntArray(mp + 31 ushr 5) }
			// Element i lands in word i ushr 5 at bit i and 31, so i = 37 sets bit 5 of word 1.
			for (i in 0 until mp) {
				val block: Int = i ushr 5
				val modPow2Word = 1 shl (i and 31)
				for (j in 0 until t) {
					val packedVal: Int = ai[j][i]
					for (k in 0 until gf.degree) {
						if (packedVal ushr k and 1 != 0) {
							// Bit k of element j goes to row (j+1)*degree-k-1, so the high bit
							// comes first; with degree 4, j 0 and k 0 give row 3.
							val row = (j + 1) * gf.degree - k - 1
							res[row][block] = res[row][block] xor modPow2Word
						}
					}
				}
			}
			return PackedBitMatrix(mp, res)
		}

		@JvmStatic
		fun unpackBitPairs(src: LongArray, srcPos: Int, len: Int, dst: LongArray, dstPos: Int) {
			var dstPos = dstPos
			for (i in 0 until len) {
				// Each source long yields two output longs, so dst needs 2*len free slots from
				// dstPos.
				var s: Long = src[srcPos + i]
				s = BitPermutation.permuteStep64(s, 0x00000000FFFF0000L, 16)
				s = BitPermutation.permuteStep64(s, 0x0000FF000000FF00L, 8)
				s = BitPermutation.permuteStep64(s, 0x00F000F000F000F0L, 4)
				s = BitPermutation.permuteStep64(s, 0x0C0C0C0C0C0C0C0CL, 2)
				s = BitPermutation.permuteStep64(s, 0x2222222222222222L, 1)
				val h: Long = s and 0x5555555555555555L
				val l: Long = s ushr 1 and 0x5555555555555555L
				dst[dstPos++] = h
				dst[dstPos++] = l
			}
		}

		// Return a new map with entries whose keys are not null
		@JvmStatic
		fun <K, V> Map<K?, out V>.filterNullKeys(): Map<K, V> {
			return entries
				// Filter out null keys
				.mapNotNull { (k, v) -> k?.let { it to v } }
				// Convert Collection<Pair<K, V>> to Map<K, V>
				.toMap()
		}

		@JvmStatic
		fun createDateFormat(style: Int, timeStyle: Int): DateFormat {
			val datePattern = when (style) {
				DateFormat.FULL -> "EEEE, MMMM d, yyyy"
				DateFormat.LONG -> "MMMM d, yyyy"
				DateFormat.MEDIUM -> "MMM d, yyyy"
				DateFormat.SHORT -> "M/d/yy"
				else -> throw IllegalArgumentException(
					"Unknown DateFormat style: $style"
				)
			}
			val timePattern = when (timeStyle) {
				DateFormat.FULL -> "h:mm:ss a z"
				DateFormat.LONG -> "h:mm:ss a z"
				DateFormat.MEDIUM -> "h:mm:ss a"
				DateFormat.SHORT -> "h:mm a"
				else -> throw IllegalArgumentException(
					"Unknown DateFormat style: $timeStyle"
				)
			}
			val pattern = "$datePattern $timePattern"
			// Locale.US keeps month names and AM/PM fixed whatever the device locale; FULL and
			// LONG share one time pattern, and an unknown style throws.
			return SimpleDateFormat(pattern, Locale.US)
		}

		/**
		 * Passes [e] to the [CoroutineExceptionHandler] of [context], falling back
		 * to [handleCoroutineExceptionImpl] when there is none or it throws.
		 */
		@JvmStatic
		fun handleCoroutineException(context: CoroutineContext, e: Throwable) {
			var e = e
			try {
				context[CoroutineExceptionHandler]?.let {
					it.handleException(context, e)
					// Returns only when a handler exists and finishes without throwing; otherwise
					// the fallback runs.
					return
				}
			} catch (t: Throwable) {
				// the handler itself has thrown an exception
				if (e !== t) {
					e = RuntimeException("Exception while trying to handle coroutine exception", t)
						.apply { addSuppressed(e) }
				}
			}
			handleCoroutineExceptionImpl(context, e)
		}

		/**
		 * Returns true if the first code points of the buffer's leading 64 bytes
		 * contain no control characters other than whitespace.
		 */
		@JvmStatic
		fun Buffer.isProbablyUtf8(): Boolean {
			try {
				val prefix = Buffer()
				// Works on a copy so the receiver is not consumed; checks at most 16 code points,
				// and an empty buffer returns true.
				copyTo(prefix, 0, this.size.coerceAtMost(64))
				for (i in 0 until 16) {
					if (prefix.exhausted()) {
						break
					}
					val codePoint: Int = prefix.readUtf8CodePoint()
					if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
						return false
					}
				}
				return true
			} catch (e: EOFException) {
				return false // Truncated UTF-8 sequence.
			}
		}

		@JvmStatic
		fun spreadBits(from: Int): Long {
			var from = from
			from = BitPermutation.permuteStep32(from, 0x0000FF00, 8)
			from = BitPermutation.permuteStep32(from, 0x00F000F0, 4)
			from = BitPermutation.permuteStep32(from, 0x0C0C0C0C, 2)
			from = BitPermutation.permuteStep32(from, 0x22222222, 1)
			return (from ushr 1 and 0x55555555).toLong() shl 32 or ((from and 0x55555555).toLong())
		}

		@JvmStatic
		fun securityCategoryName(securityCategory: Int): String {
			// Only categories 5 and 6 have names; every other value throws.
			return when (securityCategory) {
				5 -> "qTESLA-p-I"
				6 -> "qTESLA-p-III"
				else -> throw IllegalArgumentException(
					"unknown security category: $securityCategory"
				)
			}
		}

		@JvmStatic
		fun compactBits(from: Long): Long {
			var from = from
			// Same masks and shifts as unpackBitPairs, applied in reverse order.
			from = BitPermutation.permuteStep64(from, 0x2222222222222222L, 1)
			from = BitPermutation.permuteStep64(from, 0x0C0C0C0C0C0C0C0CL, 2)
			from = BitPermutation.permuteStep64(from, 0x00F000F000F000F0L, 4)
			from = BitPermutation.permuteStep64(from, 0x0000FF000000FF00L, 8)
			from = BitPermutation.permuteStep64(from, 0x00000000FFFF0000L, 16)
			return from
		}
	}
}
