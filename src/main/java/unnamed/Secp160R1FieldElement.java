/*
 * Represents a prime-field element as five 32-bit int limbs, with the modulus held as the
 * BigInteger prime and as SecP160R1Field.P. Each arithmetic method allocates a fresh five-int
 * array, has SecP160R1Field, IntArithmetic or Nat224Square fill it, and wraps it in a new element.
 * Division and inversion both use an inverse modulo P. sqrt runs a fixed chain of squarings and
 * multiplications, then checks the candidate by squaring it back.
 */
package unnamed;

public class Secp160R1FieldElement extends ECFieldElement.AbstractFp
{
    /**
     * Five 32-bit words holding the value; the int[] constructor keeps the given array itself
     * rather than a copy.
     */
    public int[] limbs;

    public static final java.math.BigInteger prime =
            new java.math.BigInteger(1,
                    HexCodec.decodeString("FFFFFFFFFFFFFFFFFFFFFFFFFFFFFFFF7FFFFFFF")
            );

    public Secp160R1FieldElement() {
        super();
        this.limbs = new int[5];
    }

    public Secp160R1FieldElement(int[] limbs) {
        super();
        this.limbs = limbs;
    }

    public Secp160R1FieldElement(java.math.BigInteger value) {
        super();
        // Rejects null, negative values and values not below prime, so every element built from a
        // BigInteger lies in [0, prime).
        if ((value == null || value.signum() < 0) || value.compareTo(prime) >= 0) {
            throw new IllegalArgumentException("x value invalid for SecP160R1FieldElement");
        }
        int[] x = IntArithmetic.fromBigInteger(value);
        // The gte check against P runs only when the top limb is -1, with all 32 bits set; subFrom
        // is applied with P only if that check passes.
        if (x[4] == -1) {
            int[] p = SecP160R1Field.P;
            if (IntArithmetic.gte(x, p)) {
                IntArithmetic.subFrom(p, x);
            }
        }
        limbs = x;
    }

    @Override
    public ECFieldElement add(ECFieldElement b) {
        int[] a = new int[5];
        SecP160R1Field.add(this.limbs, ((Secp160R1FieldElement) b).limbs, a);
        return new Secp160R1FieldElement(a);
    }

    @Override
    public ECFieldElement addOne() {
        int[] a = new int[5];
        // Increments with ArrayOps.inc. A carry out of the fifth limb, or a result with top limb
        // -1 that is at least P, is corrected by adding a single word constant through
        // ArrayOps.addWordTo.
        if ((ArrayOps.inc(5, this.limbs, a) != 0) ||
                ((a[4] == -1) && IntArithmetic.gte(a, SecP160R1Field.P))) {
            ArrayOps.addWordTo(5, -2147483647, a);
        }
        return new Secp160R1FieldElement(a);
    }

    @Override
    public ECFieldElement subtract(ECFieldElement b) {
        int[] a = new int[5];
        SecP160R1Field.subtract(this.limbs, ((Secp160R1FieldElement) b).limbs, a);
        return new Secp160R1FieldElement(a);
    }

    @Override
    public ECFieldElement multiply(ECFieldElement b) {
        int[] a = new int[5];
        SecP160R1Field.multiply(this.limbs, ((Secp160R1FieldElement) b).limbs, a);
        return new Secp160R1FieldElement(a);
    }

    @Override
    public ECFieldElement divide(ECFieldElement b) {
        int[] a = new int[5];
        // Division is the inverse of b modulo P multiplied by this element, reusing the scratch
        // array a for input and output.
        Nat224Square.invert(SecP160R1Field.P, ((Secp160R1FieldElement) b).limbs, a);
        SecP160R1Field.multiply(a, this.limbs, a);
        return new Secp160R1FieldElement(a);
    }

    @Override
    public ECFieldElement negate() {
        int[] c = new int[5];
        int[] nc = this.limbs;
        // Zero maps to P − P, which is zero, rather than to P itself; any other value v becomes P
        // − v.
        if ((SecP160R1Field.isZero(nc) != 0)) {
            int[] p = SecP160R1Field.P;
            IntArithmetic.sub(p, p, c);
        } else {
            IntArithmetic.sub(SecP160R1Field.P, nc, c);
        }
        return new Secp160R1FieldElement(c);
    }

    @Override
    public ECFieldElement square() {
        int[] a = new int[5];
        int[] nca = this.limbs;
        SecP160R1Field.square(nca, a);
        return new Secp160R1FieldElement(a);
    }

    @Override
    public ECFieldElement invert() {
        int[] nc = this.limbs;
        int[] c = new int[5];
        Nat224Square.invert(SecP160R1Field.P, nc, c);
        return new Secp160R1FieldElement(c);
    }

    @Override
    public ECFieldElement sqrt() {
        // Returns null when this element has no square root
        int[] a = this.limbs;
        // Zero and one are their own square roots and are returned unchanged.
        if (IntArithmetic.isZero(a)
                || IntArithmetic.isOne(a)) {
            return this;
        }
        int[] x = new int[5];
        int[] b = new int[5];
        int[] tt1 = new int[10];
        int[] t1 = new int[5];
        // A fixed sequence of squarings and multiplications computes a candidate root in b. Each
        // ten-word product in tt1 is reduced back into five words before the next step.
        IntArithmetic.square(a, tt1);
        SecP160R1Field.reduce(tt1, t1);
        IntArithmetic.mul(t1, a, tt1);
        SecP160R1Field.reduce(tt1, t1);
        SecP160R1Field.squareN(t1, 2, b);
        IntArithmetic.mul(b, t1, tt1);
        SecP160R1Field.reduce(tt1, b);
        SecP160R1Field.squareN(b, 4, t1);
        IntArithmetic.mul(t1, b, tt1);
        SecP160R1Field.reduce(tt1, t1);
        SecP160R1Field.squareN(t1, 8, b);
        IntArithmetic.mul(b, t1, tt1);
        SecP160R1Field.reduce(tt1, b);
        SecP160R1Field.squareN(b, 16, t1);
        IntArithmetic.mul(t1, b, tt1);
        SecP160R1Field.reduce(tt1, t1);
        SecP160R1Field.squareN(t1, 32, b);
        IntArithmetic.mul(b, t1, tt1);
        SecP160R1Field.reduce(tt1, b);
        SecP160R1Field.squareN(b, 64, t1);
        IntArithmetic.mul(t1, b, tt1);
        SecP160R1Field.reduce(tt1, t1);
        IntArithmetic.square(t1, tt1);
        SecP160R1Field.reduce(tt1, b);
        IntArithmetic.mul(b, a, tt1);
        SecP160R1Field.reduce(tt1, b);
        // Here squareN writes its output into its own input array b.
        SecP160R1Field.squareN(b, 29, b);
        IntArithmetic.square(b, tt1);
        SecP160R1Field.reduce(tt1, x);
        // Squares b into x; the root is returned only when x equals this value.
        return IntArithmetic.eq(a, x) ? new Secp160R1FieldElement(b) : null;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Secp160R1FieldElement)) {
            return false;
        }
        Secp160R1FieldElement rhs = (Secp160R1FieldElement) obj;
        // Elements are equal when all limbs match; prime is a shared constant and is not compared.
        return IntArithmetic.eq(this.limbs, rhs.limbs);
    }

    @Override
    public boolean testBitZero() {
        // Tests bit 0 of the limb array, which is whether the stored integer is odd.
        return IntArithmetic.getBit(this.limbs, 0) == 1;
    }

    @Override
    public java.math.BigInteger toBigInteger() {
        return IntArithmetic.toBigInteger(this.limbs);
    }

    @Override
    public int getFieldSize() {
        return prime.bitLength();
    }

    @Override
    public int hashCode() {
        // Mixes the constant prime's hash with a hash of the five limbs, so equal limbs give equal
        // hashes, as equals requires.
        return prime.hashCode() ^ ByteArrays.hashCode(this.limbs, 0, 5);
    }

    @Override
    public boolean isOne() {
        return IntArithmetic.isOne(this.limbs);
    }

    @Override
    public boolean isZero() {
        return IntArithmetic.isZero(this.limbs);
    }

}
