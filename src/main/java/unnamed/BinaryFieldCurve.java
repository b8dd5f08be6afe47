/*
 * Describes a curve over the field behind FpFieldElement, whose size comes from
 * FpFieldElement.MODULUS. Field elements are five ints and points are ProjectivePoint objects.
 * Parameters are fixed in the constructor, and only coordinate system 2 is accepted.
 * createLookupTable flattens a run of points into one int array and returns a table whose lookup
 * reads every entry, building the chosen point by masking rather than by indexing.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class BinaryFieldCurve extends CurveField.AbstractFpCurve {

    public static final BigInteger ORDER = FpFieldElement.MODULUS;

    public static final CurveFieldElement[] SAMPLE_POINTS;

    static {
        SAMPLE_POINTS = new CurveFieldElement[]{new FpFieldElement(CurveConstants.ONE)};
    }

    /**
     * Shared point with null coordinates, returned by every getInfinity call.
     */
    public ProjectivePoint infinityPoint = new ProjectivePoint(this, null, null);

    public BinaryFieldCurve() {
        super(ORDER);

        this.coefficientA = new FpFieldElement(new BigInteger(1,
                HexCodec.decodeString("")));
        this.coefficientB = new FpFieldElement(
                new BigInteger(1, HexCodec
                        .decodeString("")));
        this.curveOrder = new BigInteger(1,
                HexCodec
                        .decodeString(""));
        this.cofactor = BigInteger.valueOf(1);
        this.coordinateSystem = 2;
    }

    @Override
    public CurveField newCurve() {
        return new BinaryFieldCurve();
    }

    @Override
    public int getFieldSize() {
        return ORDER.bitLength();
    }

    @Override
    public CurvePoint getInfinity() {
        return infinityPoint;
    }

    @Override
    public CurvePoint createPoint(CurveFieldElement x, CurveFieldElement y) {
        return new ProjectivePoint(this, x, y);
    }

    @Override
    public boolean supportsCoordinateSystem(int coord) {
        switch (coord) {
            case 2:
                return true;
            default:
                return false;
        }
    }

    @Override
    public CurveFieldElement fromBigInteger(BigInteger x) {
        return new FpFieldElement(x);
    }


    @Override
    public CurveFieldElement randomElement(
            SecureRandom r) {
        // Five 32-bit words hold one field element, the same width as FE_INTS in
        // createLookupTable.
        int[] x = new int[5];

        FieldOps.random(r, x);

        return new FpFieldElement(x);
    }

    @Override
    public PrecompTable createLookupTable(CurvePoint[] points, int off, final int len) {
        final int FE_INTS = 5;

        // Each point takes ten ints, x then y; for example len 3 gives 30 ints, with the third
        // point's x at 20..24 and its y at 25..29.
        final int[] table = new int[len * FE_INTS * 2];
        {
            int i = 0;
            for (int j = 0; j < len; ++j) {
                CurvePoint p = points[off + j];
                IntArithmetic.copy(((FpFieldElement) p.x).words, 0, table, i);
                i += FE_INTS;
                IntArithmetic.copy(((FpFieldElement) p.y).words, 0, table, i);
                i += FE_INTS;
            }
        }

        return new PrecompTable() {
            @Override
            public int getSize() {
                return len;
            }

            @Override
            public CurvePoint lookup(int index) {
                int[] x = new int[FE_INTS], y = new int[FE_INTS];
                int pos = 0;

                // constant-time selection: every entry is read, only the matching one is kept
                for (int i = 0; i < len; ++i) {
                    // MASK is all ones only when i equals index: i = index = 2 gives (0 - 1) >> 31
                    // = -1, while i = 3, index = 2 gives (1 - 1) >> 31 = 0. An index of len or
                    // more matches no entry and yields all-zero coordinates.
                    int MASK = ((i ^ index) - 1) >> 31;

                    for (int j = 0; j < FE_INTS; ++j) {
                        // x and y start at zero, so a zero mask leaves them unchanged and the
                        // matching entry is XORed in exactly once.
                        x[j] ^= table[pos + j] & MASK;
                        y[j] ^= table[pos + FE_INTS + j] & MASK;
                    }

                    pos += (FE_INTS * 2);
                }

                return new ProjectivePoint(BinaryFieldCurve.this, new FpFieldElement(x), new FpFieldElement(y),
                        SAMPLE_POINTS);
            }
        };
    }
}
