/*
 * Arithmetic modulo the prime in P_WORDS, on eight 32-bit words stored least significant first and
 * read unsigned through the 0xFFFFFFFFL mask. Products are 16 words, and reduceWide folds them
 * back to 8. reduceCarry absorbs the carry word, and incrementModP, which adds 2^256 - P,
 * subtracts P wherever a result may reach it. Inputs are expected to be below P.
 */
package unnamed;

public class Secp256Field
{
    /**
     * Least significant word first: P = 2^256 - 2^224 + 2^192 + 2^96 - 1. Since the top word is
     * all ones, z[7] == -1 is a cheap pre-test for z >= P.
     */
    public static final int[] P_WORDS = new int[]{ 0xFFFFFFFF, 0xFFFFFFFF, 0xFFFFFFFF, 0x00000000, 0x00000000,
            0x00000000, 0x00000001, 0xFFFFFFFF };
    public static final int[] EMPTY = {};

    public static void subtractModP( int[] x, int[] y, int[] z )
    {
        // A borrow leaves x - y + 2^256. Adding P's words (-1 at word 0, +1 at 3, +1 at 6, -1 at
        // 7) gives x - y + P. Example: 0 - 1 becomes P - 1. Carries are signed, so a borrow of -1
        // also enters the if blocks.
        if ( Int256Arithmetic . subtract( x, y, z ) != 0 )
        {
            long c = ( z[0] & 0xFFFFFFFFL ) - 1;
            z[0] = (int) c;
            c >>= 32; if ( c != 0 )
            {
                c += ( z[1] & 0xFFFFFFFFL );
                z[1] = (int) c;
                c >>= 32;
                c += ( z[2] & 0xFFFFFFFFL );
                z[2] = (int) c;
                c >>= 32;
            }
            c += ( z[3] & 0xFFFFFFFFL ) + 1L;
            z[3] = (int) c;
            c >>= 32; if ( c != 0 )
            {
                c += ( z[4] & 0xFFFFFFFFL );
                z[4] = (int) c;
                c >>= 32;
                c += ( z[5] & 0xFFFFFFFFL );
                z[5] = (int) c;
                c >>= 32;
            }
            c += ( z[6] & 0xFFFFFFFFL ) + 1L;
            z[6] = (int) c;
            c >>= 32;
            c += ( z[7] & 0xFFFFFFFFL ) - 1L;
            z[7] = (int) c;
        }
    }

    public static void addModP( int[] x, int[] y, int[] z )
    {
        // One subtraction of P is enough when both inputs are below P.
        if ( Int256Arithmetic . add( x, y, z ) != 0 || ( z[7] == -1 && Int256Arithmetic . gte( z, P_WORDS ) ) )
        {
            incrementModP( z );
        }
    }

    /**
     * Adds 2^224 - 2^192 - 2^96 + 1 (+1 at word 0, -1 at 3, -1 at 6, +1 at 7) and drops the carry
     * past word 7, which equals subtracting P.
     */
    public static void incrementModP( int[] z )
    {
        long c = ( z[0] & 0xFFFFFFFFL ) + 1;
        z[0] = (int) c;
        c >>= 32; if ( c != 0 )
        {
            c += ( z[1] & 0xFFFFFFFFL );
            z[1] = (int) c;
            c >>= 32;
            c += ( z[2] & 0xFFFFFFFFL );
            z[2] = (int) c;
            c >>= 32;
        }
        c += ( z[3] & 0xFFFFFFFFL ) - 1L;
        z[3] = (int) c;
        c >>= 32; if ( c != 0 )
        {
            c += ( z[4] & 0xFFFFFFFFL );
            z[4] = (int) c;
            c >>= 32;
            c += ( z[5] & 0xFFFFFFFFL );
            z[5] = (int) c;
            c >>= 32;
        }
        c += ( z[6] & 0xFFFFFFFFL ) - 1L;
        z[6] = (int) c;
        c >>= 32;
        c += ( z[7] & 0xFFFFFFFFL ) + 1L;
        z[7] = (int) c;
    }


    /**
     * Branch-free: returns -1 if all eight words are zero, else 0. Folding bit 0 into d >>> 1
     * keeps d non-negative and nonzero exactly when a bit was set.
     */
    public static int isZero( int[] x )
    {
        int d = 0;
        for ( int i = 0; i < 8; ++ i )
        {
            d |= x[i];
        }
        d = ( d >>> 1 ) | ( d & 1 );
        return ( d - 1 ) >> 31;
    }

    public static void multiply( int[] x, int[] y, int[] z )
    {
        int[] tt = new int[16];
        Int256Arithmetic. mul( x,y,tt );
        reduceWide( tt, z );
    }

    // Reduces a 16-word product modulo P into 8 words.
    public static void reduceWide( int[] x, int[] z )
    {
        long x0 = x[ 8 ] & 0xFFFFFFFFL;
        long x1 = x[ 9 ] & 0xFFFFFFFFL;
        long x2 = x[ 10 ] & 0xFFFFFFFFL;
        long x3 = x[ 11 ] & 0xFFFFFFFFL;
        long x4 = x[ 12 ] & 0xFFFFFFFFL;
        long x5 = x[ 13 ] & 0xFFFFFFFFL;
        long x6 = x[ 14 ] & 0xFFFFFFFFL;
        long x7 = x[ 15 ] & 0xFFFFFFFFL;
        // Folds words 8 to 15 down using 2^256 ≡ 2^224 - 2^192 - 2^96 + 1 mod P, with shared
        // partial sums. The -6 bias in t is returned in the carry passed to reduceCarry. Each t2
        // >> 32 is a signed shift, so borrows propagate.
        long t = x0 - 6;
        long x9 = x1 + x2;
        long x13 = x2 + x3 - x7;
        long x14 = x3 + x4;
        long x15 = x4 + x5;
        long x16 = x5 + x6;
        long x17 = x6 + x7;
        long x18 = x16 - ( t + x1 );
        long t2 = ( x[ 0 ] & 0xFFFFFFFFL ) - x14 - x18 + 0L;
        z[ 0 ] = (int)t2;
        t2 = ( x[ 1 ] & 0xFFFFFFFFL ) + x9 - x15 - x17 + ( t2 >> 32 );
        z[ 1 ] = (int)t2;
        t2 = ( x[ 2 ] & 0xFFFFFFFFL ) + x13 - x16 + ( t2 >> 32 );
        z[ 2 ] = (int)t2;
        t2 = ( x[ 3 ] & 0xFFFFFFFFL ) + ( x14 << 1 ) + x18 - x17 + ( t2 >> 32 );
        z[ 3 ] = (int)t2;
        t2 = ( x[ 4 ] & 0xFFFFFFFFL ) + ( x15 << 1 ) + x6 - x9 + ( t2 >> 32 );
        z[ 4 ] = (int)t2;
        t2 = ( x[ 5 ] & 0xFFFFFFFFL ) + ( x16 << 1 ) - x13 + ( t2 >> 32 );
        z[ 5 ] = (int)t2;
        t2 = ( x[ 6 ] & 0xFFFFFFFFL ) + ( x17 << 1 ) + x18 + ( t2 >> 32 );
        z[ 6 ] = (int)t2;
        t2 = ( x[ 7 ] & 0xFFFFFFFFL ) + ( x7 << 1 ) + t - x13 - x15 + ( t2 >> 32 );
        z[ 7 ] = (int)t2;
        reduceCarry( (int)( 6L + ( t2 >> 32 ) ), z );
    }


    // Folds a carry word back into z and reduces it below P.
    public static void reduceCarry( int c, int[] z )
    {
        long cc;
        // c counts multiples of 2^256, read unsigned. It is added at words 0 and 7 and subtracted
        // at words 3 and 6.
        if ( c != 0 )
        {
            long c_ = c & 0xFFFFFFFFL;
            long rr = ( z[ 0 ] & 0xFFFFFFFFL ) + c_ + 0L;
            z[ 0 ] = (int)rr;
            rr >>= 32; if ( rr != 0 )
            {
                rr += ( z[ 1 ] & 0xFFFFFFFFL );
                z[ 1 ] = (int)rr;
                rr >>= 32;
                rr += ( z[ 2 ] & 0xFFFFFFFFL );
                z[ 2 ] = (int)rr;
                rr >>= 32;
            }
            rr += ( z[ 3 ] & 0xFFFFFFFFL ) - c_;
            z[ 3 ] = (int)rr;
            rr >>= 32; if ( rr != 0 )
            {
                rr += ( z[ 4 ] & 0xFFFFFFFFL );
                z[ 4 ] = (int)rr;
                rr >>= 32;
                rr += ( z[ 5 ] & 0xFFFFFFFFL );
                z[ 5 ] = (int)rr;
                rr >>= 32;
            }
            rr += ( z[ 6 ] & 0xFFFFFFFFL ) - c_;
            z[ 6 ] = (int)rr;
            rr >>= 32;
            rr += ( z[ 7 ] & 0xFFFFFFFFL ) + c_;
            z[ 7 ] = (int)rr;
            cc = rr >> 32;
        }
        else
        {
            cc = 0L;
        }
        // A leftover carry, or a value of P or more, gets one final subtraction of P.
        if ( ( cc != 0L ) || ( z[ 7 ] == -1 && Int256Arithmetic . gte( z, P_WORDS ) ) )
        {
            incrementModP( z );
        }
    }



    public static void square( int[] x, int[] z )
    {
        int[] tt = new int[16];
        Int256Arithmetic. square( x,tt );
        reduceWide( tt, z );
    }

    /**
     * Gives x^(2^n); for example, n = 3 yields x^8. The do-while always squares once, so n <= 0
     * acts like 1.
     */
    public static void squareN( int[] x, int n, int[] z )
    {
        int[] tt = new int[16];
        Int256Arithmetic. square( x,tt );
        do
        {
            reduceWide( tt, z );
            if ( -- n <= 0 )
            {
                break;
            }
            Int256Arithmetic .square( z, tt );
        }
        while ( true );
    }

}
