package unnamed

import java.math.BigInteger
import java.security.spec.ECParameterSpec
import org.bouncycastle.asn1.g0
import org.bouncycastle.asn1.j
import org.bouncycastle.jcajce.provider.asymmetric.util.b

// The library half of the first DateFormatter (sect113 binary-field math, ASN.1 EC parameters,
// barcode mask penalties), moved out of it unchanged.
object Sect113Field : Helper {

        /**
         * Mask for the low 57 bits, the limb width used in multiplication.
         */
        private const val M57 = 0x1ffffffffffffffL

        /**
         * Mask for the low 49 bits kept in the top word after reduce.
         */
        private const val M49 = 0x1ffffffffffffL

        /**
         * Scans rows when z is true and columns otherwise. A run of five or more equal cells adds
         * 3 plus the excess over 5, so a run of 7 adds 5.
         */
        fun countRunPenalty(c: GridBuffer, z: Boolean): Int {
            val outerLimit = if (z) c.height else c.width
            val innerLimit = if (z) c.width else c.height
            val data = c.data as Array<ByteArray>
            var penalty = 0
            for (outer in 0 until outerLimit) {
                // The first cell of each line always starts a new run unless it equals -1.
                var bit: Byte = -1
                var run = 0
                for (inner in 0 until innerLimit) {
                    val value = if (z) data[outer][inner] else data[inner][outer]
                    if (value == bit) {
                        run++
                    } else {
                        if (run >= 5) {
                            penalty += run - 5 + 3
                        }
                        bit = value
                        run = 1
                    }
                }
                // A run that reaches the end of the line has no change of value to close it, so it
                // is counted here.
                if (run >= 5) {
                    penalty += run - 5 + 3
                }
            }
            return penalty
        }

        /**
         * A named curve is encoded by OID, and the name goes to j when no OID is found. A null
         * spec maps to g0.a. Any other spec is written out in full, with the generator encoded
         * according to compressed.
         */
        fun toAsn1EcParams(params: ECParameterSpec?, compressed: Boolean): EcParameters {
            return when (params) {
                is NamedCurveSpec -> {
                    val oid = ArrayUtils.getOidForName(params.name)
                    EcParameters(oid ?: j(params.name))
                }

                null -> EcParameters(g0.a)

                else -> {
                    val curve = b.a(params.curve)
                    EcParameters(
                        CurveParameters(
                            curve,
                            EncodedKeyHolder(
                                b.c(
                                    curve,
                                    params.generator
                                ), compressed
                            ),
                            params.order,
                            BigInteger.valueOf(params.cofactor.toLong()),
                            params.curve.seed
                        )
                    )
                }
            }
        }

        /**
         * True when no byte in [from, to) equals 1, so values other than 0 and 1 count as clear.
         * The range is clamped to the array, and an empty range gives true.
         */
        fun isZeroInRange(bs: ByteArray, from: Int, to: Int): Boolean {
            val to = bs.size.coerceAtMost(to)
            for (i in from.coerceAtLeast(0) until to) {
                if (bs[i] == 1.toByte())
                    return false
            }
            return true
        }

        /**
         * Checks rows [from, to) of one column. Only the row range is clamped; column is not
         * checked against row length.
         */
        fun isColumnClear(
            bs: Array<ByteArray>,
            column: Int,
            from: Int,
            to: Int
        ): Boolean {
            val to = bs.size.coerceAtMost(to)
            for (i in from.coerceAtLeast(0) until to) {
                if (bs[i][column] == 1.toByte())
                    return false
            }
            return true
        }

        fun xorLongs(x: LongArray, y: LongArray, z: LongArray) {
            z[0] = x[0] xor y[0]; z[1] = x[1] xor y[1]
            z[2] = x[2] xor y[2]; z[3] = x[3] xor y[3]
        }

        /**
         * Each operand is split into two 57-bit limbs, so only the low 114 bits of x and y are
         * used. z doubles as multiplyStep's 8-entry table, so it needs at least 8 longs and z[0]
         * must be 0.
         */
        fun multiplyPolynomials(x: LongArray, y: LongArray, z: LongArray) {
            val u0 = x[0]
            val u1 = (x[1] shl 7) xor (u0 ushr 57) and M57
            val u2 = u0 and M57

            val v0 = y[0]
            val v1 = (y[1] shl 7) xor (v0 ushr 57) and M57
            val v2 = v0 and M57

            val z0 = LongArray(6)
            multiplyStep(z, u2, v2, z0, 0)
            multiplyStep(z, u1, v1, z0, 2)
            // The third product of the limb sums supplies the middle term, so only three limb
            // products are needed.
            multiplyStep(z, u2 xor u1, v2 xor v1, z0, 4)

            val shared = z0[1] xor z0[2]
            val low = z0[0]
            val high = z0[3]
            val midLow = z0[4] xor low xor shared
            val midHigh = shared xor (z0[5] xor high)

            // Recombines the limb products at bit offsets 0, 57 and 114 into four 64-bit words.
            z[0] = low xor (midLow shl 57)
            z[1] = (midLow ushr 7) xor (midHigh shl 50)
            z[2] = (midHigh ushr 14) xor (high shl 43)
            z[3] = high ushr 21
        }

        /**
         * Carry-less product of a and b, with u[i] holding i times b for i in 0..7. u[0] is read
         * as the zero multiple but never written here.
         */
        fun multiplyStep(u: LongArray, a: Long, b: Long, z: LongArray, zOff: Int) {
            u[1] = b
            u[2] = u[1] shl 1
            u[3] = u[2] xor b
            u[4] = u[2] shl 1
            u[5] = u[4] xor b
            u[6] = u[3] shl 1
            u[7] = u[6] xor b

            var g = u[a.toInt() and 7]
            var hi = 0L
            // Takes 9 bits of a per step at k = 48, 39, ..., 0. Shift counts are taken mod 64, so
            // ushr -k equals ushr (64 - k) when k > 0.
            for (k in 48 downTo 0 step 9) {
                val c = (a ushr k).toInt()
                val mu = u[c and 7] xor
                        (u[(c ushr 3) and 7] shl 3) xor
                        (u[(c ushr 6) and 7] shl 6)

                g = g xor (mu shl k)
                hi = hi xor (mu ushr -k)
            }

            z[zOff] = g and M57
            z[zOff + 1] =
                ((((a and 0x100804020100800L and ((b shl 7) shr 63)) ushr 8) xor hi) shl 7) xor
                        (g ushr 57)
        }

        fun square(x: LongArray, z: LongArray) = LongArrayUtils.unpackBitPairs(x, 0, 2, z, 0)

        /**
         * The scratch array has 8 longs because multiplyPolynomials also uses it as a table.
         */
        fun multiplyAndReduce(x: LongArray, y: LongArray, z: LongArray) =
            LongArray(8).let {
                multiplyPolynomials(x, y, it)
                reduce(it, z)
            }

        /**
         * z ^= x * y on the first four words, left unreduced.
         */
        fun multiplyAccumulate(x: LongArray, y: LongArray, z: LongArray) =
            LongArray(8).let {
                multiplyPolynomials(x, y, it)
                xorLongs(z, it, z)
            }

        /**
         * Folds the bits above 113 back down, leaving the result in z[0] and the low 49 bits of
         * z[1].
         */
        fun reduce(xx: LongArray, z: LongArray) {
            val xx0 = xx[0]
            val xx1 = xx[1]
            val xx2 = xx[2]
            val xx3 = xx[3]

            var t = xx2 xor (xx3 ushr 40) xor (xx3 ushr 49)
            var u = xx1 xor (xx3 shl 15) xor (xx3 shl 24) xor (t ushr 40) xor (t ushr 49)
            val v3 = (u ushr 49)

            z[0] = xx0 xor (t shl 15) xor (t shl 24) xor v3 xor (v3 shl 9)
            z[1] = u and M49
        }

        fun squareAndReduce(x: LongArray, z: LongArray) =
            LongArray(4).let {
                square(x, it)
                reduce(it, z)
            }

        /**
         * The do-while always squares once, even when iterations is 0 or negative.
         */
        fun squareRepeated(x: LongArray, iterations: Int, z: LongArray) =
            LongArray(4).let { x0 ->
                square(x, x0)
                var i = iterations
                do {
                    reduce(x0, z)
                    if (--i <= 0) {
                        break
                    }
                    square(z, x0)
                } while (true)
            }
}
