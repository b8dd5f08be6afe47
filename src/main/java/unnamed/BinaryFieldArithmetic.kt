package unnamed

/**
 * Arithmetic of a binary field whose elements are four longs (multiplication over 49-bit limbs,
 * squaring, reduction), with hex and DER helpers; it stood inside AppUtils.
 */
object BinaryFieldArithmetic : Helper {
     @JvmStatic
     fun xorFieldElements (ls: LongArray, ls1: LongArray, ls2: LongArray) {
        // Needs at least 7 entries in each array. Each index is read before it is written, so ls2
        // may also be an input, as in multiplyAccumulate.
        ls2[0] = ls[0] xor ls1[0]
        ls2[1] = ls[1] xor ls1[1]
        ls2[2] = ls[2] xor ls1[2]
        ls2[3] = ls[3] xor ls1[3]
        ls2[4] = ls[4] xor ls1[4]
        ls2[5] = ls[5] xor ls1[5]
        ls2[6] = ls[6] xor ls1[6]
    }

     @JvmStatic
     fun squareRepeated(ls: LongArray, i1: Int, ls1: LongArray) {
        // Squares at least once, because the count is checked only after the first reduction. An
        // i1 of 0 or less acts like 1.
        var i1 = i1
        val ls2 = LongArray(8)
        squareElement(ls, ls2)
        while (true) {
            reduceWide(ls2, ls1)
            if(--i1 <= 0) {
                break
            }
            squareElement(ls1, ls2)
        }
    }
     @JvmStatic
     fun bitLength (i1: Int): Int {
        // Returns the index of the highest set bit: 0 gives -1, 1 gives 0, 8 gives 3. ushr makes
        // negative inputs end after 32 steps, giving 31.
        var i2 = -1
        var i1 = i1
        while (i1 != 0) {
            i2++
            i1 = i1 ushr 1
        }
        return i2
    }

    @JvmStatic
    fun toHexString(bs: ByteArray?): String? {
        val string: String?
        if (bs != null && bs.isNotEmpty()) {
            val cs = CharArray(bs.size shl 1)
            var i1=0
            for (i2 in bs.indices) {
                var i3 = i1+1
                // Masking with 0xf0 drops sign extension before the shift. The high nibble is
                // written first, two characters per byte.
                cs[i1] = digits[(bs[i2].toInt() and 0xf0) ushr 4]
                i1 =i3+1
                cs[i3] = digits[bs[i2].toInt() and 0xf]
            }
            string = String(cs)
        } else {
            string = null
        }
        return string
    }

    private val digits = HexAlphabet.digits

     @JvmStatic
     fun encodeDer(n: AlgorithmIdentifierValue?, fi: Readable?): ByteArray? {
        return try {
          // A null fi throws here and, like any encoding failure, yields null.
          KeyDerEncoder(n, fi!!.readBytes(), null, null).encode("DER")
        } catch (exception: Exception) {
          null
        }
     }

     @JvmStatic
     fun encodeDerOrNull(n: AlgorithmIdentifierValue?, fi: Readable?): ByteArray? {
        return try {
          val zt = KeyDerWriter(n, fi)
          encodeDerBytes(zt)
        } catch (exception: Exception) {
          null
        }
     }

     @JvmStatic
     fun encodeDerBytes(zt: KeyDerWriter?): ByteArray? {
        return try {
          zt?.encode("DER")
        } catch (exception: Exception) {
          null
        }
     }

     // Splits a four-long element into 49-bit limbs
     @JvmStatic
     fun reduceFieldElement(ls: LongArray, ls1: LongArray) {
        val j = ls[0]
        val j1 = ls[1]
        val j2 = ls[2]
        val j3 = ls[3]
        ls1[0] = j and MASK
        ls1[1] = ((j ushr 49) xor (j1 shl 15)) and MASK
        ls1[2] = ((j1 ushr 34) xor (j2 shl 30)) and MASK
        // The top limb keeps all remaining high bits unmasked. The limbs start at bits 0, 49, 98
        // and 147.
        ls1[3] = (j2 ushr 19) xor (j3 shl 45)
    }

     // Carry-less multiplication of two elements into an eight-long product
     @JvmStatic
     fun multiplyF2m(ls: LongArray, ls1: LongArray, ls2: LongArray) {

        // Karatsuba-style: nine limb products instead of sixteen. ls2 must hold 8 zeroed longs on
        // entry, since every step XORs into it.
        val ls3 = LongArray(4)
        val ls4 = LongArray(4)
        reduceFieldElement(ls, ls3)
        reduceFieldElement(ls1, ls4)
        val ls5 = LongArray(8)
        multiplyStep(ls5, ls3[0], ls4[0], ls2, 0)
        multiplyStep(ls5, ls3[1], ls4[1], ls2, 1)
        multiplyStep(ls5, ls3[2], ls4[2], ls2, 2)
        multiplyStep(ls5, ls3[3], ls4[3], ls2, 3)
        var i2 = 5
        while (i2 > 0) {
            ls2[i2] = ls2[i2] xor ls2[i2 - 1]
            --i2
        }
        multiplyStep(ls5, ls3[0] xor ls3[1], ls4[0] xor ls4[1], ls2, 1)
        multiplyStep(ls5, ls3[2] xor ls3[3], ls4[2] xor ls4[3], ls2, 3)

        for (i in 7 downTo 2) {
            ls2[i] = ls2[i] xor ls2[i - 2]
        }

        val j = ls3[0] xor ls3[2]
        val j1 = ls3[1] xor ls3[3]
        val j2 = ls4[0] xor ls4[2]
        val j3 = ls4[1] xor ls4[3]

        multiplyStep(ls5, j xor j1, j2 xor j3, ls2, 3)
        val ls6 = LongArray(3)
        multiplyStep(ls5, j, j2, ls6, 0)
        multiplyStep(ls5, j1, j3, ls6, 1)
        val j4 = ls6[0]
        val j5 = ls6[1]
        val j6 = ls6[2]

        ls2[2] = ls2[2] xor j4
        ls2[3] = ls2[3] xor j4 xor j5
        ls2[4] = ls2[4] xor j5 xor j6
        ls2[5] = ls2[5] xor j6


        val j7 = ls2[0]
        val j8 = ls2[1]
        val j9 = ls2[2]
        val j10 = ls2[3]
        val j11 = ls2[4]
        val j12 = ls2[5]
        val j13 = ls2[6]
        val j14 = ls2[7]

        // Repacks 49-bit limbs into 64-bit words: limb k starts at bit 49k. For example, limb 5
        // starts at bit 245, which is word 3, bit 53, and its top 11 bits spill into word 4.
        ls2[0] = j7 xor (j8 shl 49)
        ls2[1] = j8 ushr 15 xor (j9 shl 34)
        ls2[2] = j9 ushr 30 xor (j10 shl 19)
        ls2[3] = j10 ushr 45 xor (j11 shl 4) xor (j12 shl 53)
        ls2[4] = j11 ushr 60 xor (j13 shl 38) xor (j12 ushr 11)
        ls2[5] = j13 ushr 26 xor (j14 shl 23)
        ls2[6] = j14 ushr 41
        ls2[7] = 0
    }


     // Multiplies two 49-bit limbs using ls as a table of multiples of l2, xoring the result into ls1 at i1
     @JvmStatic
     fun multiplyStep(ls: LongArray, l1: Long, l2: Long, ls1: LongArray, i1: Int) {
        // ls needs 8 entries with ls[0] zero, because entry 0 is never written and stands for the
        // zero multiple.
        ls[1] = l2
        ls[2] = ls[1] shl 1
        ls[3] = ls[2] xor l2
        ls[4] = ls[2] shl 1
        ls[5] = ls[4] xor l2
        ls[6] = ls[3] shl 1
        ls[7] = ls[6] xor l2

        val j1 = (l1 and 0x7L).toInt()

        // The low 6 bits of l1 are handled here. The loop then takes 15-bit chunks at shifts 36,
        // 21 and 6, stopping when the shift drops to -9.
        var j3 = ls[j1] xor (ls[(l1.toInt() ushr 3) and 0x7] shl 3)
        var j5: Long = 0
        var j6: Long = 36
        loop@while (true) {
            val i2 = (l1 ushr j6.toInt()).toInt()
            val j7 = ls[i2 and 0x7] xor(ls[i2 ushr 3 and 0x7] shl 3) xor (ls[i2 ushr 6 and 0x7] shl 6) xor (ls[i2 ushr 9 and 0x7] shl 9) xor (ls[i2 ushr 12 and 0x7] shl 12)
            j3 = j3 xor (j7 shl j6.toInt())
            // A negative shift count works modulo 64, so a shift of -36 is ushr 28, collecting the
            // bits pushed past word 63.
            j5 = j5 xor (j7 ushr -j6.toInt())
            j6 -= 15

            if (j6 > 0) continue@loop
            break
        }
        // The low 49 bits go to i1. The rest, joined with the carry shifted by 15 (64 - 49), go to
        // i1 + 1.
        ls1[i1] = ls1[i1] xor (j3 and MASK)
        ls1[i1 + 1] = ls1[i1 + 1] xor ((j3 ushr 49) xor (j5 shl 15))
    }

     @JvmStatic
     fun squareElement(ls: LongArray, ls1: LongArray) {
        LongArrayUtils.unpackBitPairs(ls, 0, 3, ls1, 0)
        ls1[6] = ls[3] and 0x1L
    }

     @JvmStatic
     fun multiplyPolynomials(i1: Int, i2: Int, i3: Int): Int {
        var i1 = i1
        var i2 = i2
        var i4: Int
        // i3 must be nonzero. For example, 3 times 3 modulo 7 gives 2, since (x+1)^2 = x^2+1 and
        // XOR with 7 leaves 2.
        i1 = polynomialModulo(i1, i3)
        i2 = polynomialModulo(i2, i3)
        i4 = 0
        if (i2 != 0) {
            val i5 = 1 shl bitLength(i3)
            while (i1 != 0) {
                if (i1 and 0x1 == 1) {
                    i4 = i4 xor i2
                }
                i1 = i1 ushr 1
                i2 = i2 shl 1
                if (i2 >= i5) {
                    i2 = i2 xor i3
                }
            }
        }
        return i4
    }

     @JvmStatic
     fun multiplyReduce(ls: LongArray, ls1: LongArray, ls2: LongArray) {
        val ls3 = LongArray(8)
        multiplyF2m(ls, ls1, ls3)
        reduceWide(ls3, ls2)
    }

     @JvmStatic
     fun multiplyAccumulate(ls: LongArray, ls1: LongArray, ls2: LongArray) {
        val ls3 = LongArray(8)
        multiplyF2m(ls, ls1, ls3)
        // Adds the unreduced product into ls2 without reducing it. Word 7 of the product is always
        // zero, so it is skipped.
        xorFieldElements(ls2, ls3, ls2)
    }

     // Reduces a double-length product back to a four-long element
     @JvmStatic
     fun reduceWide(ls: LongArray, ls1: LongArray) {
        // All inputs are read before any write, so ls1 may be ls. Only words 0..6 are read, and
        // the result keeps a single bit in word 3.
        val l1 = ls[0]
        val l2 = ls[1]
        val l3 = ls[2]
        val l4 = ls[3]
        val l5 = ls[4]
        val l6 = ls[5]
        val l7 = ls[6]
        val j1 = l5 xor (l7 ushr 50)
        val j2 = l4 xor ((l7 ushr 1) xor (l7 shl 14)) xor (l6 ushr 50)
        val j3 = j2 ushr 1
        ls1[0] = l1 xor (j1 shl 63) xor j3 xor (j3 shl 15)
        ls1[1] = (j3 ushr 49) xor (l2 xor (l6 shl 63) xor ((j1 ushr 1) xor (j1 shl 14)))
        ls1[2] = l3 xor (l7 shl 63) xor ((l6 ushr 1) xor (l6 shl 14)) xor (j1 ushr 50)
        ls1[3] = 1L and j2
    }

     @JvmStatic
     fun polynomialModulo(i1: Int, i2: Int): Int {
        var i1 = i1
        // A zero divisor prints an error and returns 0 instead of throwing.
        if (i2 == 0) {
            System.err.println("Error: to be divided by 0")
            return 0
        }
        // Each pass clears the leading bit; a result of 0 has bitLength -1 and stops the loop.
        while (bitLength(i1) >= bitLength(i2))
            i1 = i1 xor (i2 shl bitLength(i1) - bitLength(i2))
        return i1
    }

    /**
     * The low 49 bits set, the width of one limb.
     */
    private val MASK = 0x1ffffffffffffL

}
