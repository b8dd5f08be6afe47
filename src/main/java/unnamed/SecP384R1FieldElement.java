/*
 * Represents a field element as twelve 32-bit limbs (384 bits) and implements arithmetic by
 * delegating to the SecP384R1Field, ArrayOps and WideNat helpers, returning a new element from
 * each operation. The BigInteger constructor checks the range against P and conditionally
 * subtracts SecP384R1Field.P, while the int[] constructor keeps the array it is given without
 * checks. Division and inversion share the same Nat224Square.square call. sqrt runs a fixed chain
 * of squarings and multiplications and then verifies its result.
 */
package unnamed;

import java.math.BigInteger;

public class SecP384R1FieldElement extends ECFieldElement.AbstractFieldElement
{
    /**
     * The field modulus as a BigInteger, used for the constructor's range check, getFieldSize and
     * hashCode.
     */
    public static final BigInteger P = new BigInteger(1, HexCodec.decodeString("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFFFFF0000000000000000FFFFFFFF"));
    public int[] limbs;

    public SecP384R1FieldElement(BigInteger x)
    {
        if (x == null || x.signum() < 0 || x.compareTo(P) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP384R1FieldElement");
        }

        this.limbs = ArrayOps.fromBigInteger(384, x);
        
        // The cheap top-limb test comes first, so the full gte comparison runs only when limb 11
        // is all ones.
        if (this.limbs[11] == -1 && ArrayOps.gte(12, this.limbs, SecP384R1Field.P))
        {
            ArrayOps.subtractFrom(12, SecP384R1Field.P, this.limbs);
        }
    }

    public SecP384R1FieldElement()
    {
        this.limbs = new int[12];
    }

    public SecP384R1FieldElement(int[] limbs)
    {
        this.limbs = limbs;
    }
    
    @Override
	public ECFieldElement add(ECFieldElement b)
    {
        int[] z = new int[12];
        SecP384R1Field.add(limbs, ((SecP384R1FieldElement)b).limbs, z);
        return new SecP384R1FieldElement(z);
    }

    @Override
	public ECFieldElement addOne()
    {
        int[] z = new int[12];
        int c = ArrayOps.addWithCarry(12, this.limbs, z);
        // A carry out of the 12 limbs, or a top limb of all ones with a value at least
        // SecP384R1Field.P, sends z through normalize; otherwise the sum is kept as is.
        if (c != 0 || (z[11] == -1 && ArrayOps.gte(12, z, SecP384R1Field.P)))
        {
            SecP384R1Field.normalize(z);
        }
        return new SecP384R1FieldElement(z);
    }

    @Override
	public ECFieldElement subtract(ECFieldElement b)
    {
        int[] z = new int[12];
        SecP384R1Field.subtract(limbs, ((SecP384R1FieldElement)b).limbs, z);
        return new SecP384R1FieldElement(z);
    }

    @Override
	public ECFieldElement multiply(ECFieldElement b)
    {
        int[] z = new int[12];
        SecP384R1Field.multiply(limbs, ((SecP384R1FieldElement)b).limbs, z);
        return new SecP384R1FieldElement(z);
    }

    @Override
	public ECFieldElement divide(ECFieldElement b)
    {
        int[] z = new int[12];
        int[] barr = ((SecP384R1FieldElement)b).limbs;
        // z receives the same result that b.invert() would hold and is then multiplied in place by
        // this element, so divide(b) matches b.invert().multiply(this).
        Nat224Square.square(SecP384R1Field.P, barr, z);
        SecP384R1Field.multiply(z, this.limbs, z);
        return new SecP384R1FieldElement(z);
    }

    @Override
	public ECFieldElement negate()
    {
        int[] z = new int[12];
        int[] x = this.limbs;
        // Negating zero computes P - P rather than P - 0, so the result is zero instead of the
        // out-of-range value P.
        if (SecP384R1Field.isZero(x) != 0)
        {
            ArrayOps.subtract(12, SecP384R1Field.P, SecP384R1Field.P, z);
        }
        else
        {
            ArrayOps.subtract(12, SecP384R1Field.P, x, z);
        }
        return new SecP384R1FieldElement(z);
    }

    @Override
	public ECFieldElement square()
    {
        int[] z = new int[12];
        SecP384R1Field.square(this.limbs, z);
        return new SecP384R1FieldElement(z);
    }

    @Override
	public ECFieldElement invert()
    {
        int[] z = new int[12];
        Nat224Square.square(SecP384R1Field.P, this.limbs, z);
        return new SecP384R1FieldElement(z);
    }

    @Override
	public ECFieldElement sqrt()
    {
        int[] x0 = this.limbs;
        // Zero and one are their own square roots, so they return this element without running the
        // chain.
        if (ArrayOps.isOne(12, x0) || ArrayOps.isZero(12, x0))
        {
            return this;
        }

        int[] x1 = new int[12];
        int[] x2 = new int[12];
        int[] t1 = new int[12];
        int[] t2 = new int[12];


        // Each wide product or square fills a 24-int buffer, twice the 12 limbs, and reduce brings
        // it back to 12 limbs.
        int[] _t = new int[24];
        WideNat.square(x0, _t);
        SecP384R1Field.reduce(_t, t1);

        int[] _t2 = new int[24];
        WideNat.multiply(t1, x0, _t2);
        SecP384R1Field.reduce(_t2, t1);

        // The chain reuses x1, x2, t1 and t2 for intermediate values, so the order of steps fixes
        // which value each array holds.
        SecP384R1Field.squareN(t1, 2, t2);

        int[] _t3 = new int[24];
        WideNat.multiply(t2, t1, _t3);
        SecP384R1Field.reduce(_t3, t2);

        int[] _t4 = new int[24];
        WideNat.square(t2, _t4);
        SecP384R1Field.reduce(_t4, t2);

        int[] _t5 = new int[24];
        WideNat.multiply(t2, x0, _t5);
        SecP384R1Field.reduce(_t5, t2);

        SecP384R1Field.squareN(t2, 5, x1);

        int[] _t6 = new int[24];
        WideNat.multiply(x1, t2, _t6);
        SecP384R1Field.reduce(_t6, x1);

        SecP384R1Field.squareN(x1, 5, x2);

        int[] _t7 = new int[24];
        WideNat.multiply(x2, t2, _t7);
        SecP384R1Field.reduce(_t7, x2);

        SecP384R1Field.squareN(x2, 15, t2);

        int[] _t8 = new int[24];
        WideNat.multiply(t2, x2, _t8);
        SecP384R1Field.reduce(_t8, t2);

        SecP384R1Field.squareN(t2, 2, x1);

        int[] _t9 = new int[24];
        WideNat.multiply(t1, x1, _t9);
        SecP384R1Field.reduce(_t9, t1);

        SecP384R1Field.squareN(x1, 28, x1);

        int[] _t10 = new int[24];
        WideNat.multiply(t2, x1, _t10);
        SecP384R1Field.reduce(_t10, t2);

        SecP384R1Field.squareN(t2, 60, x1);

        int[] _t11 = new int[24];
        WideNat.multiply(x1, t2, _t11);
        SecP384R1Field.reduce(_t11, x1);

        SecP384R1Field.squareN(x1, 120, t2);

        int[] _t12 = new int[24];
        WideNat.multiply(t2, x1, _t12);
        SecP384R1Field.reduce(_t12, t2);

        SecP384R1Field.squareN(t2, 15, t2);

        int[] _t13 = new int[24];
        WideNat.multiply(t2, x2, _t13);
        SecP384R1Field.reduce(_t13, t2);

        SecP384R1Field.squareN(t2, 33, t2);

        int[] _t14 = new int[24];
        WideNat.multiply(t2, t1, _t14);
        SecP384R1Field.reduce(_t14, t2);

        SecP384R1Field.squareN(t2, 64, t2);

        int[] _t15 = new int[24];
        WideNat.multiply(t2, x0, _t15);
        SecP384R1Field.reduce(_t15, t2);

        // The candidate root is left in t1, and t2 receives its square for the comparison below; a
        // non-square input returns null.
        SecP384R1Field.squareN(t2, 30, t1);

        int[] _t16 = new int[24];
        WideNat.square(t1, _t16);
        SecP384R1Field.reduce(_t16, t2);

        // t1 is a root only if its square gives back the original value
        return ArrayOps.equal(12, x0, t2) ? new SecP384R1FieldElement(t1) : null;
    }

    @Override
	public boolean testBitZero()
    {
        // Reads bit 0 of the lowest limb, so the result is true for odd values.
        return ArrayOps.getBit(this.limbs, 0) == 1;
    }

    @Override
	public BigInteger toBigInteger()
    {
        return ArrayOps.toBigInteger(12, this.limbs);
    }

    @Override
	public int getFieldSize()
    {
        return P.bitLength();
    }

    @Override
	public boolean isOne()
    {
        return ArrayOps.isOne(12, limbs);
    }

    @Override
	public boolean isZero()
    {
        return ArrayOps.isZero(12, limbs);
    }

    @Override
	public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof SecP384R1FieldElement))
        {
            return false;
        }

        SecP384R1FieldElement o = (SecP384R1FieldElement)other;
        // Equality compares all 12 limbs, which is consistent with hashCode, whose P term is the
        // same constant for every element.
        return ArrayOps.equal(12, limbs, o.limbs);
    }

    @Override
	public int hashCode()
    {
        return P.hashCode() ^ ByteArrays.hash(limbs, 0, 12);
    }

}
