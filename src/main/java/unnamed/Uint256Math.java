/*
 * Provides carry-propagating add and subtract, a full multiply and square that each produce eight
 * words, ordering, equality, zero and one tests, and fixed-size copies. Each word is masked with
 * 0xffffffffL so that it is treated as unsigned inside a long, and each routine touches a fixed
 * four words (two for the long variants). Callers supply every output array; nothing is allocated.
 */
package unnamed;

// Arithmetic on unsigned numbers stored as four little-endian 32-bit words.
public abstract class Uint256Math {
     // Adds x, y and z into z; returns the final carry.
     public static int add(int[] x, int[] y, int[] z) {
          // Each column is at most three 32-bit words plus a carry, which fits easily in a long.
          // With every word 0xffffffff the column sums to 0x2FFFFFFFD, leaving a carry of 2, so
          // the return value ranges from 0 to 2.
          long c0 = 0L + (x[0] & 0xffffffffL) + (y[0] & 0xffffffffL) + (z[0] & 0xffffffffL);
          z[0] = (int)c0;
          long c1 = (c0 >>> 32) + (x[1] & 0xffffffffL) + (y[1] & 0xffffffffL) + (z[1] & 0xffffffffL);
          z[1] = (int)c1;
          long c2 = (c1 >>> 32) + (x[2] & 0xffffffffL) + (y[2] & 0xffffffffL) + (z[2] & 0xffffffffL);
          z[2] = (int)c2;
          long c3 = (c2 >>> 32) + (x[3] & 0xffffffffL) + (y[3] & 0xffffffffL) + (z[3] & 0xffffffffL);
          z[3] = (int)c3;
          return (int)(c3 >>> 32);
     }

     /**
      * Copies four ints, one whole value, between arbitrary offsets.
      */
     public static void copy(int[] src, int srcOff, int[] dst, int dstOff) {
          dst[dstOff + 0] = src[srcOff + 0];
          dst[dstOff + 1] = src[srcOff + 1];
          dst[dstOff + 2] = src[srcOff + 2];
          dst[dstOff + 3] = src[srcOff + 3];
     }

     /**
      * Copies the same width held as two longs.
      */
     public static void copyLongs(long[] src, int srcOff, long[] dst, int dstOff) {
          dst[dstOff + 0] = src[srcOff + 0];
          dst[dstOff + 1] = src[srcOff + 1];
     }

     public static boolean isEqual(int[] x, int[] y) {
          // Scans from the most significant word so the first mismatch exits early.
          for(int i = 3; i >= 0; --i) {
               if (x[i] != y[i]) {
                    return false;
               }
          }

          return true;
     }

     // Unsigned comparison: flipping the sign bit lets signed ints compare as unsigned.
     public static boolean isGreaterOrEqual(int[] x, int[] y) {
          for(int i = 3; i >= 0; --i) {
               int xi = x[i] ^ 0x80000000;
               // Example: x[3] = 0x80000000 and y[3] = 1 flip to 0 and 0x80000001 (negative), so
               // xi > yi and the result is true, which is correct unsigned. Equal values fall
               // through and return true.
               int yi = 0x80000000 ^ y[i];
               if (xi < yi) {
                    return false;
               }

               if (xi > yi) {
                    return true;
               }
          }

          return true;
     }

     public static boolean isOne(int[] x) {
          if (x[0] != 1) {
               return false;
          } else {
               for(int i = 1; i < 4; ++i) {
                    if (x[i] != 0) {
                         return false;
                    }
               }

               return true;
          }
     }

     public static boolean isZero(int[] x) {
          for(int i = 0; i < 4; ++i) {
               if (x[i] != 0) {
                    return false;
               }
          }

          return true;
     }

     public static boolean isZeroLong(long[] x) {
          for(int i = 0; i < 2; ++i) {
               if (x[i] != 0L) {
                    return false;
               }
          }

          return true;
     }

     // Full product of x and y into the eight words of zz.
     public static void multiply(int[] x, int[] y, int[] zz) {
          // Each step is at most (2^32-1)^2 plus two 32-bit addends, which equals 2^64-1, so no
          // step overflows a long.
          long y0 = y[0] & 0xffffffffL;
          long y1 = y[1] & 0xffffffffL;
          long y2 = y[2] & 0xffffffffL;
          long y3 = y[3] & 0xffffffffL;
          long c0 = 0L + (x[0] & 0xffffffffL) * y0;
          zz[0] = (int)c0;
          long c1 = (c0 >>> 32) + (x[0] & 0xffffffffL) * y1;
          zz[1] = (int)c1;
          long c2 = (c1 >>> 32) + (x[0] & 0xffffffffL) * y2;
          zz[2] = (int)c2;
          long c3 = (c2 >>> 32) + (x[0] & 0xffffffffL) * y3;
          zz[3] = (int)c3;
          // Row 0 writes zz[0..4] outright, and each later row i writes zz[i+4] fresh, so zz needs
          // no clearing beforehand. Because zz is written before x[1..3] are read, zz must be a
          // separate array from x and y.
          zz[4] = (int)(c3 >>> 32);

          // Row i adds x[i]·y into zz[i..i+3] and puts its carry in zz[i+4]. zz[i+3] was written
          // by the previous row.
          for(int i = 1; i < 4; ++i) {
               long xi = x[i] & 0xffffffffL;
               long d0 = 0L + xi * y0 + (zz[(i + 0)] & 0xffffffffL);
               zz[(i + 0)] = (int)d0;
               long d1 = (d0 >>> 32) + xi * y1 + (zz[(i + 1)] & 0xffffffffL);
               zz[(i + 1)] = (int)d1;
               long d2 = (d1 >>> 32) + xi * y2 + (zz[(i + 2)] & 0xffffffffL);
               zz[(i + 2)] = (int)d2;
               long d3 = (d2 >>> 32) + xi * y3 + (zz[(i + 3)] & 0xffffffffL);
               zz[(i + 3)] = (int)d3;
               zz[(i + 4)] = (int)(d3 >>> 32);
          }

     }

     // Square of x into the eight words of zz: diagonal terms first, then the doubled cross terms.
     public static void square(int[] x, int[] zz) {
          long x0 = x[0] & 0xffffffffL;
          int carry = 0;

          // Stores x[3]^2, x[2]^2 and x[1]^2 halved, shifted right one bit across zz[2..7]. The
          // bit shifted out of each square travels down through carry<<31. Adding the single cross
          // products and shifting everything left once then doubles the cross terms and restores
          // the squares.
          for(int i = 3; i > 0; --i) {
               long xi = x[i] & 0xffffffffL;
               long p = xi * xi;
               zz[7 - (3 - i) * 2] = carry << 31 | (int)(p >>> 33);
               zz[6 - (3 - i) * 2] = (int)(p >>> 1);
               carry = (int)p;
          }

          long p0 = x0 * x0;
          zz[0] = (int)p0;
          long x1 = x[1] & 0xffffffffL;
          long zz2 = zz[2] & 0xffffffffL;
          long t1 = (carry << 31 & 0xffffffffL | p0 >>> 33) + x1 * x0;
          // Shifts t1 left into the result and refills bit 0 from bit 32 of x0^2, the bit that
          // halving would otherwise lose.
          zz[1] = (int)t1 << 1 | (int)(p0 >>> 32) & 1;
          long x2 = x[2] & 0xffffffffL;
          int zz3 = zz[3];
          long zz4 = zz[4] & 0xffffffffL;
          long t2 = zz2 + (t1 >>> 32) + x2 * x0;
          zz[2] = (int)t1 >>> 31 | (int)t2 << 1;
          long m12 = Mul64Helper.multiplyAdd(x2, x1, t2 >>> 32, zz3 & 0xffffffffL);
          long t4 = zz4 + (m12 >>> 32);
          long x3 = x[3] & 0xffffffffL;
          long t5 = (zz[5] & 0xffffffffL) + (t4 >>> 32);
          long t6 = (zz[6] & 0xffffffffL) + (t5 >>> 32);
          long t3 = x0 * x3 + (m12 & 0xffffffffL);
          zz[3] = (int)t3 << 1 | (int)t2 >>> 31;
          long m13 = Mul64Helper.multiplyAdd(x1, x3, t3 >>> 32, t4 & 0xffffffffL);
          long m23 = Mul64Helper.multiplyAdd(x3, x2, m13 >>> 32, t5 & 0xffffffffL);
          long t7 = t6 + (m23 >>> 32);
          int w4 = (int)m13;
          zz[4] = (int)t3 >>> 31 | w4 << 1;
          int w5 = (int)(0xffffffffL & m23);
          zz[5] = w4 >>> 31 | w5 << 1;
          int w6 = (int)t7;
          zz[6] = w5 >>> 31 | w6 << 1;
          // + binds tighter than <<, so the final carry is added to the halved top word before it
          // is doubled, while the top bit of w6 fills bit 0.
          zz[7] = zz[7] + (int)(t7 >>> 32) << 1 | w6 >>> 31;
     }

     // Subtracts y from x into z; returns the final borrow (0 or -1).
     public static int subtract(int[] x, int[] y, int[] z) {
          long c0 = 0L + (x[0] & 0xffffffffL) - (y[0] & 0xffffffffL);
          z[0] = (int)c0;
          // A signed shift turns a negative column into a borrow of -1. Example: x = 0 and y = 1
          // give c0 = -1, z[0] = 0xffffffff, and a borrow of -1 all the way up, so the method
          // returns -1.
          long c1 = (c0 >> 32) + (x[1] & 0xffffffffL) - (y[1] & 0xffffffffL);
          z[1] = (int)c1;
          long c2 = (c1 >> 32) + (x[2] & 0xffffffffL) - (y[2] & 0xffffffffL);
          z[2] = (int)c2;
          long c3 = (c2 >> 32) + (x[3] & 0xffffffffL) - (y[3] & 0xffffffffL);
          z[3] = (int)c3;
          return (int)(c3 >> 32);
     }
}
