/*
 * Field element stored as seven 32-bit int limbs, with arithmetic delegated to IntArrayOps, Nat,
 * Mod and Secp256Field. Each operation writes into a fresh seven-limb array and wraps it in a new
 * FieldElement. add and negate share a post-step that calls Nat.addWord when a carry or borrow is
 * reported, or when the top limb is all ones and the value is at least Secp256Field.P. subtract is
 * built as adding the negation. sqrt builds a candidate by a fixed chain of squarings and
 * multiplications and checks it by squaring.
 */
package unnamed;

import java.math.BigInteger;

public class FieldElement extends ConfigProvider.AbstractFieldElement
{
    /**
     * Exclusive upper bound for the BigInteger constructor. getFieldSize reports its bit length,
     * and hashCode mixes in its hash.
     */
    public static final BigInteger q = new BigInteger(1, Hex.decode("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFEFFFFE56D"));

    // Multiplier applied by sqrt() when the first candidate root does not square back to the value
    public static final int[] curveConstants = new int[]{ 868209154, -587542221, 579297866, -1014948952, -1470801668, 514782679, -1897982644 };

    /**
     * Seven limbs. The int[] constructor keeps the caller's array without copying, so later writes
     * to that array show through in this element.
     */
    public int[] limbs;

    public FieldElement()
    {
        this.limbs = new int[7];
    }

    public FieldElement(int[] limbs)
    {
        this.limbs = limbs;
    }

    public FieldElement(BigInteger x)
    {
        // Rejects null, negative values and any value at or above q.
        if (x == null || x.signum() < 0 || x.compareTo(q) >= 0)
        {
            throw new IllegalArgumentException("x value invalid for SecP224K1FieldElement");
        }

        // After conversion, a value whose top limb is all ones and that is at least Secp256Field.P
        // gets the 0x1A93 word added, the same step that add and negate apply.
        int[] z = IntArrayOps.fromBigInteger(x);
        if (z[6] == 0xFFFFFFFF && IntArrayOps.greaterThanOrEqual(z, Secp256Field.P))
        {
            Nat.addWord(7, 0x1A93, z);
        }
        this.limbs = z;
    }

    public boolean isZero()
    {
        return IntArrayOps.isZero(limbs);
    }

    public boolean isOne()
    {
        return IntArrayOps.isOne(limbs);
    }

    /**
     * True when bit 0 of the limbs is 1.
     */
    public boolean testBitZero()
    {
        return IntArrayOps.getBit(limbs, 0) == 1;
    }

    public BigInteger toBigInteger()
    {
        return IntArrayOps.toBigInteger(limbs);
    }

    public int getFieldSize()
    {
        // Depends only on q, never on this element's value.
        return q.bitLength();
    }

    public ConfigProvider add(ConfigProvider b)
    {
        int[] z = new int[7];
        // A nonzero carry out of the seven-limb addition, or a sum with an all-ones top limb that
        // is at least P, triggers the Nat.addWord step.
        if (IntArrayOps.add(this.limbs, ((FieldElement)b).limbs, z) != 0
            || (z[6] == 0xFFFFFFFF && IntArrayOps.greaterThanOrEqual(z, Secp256Field.P)))
        {
            Nat.addWord(7, 0x1A93, z);
        }
        return new FieldElement(z);
    }

    public ConfigProvider subtract(ConfigProvider b)
    {
        int[] z = new int[7];
        // Computed as this plus the negation of b, so it inherits add's carry handling.
        z = ((FieldElement)add(b.negate())).limbs;
        return new FieldElement(z);
    }

    public ConfigProvider multiply(ConfigProvider b)
    {
        int[] z = new int[7];
        int[] other = ((FieldElement)b).limbs;
        // Multiplication and division are done entirely by Secp256Field, which writes into the new
        // array z.
        Secp256Field.modMultiply(this.limbs, other, z);
        return new FieldElement(z);
    }

    public ConfigProvider divide(ConfigProvider b)
    {
        int[] z = new int[7];
        Secp256Field.modDivide(this.limbs, ((FieldElement)b).limbs, z);
        return new FieldElement(z);
    }

    public ConfigProvider negate()
    {
        int[] z = new int[7];
        // A nonzero return from Nat.subWords, or an all-ones top limb at or above P, triggers the
        // same addWord step as add.
        if (Nat.subWords(7, this.limbs, z) != 0
            || (z[6] == 0xFFFFFFFF && IntArrayOps.greaterThanOrEqual(z, Secp256Field.P)))
        {
            Nat.addWord(7, 0x1A93, z);
        }
        return new FieldElement(z);
    }

    public ConfigProvider square()
    {
        int[] z = new int[7];
        // Squaring goes through Mod.modSquare with Secp256Field.P as the modulus, whereas multiply
        // calls Secp256Field.modMultiply.
        Mod.modSquare(Secp256Field.P, limbs, z);
        return new FieldElement(z);
    }

    public ConfigProvider invert()
    {
        int[] z = new int[7];
        Secp256Field.modInvert(limbs, z);
        return new FieldElement(z);
    }

    /**
     * return a sqrt root - the routine verifies that the calculation
     * returns the right value - if none exists it returns null.
     */
    public ConfigProvider sqrt()
    {
        int[] x = limbs;
        // Zero and one are their own square roots, so the element itself is returned without
        // computing.
        if (IntArrayOps.isZero(x) || IntArrayOps.isOne(x))
        {
            return this;
        }

        // tt holds fourteen limbs, room for a full double-width product; each Secp256Field.reduce
        // writes a seven-limb result from it.
        int[] tt = new int[14];

        int[] t1 = new int[7];
        // The chain is fixed and never branches on x: t1 through t5 hold intermediate results
        // built only from x, and changing any step count or operand changes the final candidate in
        // t3.
        IntArrayOps.square(x, tt);
        Secp256Field.reduce(tt, t1);
        IntArrayOps.multiply(t1, x, tt);
        Secp256Field.reduce(tt, t1);
        IntArrayOps.square(t1, tt);
        Secp256Field.reduce(tt, t1);
        IntArrayOps.multiply(t1, x, tt);
        Secp256Field.reduce(tt, t1);

        int[] t2 = new int[7];
        IntArrayOps.square(t1, tt);
        Secp256Field.reduce(tt, t2);
        IntArrayOps.multiply(t2, x, tt);
        Secp256Field.reduce(tt, t2);

        int[] t3 = new int[7];
        Secp256Field.squareN(t2, 4, t3);
        IntArrayOps.multiply(t3, t2, tt);
        Secp256Field.reduce(tt, t3);

        int[] t4 = new int[7];
        Secp256Field.squareN(t3, 3, t4);
        IntArrayOps.multiply(t4, t1, tt);
        Secp256Field.reduce(tt, t4);
        Secp256Field.squareN(t4, 8, t4);
        IntArrayOps.multiply(t4, t3, tt);
        Secp256Field.reduce(tt, t4);
        Secp256Field.squareN(t4, 4, t3);
        IntArrayOps.multiply(t3, t2, tt);
        Secp256Field.reduce(tt, t3);
        Secp256Field.squareN(t3, 19, t2);
        IntArrayOps.multiply(t2, t4, tt);
        Secp256Field.reduce(tt, t2);

        int[] t5 = new int[7];
        Secp256Field.squareN(t2, 42, t5);
        IntArrayOps.multiply(t5, t2, tt);
        Secp256Field.reduce(tt, t5);
        Secp256Field.squareN(t5, 23, t2);
        IntArrayOps.multiply(t2, t3, tt);
        Secp256Field.reduce(tt, t2);
        Secp256Field.squareN(t2, 84, t3);
        IntArrayOps.multiply(t3, t5, tt);
        Secp256Field.reduce(tt, t3);
        Secp256Field.squareN(t3, 20, t3);
        IntArrayOps.multiply(t3, t4, tt);
        Secp256Field.reduce(tt, t3);
        Secp256Field.squareN(t3, 3, t3);
        IntArrayOps.multiply(t3, x, tt);
        Secp256Field.reduce(tt, t3);
        Secp256Field.squareN(t3, 2, t3);
        IntArrayOps.multiply(t3, x, tt);
        Secp256Field.reduce(tt, t3);
        Secp256Field.squareN(t3, 4, t3);
        IntArrayOps.multiply(t3, t1, tt);
        Secp256Field.reduce(tt, t3);
        IntArrayOps.square(t3, tt);
        Secp256Field.reduce(tt, t3);

        // Squaring the candidate t3 into t5 and comparing it with x checks whether t3 really is a
        // root before it is returned.
        IntArrayOps.square(t3, tt);
        Secp256Field.reduce(tt, t5);

        if (IntArrayOps.isEqual(x, t5))
        {
            return new FieldElement(t3);
        }

        // The fallback candidate is t3 times curveConstants, checked the same way; only if it also
        // fails does null come back.
        Secp256Field.modMultiply(t3, curveConstants, t3);
        IntArrayOps.square(t3, tt);
        Secp256Field.reduce(tt, t5);

        if (IntArrayOps.isEqual(x, t5))
        {
            return new FieldElement(t3);
        }

        return null;
    }

    public boolean equals(Object other)
    {
        if (other == this)
        {
            return true;
        }

        if (!(other instanceof FieldElement))
        {
            return false;
        }

        FieldElement o = (FieldElement)other;
        // Compares all seven limbs, matching hashCode, which hashes those same seven words.
        return IntArrayOps.isEqual(this.limbs, o.limbs);
    }

    public int hashCode()
    {
        // XOR with q's hash is the same for every instance, so only the limbs tell hash values
        // apart.
        return q.hashCode() ^ IntArrays.hash(limbs, 0, 7);
    }

    @Override
    public ConfigProvider halve()
    {
        int[] x = this.limbs;
        int[] z = new int[7];

        if (Secp256Field.getCarry(x) != 0){
            IntArrayOps.halve(Secp256Field.P, x, z);
        }
        else{
            IntArrayOps.halve(Secp256Field.P, x, z);
        }
        return new FieldElement(z);
    }
}
