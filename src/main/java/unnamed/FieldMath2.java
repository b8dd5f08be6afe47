/*
 * Modular arithmetic on six 32-bit words, least significant first, each read unsigned through a
 * 0xffffffffL mask. Products and squares go into a 12-word buffer through yi1 and are folded back
 * to six words by reduce. Each operation ends by calling increment when a carry leaves the top
 * word or when word 5 is all ones and the yi1.z test against PRIME passes.
 */
package unnamed;

public class FieldMath2 {

   public static final int[] PRIME = new int[]{-1, -1, -2, -1, -1, -1};
   public static final int[] BARRETT_CONSTANT = new int[]{1, 0, 2, 0, 1, 0, -2, -1, -3, -1, -1, -1};

   public static final int[] nM1 = new int[]{-1, -1, -3, -1, -2, -1, 1, 0, 2};

   /**
    * When yi1.V returns nonzero, takes 1 from word 0 and from word 2 of the third array; the
    * signed shift turns a borrow into -1 that flows into word 1 and, past word 2, into yi1.o.
    */
   public static void subtractOne(int[] src, int[] srcOffset, int[] modulo){
      if(yi1.V(src, srcOffset, modulo) != 0){
         long i = (modulo[0] & 0xffffffffL) - 1;
         modulo[0] = (int)i;
         i >>= 32;
         if (i != 0) {

            i += (modulo[1] & 0xffffffffL);
            modulo[1] = (int)i;
            i >>= 32;

         }

         i += (modulo[2] & 0xffffffffL) - 1;
         modulo[2] = (int)i;
         i >>= 32;

         if (i != 0) {

            yi1.o(6, modulo, 3);

         }
      }
   }

   static public void addModular(int[] x, int[] y, int[] z)
   {
      // The z[5] == -1 test is a cheap filter, so yi1.z is consulted only when the top word is all
      // ones.
      if (yi1.b(x, y, z) != 0 || z[5] == -1 && yi1.z(z, PRIME))
      {
         increment(z);
      }
   }

   public static void increment(int[] z)
   {
      // Adds 1 at word 0 and at word 2; word 1 changes only when word 0 wraps, and a carry out of
      // word 2 goes to yi1.C for the words above.
      long c = (z[0] & 0xffffffffL) + 1;
      z[0] = (int)c;
      c >>= 32;
      if (c != 0)
      {
         c += (z[1] & 0xffffffffL);
         z[1] = (int)c;
         c >>= 32;
      }

      c += (z[2] & 0xffffffffL) + 1;
      z[2] = (int)c;
      c >>= 32;

      if (c != 0)
      {
         yi1.C(6, z, 3);
      }
   }

   public static int isZero(int[] x)
   {
      int d = 0;
      for (int i = 0; i < 6; ++i)
      {
         d |= x[i];
      }
      // Folds the OR of all words into a non-negative value that is zero only when every word is
      // zero, so (d - 1) >> 31 gives -1 for zero input and 0 otherwise, with no branch on the
      // data. Example: all zeros gives -1 >> 31 = -1; any set bit makes d at least 1 and the
      // result 0.
      d = (d >>> 1) | (d & 1);
      return (d - 1) >> 31;
   }

   public static void multiplyModular(int[] x, int[] y, int[] z){
      // A fresh 12-word buffer per call holds the full product from yi1.L before reduce folds it
      // into z.
      int[] tt = new int[12];
      yi1.L(x, y, tt);
      reduce(tt, z);
   }

   public static void reduce(int[] xx, int[] z)
   {

      long xx6 = xx[6] & 0xffffffffL, xx7 = xx[7] & 0xffffffffL, xx8 = xx[8] & 0xffffffffL, xx9 = xx[9] & 0xffffffffL;
      long xx10 = xx[10] & 0xffffffffL, xx11 = xx[11] & 0xffffffffL;

      // Folds words 6 to 11 down: word 0 gets xx6 + xx10, word 1 xx7 + xx11, words 2 and 3 add xx8
      // and xx9 on top of those sums, and words 4 and 5 get xx8 + xx10 and xx9 + xx11, since t0 -
      // xx6 and t1 - xx7 drop the first terms.
      long t0 = xx6 + xx10;
      long t1 = xx7 + xx11;

      long cc = 0;
      cc += (xx[0] & 0xffffffffL) + t0;
      // Words 0 and 2 stay in locals because the carry out of word 5 is added at both places
      // afterwards.
      int z0 = (int)cc;
      cc >>= 32;
      cc += (xx[1] & 0xffffffffL) + t1;
      z[1] = (int)cc;
      cc >>= 32;

      t0 += xx8;
      t1 += xx9;

      cc += (xx[2] & 0xffffffffL) + t0;
      long z2 = cc & 0xffffffffL;
      cc >>= 32;
      cc += (xx[3] & 0xffffffffL) + t1;
      z[3] = (int)cc;
      cc >>= 32;
      cc += (xx[4] & 0xffffffffL) + (t0 - xx6);
      z[4] =  (int)cc;
      cc >>= 32;

      cc += (xx[5] & 0xffffffffL) + (t1 - xx7);
      z[5] = (int) cc;
      cc >>= 32;

      // The final carry goes into word 2 and word 0 alike, the same positions increment touches; a
      // carry out of word 0 ripples through word 1 into z2.
      z2 += cc;

      cc += (z0 & 0xffffffffL);
      z[0] = (int)cc;
      cc >>= 32;
      if(cc != 0)
      {
         cc += (z[1] & 0xffffffffL);
         z[1] = (int)cc;
         z2 += cc >> 32;
      }
      z[2] = (int) z2;

      if(z2 >> 32 != 0 && yi1.C(6, z, 3) != 0 || (z[5] == -1 && yi1.z(z, PRIME)))
         increment(z);
   }

   public static void addSmall(int x, int[] z){

      long cc = 0;
      // x is added at words 0 and 2; when x is 0 the carry stays 0 and only the PRIME test can
      // trigger increment.
      if(x != 0)
      {
         cc += (z[0] & 0xffffffffL) + (x & 0xffffffffL);
         z[0] = (int)cc;
         cc >>= 32;
         if(cc != 0)
         {
            cc += (z[1] & 0xffffffffL);
            z[1] = (int)cc;
            cc >>= 32;
         }
         cc += (z[2] & 0xffffffffL) + (x & 0xffffffffL);
         z[2] = (int)cc;
         cc >>= 32;
      }
      if(cc != 0 && yi1.C(6, z, 3) != 0 || z[5] == -1 && yi1.z(z, PRIME))
         increment(z);

   }

   public static void square(int[] x, int[] z)
   {
      int[] tt = new int[12];
      yi1.S(x, tt);
      reduce(tt, z);
   }

   // Squares x n times in a row, writing the result to z
   public static void squareRepeated(int[] x, int n, int[] z)
   {
      int[] tt = new int[12];
      // With n of 0 or less the loop still squares once before the check breaks out.
      yi1.S(x, tt);
      for(;;){
         reduce(tt, z);
         if(--n <= 0)
            break;
         yi1.S(z, tt);
      }
   }
}
