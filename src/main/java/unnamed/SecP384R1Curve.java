/*
 * Defines a prime-field curve whose arithmetic runs on PrimeFieldElement values. The constructor
 * sets fixed coefficients, order and cofactor, and projective coordinate system 2 is the only one
 * supported. Points are EcPointProjective objects tied to this curve, and a shared infinity point
 * has null coordinates. createLookupTable packs point coordinates into one int array and reads
 * entries back by scanning every entry, while randomFieldElement draws field elements by rejection
 * sampling.
 */
package unnamed;

import java.math.BigInteger;
import java.security.SecureRandom;

public class SecP384R1Curve extends CurveField.AbstractFpCurve
{
    public static final BigInteger Q = PrimeFieldElement.Q;

    public static final ECFieldElement[] PRECOMP_TABLE = new ECFieldElement[]{
    	new PrimeFieldElement(BigIntegers.ONE),
    };

    public EcPointProjective infinity = new EcPointProjective(this, null, null);

    public SecP384R1Curve()
    {
        super(Q);

        this.coefficientB = new PrimeFieldElement(BigIntegers.B);
        this.coefficientC = new PrimeFieldElement(BigInteger.valueOf(3L));
        this.order = new BigInteger(1, HexCodec.decodeString("FFFFFFFFFFFFFFFFFFFFFFFE26F2FC170F69466A74DEFD8D"));
        this.cofactor = BigInteger.valueOf(1);
        this.coordinateSystem = 2;
    }

    @Override
	public PrecompTable createLookupTable(CurvePoint[] points, int off, final int size)
    {
        final int FE_INTS = 6;

        // Each point takes 12 ints, its x limbs followed by its y limbs, so entry i starts at i *
        // 12.
        int[] table = new int[(size * FE_INTS) * 2];
        int pos = 0;
        for (int i = 0; i < size; ++i)
        {
            CurvePoint p = points[off + i];
            ArrayOps.copy(((PrimeFieldElement)p.x).limbs, 0, table, pos); pos += FE_INTS;
            ArrayOps.copy(((PrimeFieldElement)p.y).limbs, 0, table, pos); pos += FE_INTS;
        }

        return new PrecompTable()
        {
            @Override
            public int size() { return size; }
            @Override
            public CurvePoint get(int index)
            {
                int[] x = new int[FE_INTS], y = new int[FE_INTS];
                int pos = 0;

                // constant-time selection: only the entry at index passes the mask
                for (int i = 0; i < size; ++i)
                {
                    // For index 2: at i = 2, (0 - 1) >> 31 is -1, which keeps all bits; at i = 3,
                    // (1 - 1) >> 31 is 0, which clears them. Every entry is read, so the work does
                    // not depend on index.
                    int mask = ((i ^ index) - 1) >> 31;

                    for (int j = 0; j < FE_INTS; ++j)
                    {
                        x[j] ^= table[pos + j] & mask;
                        y[j] ^= table[pos + FE_INTS + j] & mask;
                    }

                    pos += (FE_INTS * 2);
                }

                // PRECOMP_TABLE is passed to every looked-up point as its extra field-element
                // array.
                return new EcPointProjective(SecP384R1Curve.this,
                    new PrimeFieldElement(x), new PrimeFieldElement(y), PRECOMP_TABLE);
            }
        };
    }

    @Override
	public CurveField cloneCurve()
    {
        return new SecP384R1Curve();
    }

    @Override
	public boolean supportsCoordinateSystem(int coord)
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
	public int getFieldSize()
    {
        return Q.bitLength();
    }

    @Override
	public ECFieldElement fromBigInteger(BigInteger x)
    {
        return new PrimeFieldElement(x);
    }

    @Override
	public CurvePoint createRawPoint(ECFieldElement x, ECFieldElement y)
    {
        return new EcPointProjective(this, x, y);
    }

    @Override
	public CurvePoint getInfinity()
    {
        return infinity;
    }

    @Override
	public ECFieldElement randomFieldElement(SecureRandom r)
    {
        int[] x = new int[6];
        do
        {
            // 24 random bytes decode into six 32-bit limbs; draws repeat until lessThan against
            // ModularArithmetic.MODULUS reports nonzero, and the outer loop also rejects a zero
            // result.
            byte[] bb = new byte[6 * 4];
            do
            {
                r.nextBytes(bb);
                BigIntOps.decode(bb, 0, x, 0, 6);
            }
            while (ArrayOps.lessThan(6, x, ModularArithmetic.MODULUS) == 0);
        }
        while (ModularArithmetic.isZero(x) != 0);

        return new PrimeFieldElement(x);
    }
}
