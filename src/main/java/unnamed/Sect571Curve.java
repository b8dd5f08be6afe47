/*
 * Fixed binary curve of field degree 571 with a = 1, b from CURVE_B, and the order and cofactor
 * set in the constructor. Points are Sect571Point, and each curve owns one shared infinity
 * instance. buildLookupTable packs points into a flat long array, and each lookup scans every
 * entry whatever the index.
 */
package unnamed;

import java.math.BigInteger;

/**
 * Sect571 Curve
 */

public class Sect571Curve extends CurveField.BinaryCurve {

    /**
     * Shared one-element Z array holding one, given to every point read back from a lookup table.
     */
    public static final ECFieldElement[] ZS_DEFAULT = {
            new Sect571FieldElement(BigIntegers.ONE)
    };
    public static final Sect571FieldElement CURVE_B;
    /**
     * Square root of b, computed once when the class loads.
     */
    public static final Sect571FieldElement CURVE_B_NORMALIZED;
    static {
        // These bytes are read as a non-negative big-endian integer to form b.
        byte[] b_bytes = HexCodec.decodeString(
                "02F40E7E2221F295DE297117B7F3D62F5C6A97FFCB8CEFF1CD6BA8CE4A9A18AD84FFABBD8EFA59332BE7AD6756A66E294AFD185A78FF12AA520E4DE739BACA0C7FFEFF7F2955727A");

        CURVE_B = new Sect571FieldElement(new BigInteger(1, b_bytes));
        CURVE_B_NORMALIZED = (Sect571FieldElement) CURVE_B.sqrt();
    }
    public Sect571Point infinity;


    public Sect571Curve() {
        // Field degree 571 plus three further parameters for the superclass.
        super(571, 2, 5, 10);
        // Created once; getInfinity always returns this same object.
        this.infinity = new Sect571Point(this, null, null);
        this.coefA = new Sect571FieldElement(BigInteger.valueOf(1));
        this.coefB = CURVE_B;
        this.order = new BigInteger(1, HexCodec.decodeString(
                "03FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFE661CE18FF55987308059B186823851EC7DD9CA1161DE93D5174D66E8382E9BB2FE84E47"));
        this.cofactor = BigInteger.valueOf(2);
        // The only value that supportsCoordinateSystem accepts.
        this.coordinateSystem = 6;
    }
    @Override
    public CurveField cloneCurve() {
        return new Sect571Curve();
    }

    @Override
    public boolean supportsCoordinateSystem(int coordinateSystem) {
        switch (coordinateSystem) {
            case 6:
                return true;
            default:
                return false;
        }
    }


    @Override
    public PrecompTable buildLookupTable(final CurvePoint[] points, final int off, final int len) {
        // Each point takes 18 longs: 9 limbs of x, then 9 of y, so entry i starts at i·18.
        final long[] table = new long[len * 9 * 2];
        {
            int pos = 0;
            for (int i = 0; i < len; ++i) {
                CurvePoint p = points[off + i];
                IntArithmetic.copy(((Sect571FieldElement) p.x).limbs, 0, table, pos);
                pos += 9;
                IntArithmetic.copy(((Sect571FieldElement) p.y).limbs, 0, table, pos);
                pos += 9;
            }
        }

        return new PrecompTable() {

            @Override
            public CurvePoint lookup(int n) {
                long[] x = new long[9], y = new long[9];
                int pos = 0;

                for (int i = 0; i < len; ++i) {
                    // MASK is all ones only when i equals n. For n = 2, i = 2 gives (0 − 1) >> 31
                    // = −1, while i = 3 gives (1 − 1) >> 31 = 0. An n at or beyond len matches no
                    // entry, leaving both coordinates zero.
                    long MASK = (((i ^ n) - 1) >> 31);
                    // XORing the masked words copies in only the matching entry, yet every entry
                    // is read, so the access pattern does not depend on n.
                    for (int j = 0; j < 9; ++j) {
                        x[j] ^= table[pos + j] & MASK;
                        y[j] ^= table[pos + 9 + j] & MASK;
                    }
                    pos += 18;
                }

                // The returned point has Z = 1 through ZS_DEFAULT.
                return new Sect571Point(Sect571Curve.this, new Sect571FieldElement(x), new Sect571FieldElement(y), ZS_DEFAULT);
            }

            @Override
            public int getSize() {
                return len;
            }
        };
    }

    @Override
    public CurvePoint getInfinity() {
        return this.infinity;
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger x) {
        return new Sect571FieldElement(x);
    }

    @Override
    public CurvePoint createRawPoint(ECFieldElement x, ECFieldElement y) {
        return new Sect571Point(this, x, y);
    }

    @Override
    public int getFieldSize() {
        return 571;
    }
}
