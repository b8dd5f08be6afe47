/*
 * Describes a prime-field curve whose coordinates are SecP256R1FieldElement values. It supplies
 * the coefficients, order, cofactor, a shared infinity point, and factories for points and field
 * elements. randomElement draws nonzero field elements below P by rejection sampling.
 * createLookupTable packs point coordinates into one int array that lookup reads back by scanning
 * every entry. Coordinate system 2 is the value stored in coord and the only one supportsJacobian
 * accepts.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class Secp256r1Curve extends CurveField.AbstractFpCurve {

    public static final java.math.BigInteger curveOrder =
            SecP256R1FieldElement.Q;

    /**
     * Created once per curve instance with null coordinates and returned by getInfinity.
     */
    public SecP256R1Point infinity;

    /**
     * One-element Z array shared by every point that lookup returns.
     */
    public static final ECFieldElement[] basePoints =
            new ECFieldElement[] { new SecP256R1FieldElement(zw.b) };

    public Secp256r1Curve() {
        // Passes curveOrder, which is SecP256R1FieldElement.Q, to the base class.
        super(curveOrder);
        this.infinity = new SecP256R1Point(this, null, null);

        this.coefficientA = new SecP256R1FieldElement(
                new BigInteger(1,
                        HexCodec.decodeString("FFFFFFFF00000001000000000000000000000000FFFFFFFFFFFFFFFFFFFFFFFC" //ParaA
                        ))); // STD public parameter a
        this.coefficientB = new SecP256R1FieldElement(
                new BigInteger(1,
                        HexCodec.decodeString("5AC635D8AA3A93E7B3EBBD55769886BC651D06B0CC53B0F63BCE3C3E27D2604B" //ParaB
                        ))); // STD public parameter b

        this.order = new BigInteger(1, HexCodec.decodeString("FFFFFFFF00000000FFFFFFFFFFFFFFFFBCE6FAADA7179E84F3B9CAC2FC632551" //paraN
        )); // STD public parameter n
        this.cofactor = BigInteger.valueOf(1);
        // Coordinate system 2, the single case supportsJacobian accepts.
        this.coord = 2;
    }


    @Override
    public CurvePoint createRawPoint(ECFieldElement x, ECFieldElement y)
    {
        return new SecP256R1Point(this, x, y);
    }

    @Override
    public CurveField cloneCurve()
    {
        return new Secp256r1Curve();
    }

    @Override
    public int getFieldSize()
    {
        // Bit length of curveOrder, which is the field constant Q.
        return curveOrder.bitLength();
    }

    @Override
    public ECFieldElement fromBigInteger(BigInteger x)
    {
        return new SecP256R1FieldElement(x);
    }


    @Override
    public ECFieldElement randomElement(SecureRandom random)
    {
        int[] x = new int[8];
        do
        {
            byte[] bytes = new byte[32];
            // The inner loop redraws until the words are below P_WORDS, and the outer loop also
            // rejects zero, so the result lies in [1, P − 1] with no modular bias.
            do {
                random.nextBytes(bytes);
                // Reads the 32 random bytes into eight 32-bit words.
                BigIntOps.littleEndianToInt(bytes, 0, x, 0, 8);
            }
            while (ArrayOps.lessThan(8, x, Secp256Field.P_WORDS) == 0);
        }
        while (Secp256Field.isZero(x) != 0);

        return new SecP256R1FieldElement(x);
    }

    @Override
    public boolean supportsJacobian(int coord)
    {
        switch (coord)
        {
            case 2:
                return true;
            default:
                return false;
        }
    }

    @Override
    public PrecompTable createLookupTable(final CurvePoint[] points, final int off, final int len) {
        final int FE_INTS = 8;

        // Each point takes 16 ints, eight for x and then eight for y; for example, len 3 gives 48
        // ints.
        int[] table = new int[len * FE_INTS * 2];
        {
            int pos = 0;
            for (int i = 0; i < len; ++i) {
                CurvePoint p = points[off + i];
                // Copies the raw x and y words of points[off + i]; no Z values are stored.
                Nat256.copy(((SecP256R1FieldElement)p.x).x, 0, table, pos);
                pos += FE_INTS;
                Nat256.copy(((SecP256R1FieldElement)p.y).x, 0, table, pos);
                pos += FE_INTS;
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

                // Constant-time selection: every entry is read, only the matching one is kept
                for (int i = 0; i < len; ++i) {
                    // mask is all ones only when i equals index: next is 0, next − 1 is −1, and
                    // the arithmetic shift keeps −1. For index in [0, len), any other i gives a
                    // positive next and a zero mask. For example, index 2 with i 2 gives mask −1,
                    // and i 1 gives next 3 and mask 0.
                    int next = index ^ i;
                    int mask = (next - 1) >> 31;

                    for (int j = 0; j < FE_INTS; ++j) {
                        x[j] ^= table[pos + j] & mask;
                        y[j] ^= table[pos + FE_INTS + j] & mask;
                    }

                    pos += (FE_INTS * 2);
                }

                // The result carries the shared basePoints array as its Z coordinates.
                return new SecP256R1Point(Secp256r1Curve.this,
                        new SecP256R1FieldElement(x),
                        new SecP256R1FieldElement(y),
                        basePoints);
            }
        };
    }

    @Override
    public CurvePoint getInfinity()
    {
        return infinity;
    }
}
