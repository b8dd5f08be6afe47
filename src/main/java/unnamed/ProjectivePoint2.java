/*
 * Implements addition, doubling and a combined double-then-add for a curve point in Jacobian-style
 * projective form, with a single Z coordinate in zs[0]. add scales both points to a common Z,
 * takes the differences h and r, and builds x3, y3 and z3 from them, falling back to twice when
 * the points coincide. addIfDistinct composes twice and add. All arithmetic runs on raw int limb
 * arrays, and 14-word scratch arrays hold double-width products before reduction.
 */
package unnamed;

// Curve point whose field elements are held as 7-word (224-bit) limb arrays.
public class ProjectivePoint2 extends CurvePoint.CurvePointBase {
    public ProjectivePoint2(Curve curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public ProjectivePoint2(Curve curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint detach() {
        // Keeps only the raw x and y, with no curve and no Z coordinates.
        return new ProjectivePoint2(null, getRawXCoord(), getRawYCoord());
    }

    @Override
    public CurvePoint add(CurvePoint b) {
        // Infinity acts as the identity. Passing the same object routes to twice, whose formula
        // differs from the general one.
        if (isInfinity())
            return b;
        if (b.isInfinity())
            return this;
        if (this == b)
            return twice();

        final Curve curve = this.curve;
        FieldElement x1 = (FieldElement) this.x;
        FieldElement y1 = (FieldElement) this.y;
        FieldElement x2 = (FieldElement) b.x;
        FieldElement y2 = (FieldElement) b.getY();
        FieldElement z1 = (FieldElement) zs[0];
        FieldElement z2 = (FieldElement) b.getZCoord(0);

        int[] tempExt = new int[14];
        int[] temp1 = new int[7];
        int[] temp2 = new int[7];
        int[] temp3 = new int[7];

        // Bring the other point's coordinates to this point's Z
        boolean z1IsOne = z1.isOne();
        // When z1 is 1, x2 and y2 are used directly. Otherwise u2 = x2·z1² and s2 = y2·z1³, with
        // temp2 carrying the running power of z1.
        int[] u2;
        int[] s2;
        if (z1IsOne) {
            u2 = x2.limbs;
            s2 = y2.limbs;
        } else {
            FieldMath.square(z1.limbs, temp2);
            FieldMath.multiply(temp2, x2.limbs, temp1);
            FieldMath.multiply(temp2, z1.limbs, temp2);
            FieldMath.multiply(temp2, y2.limbs, temp2);
            u2 = temp1;
            s2 = temp2;
        }

        // Bring this point's coordinates to the other point's Z
        boolean z2IsOne = z2.isOne();
        // u1 lands in tempExt, which is reused later as the y3 accumulator once u1 is no longer
        // read.
        int[] u1;
        int[] s1;
        if (z2IsOne) {
            u1 = x1.limbs;
            s1 = y1.limbs;
        } else {
            FieldMath.square(z2.limbs, temp3);
            FieldMath.multiply(temp3, x1.limbs, tempExt);
            FieldMath.multiply(temp3, z2.limbs, temp3);
            FieldMath.multiply(temp3, y1.limbs, temp3);
            u1 = tempExt;
            s1 = temp3;
        }

        int[] h = new int[7];
        FieldMath.subtract(u1, u2, h);
        int[] r = temp1;
        FieldMath.subtract(s1, s2, r);

        // With h zero and r zero, the points are equal and are doubled. With h zero and r nonzero,
        // they are negatives of each other and the sum is infinity.
        if (BigIntOps.isZero(h)) {
            if (BigIntOps.isZero(r)) {
                return twice();
            }
            return curve.getInfinity();
        }

        // temp2 becomes h², then g becomes h³, then temp2 is overwritten with v = h²·u1.
        int[] hSquaredExt = new int[14];
        BigIntOps.square(h, hSquaredExt);
        FieldMath.reduce(hSquaredExt, temp2);

        int[] g = new int[7];
        int[] gExt = new int[14];
        BigIntOps.multiply(temp2, h, gExt);
        FieldMath.reduce(gExt, g);

        int[] vExt = new int[14];
        BigIntOps.multiply(temp2, u1, vExt);
        FieldMath.reduce(vExt, temp2);

        if (FieldMath.carry(g) != 0) {
            int[] modulus = FieldMath.modulus;
            BigIntOps.addWithCarry(modulus, modulus, g);
        } else {
            BigIntOps.addWithCarry(FieldMath.modulus, g, g);
        }

        // tempExt takes the double-width product s1·g, and g is then reused for 2v, with any carry
        // folded back by reduceCarry.
        BigIntOps.multiply(s1, g, tempExt);
        FieldMath.reduceCarry(BigIntOps.add(temp2, temp2, g), g);

        // r² is reduced into temp3, the array given to x3, and 2v is then subtracted, so x3 = r² −
        // 2v.
        FieldElement x3 = new FieldElement(temp3);
        int[] rSquaredExt = new int[14];
        BigIntOps.square(r, rSquaredExt);
        FieldMath.reduce(rSquaredExt, temp3);
        int[] x3Limbs = x3.limbs;
        FieldMath.subtract(x3Limbs, g, x3Limbs);

        // y3 starts from g, combining v with x3 and adding the word 6803 on a carry. Its product
        // with r is accumulated into tempExt before the final reduction into y3.
        FieldElement y3 = new FieldElement(g);
        if (BigIntOps.addWithCarry(temp2, x3.limbs, g) != 0) {
            ArrayOps.addWord(7, 6803, g);
        }
        // If the accumulation overflows, or its top word is all ones and it reaches the extended
        // modulus, the complement is added in and the carry is propagated from the complement's
        // length.
        if (BigIntOps.multiplyAdd(y3.limbs, r, tempExt) != 0
                || tempExt[13] == -1 && ArrayOps.greaterOrEqual(14, tempExt, FieldMath.extendedModulus)) {
            int[] complement = FieldMath.extendedModulusComplement;
            if (ArrayOps.addTo(complement.length, complement, tempExt) != 0) {
                ArrayOps.incrementAt(14, tempExt, complement.length);
            }
        }
        FieldMath.reduce(tempExt, y3.limbs);

        // z3 = h·z1·z2, and each factor is skipped when its Z is 1.
        FieldElement z3 = new FieldElement(h);
        if (!z1IsOne) {
            FieldMath.multiply(h, z1.limbs, h);
        }
        if (!z2IsOne) {
            int[] z3Limbs = z3.limbs;
            FieldMath.multiply(z3Limbs, z2.limbs, z3Limbs);
        }

        ECFieldElement[] zCoords = {z3};
        return new ProjectivePoint2(curve, x3, y3, zCoords);
    }

    @Override
    public CurvePoint twice() {
        if (isInfinity())
            return this;

        final Curve curve = this.curve;
        FieldElement y1 = (FieldElement) this.y;
        // A point with y zero is its own negative, so its double is infinity.
        if (y1.isZero())
            return curve.getInfinity();

        FieldElement x1 = (FieldElement) this.x;
        FieldElement z1 = (FieldElement) this.zs[0];

        // Builds t = y1⁴, m from x1² added to itself, s = 4·x1·y1² by a two-bit shift, and t8 =
        // 8·y1⁴ by a three-bit shift, folding each carry back. s reuses the y1² array.
        int[] y1Squared = new int[7];
        FieldMath.square(y1.limbs, y1Squared);

        int[] t = new int[7];
        int[] tExt = new int[14];
        BigIntOps.square(y1Squared, tExt);
        FieldMath.reduce(tExt, t);

        int[] m = new int[7];
        FieldMath.square(x1.limbs, m);
        FieldMath.reduceCarry(BigIntOps.add(m, m, m), m);

        int[] s = y1Squared;
        FieldMath.multiply(y1Squared, x1.limbs, s);
        FieldMath.reduceCarry(ArrayOps.shiftLeft(7, s, 2, 0), s);

        int[] t8 = new int[7];
        FieldMath.reduceCarry(ArrayOps.shiftLeftInto(7, t, 3, 0, t8), t8);

        // x3 reuses t's array once t8 is formed: x3 = m² − s − s.
        FieldElement x3 = new FieldElement(t);
        int[] mSquaredExt = new int[14];
        BigIntOps.square(m, mSquaredExt);
        FieldMath.reduce(mSquaredExt, t);
        int[] x3Limbs = x3.limbs;
        FieldMath.subtract(x3Limbs, s, x3Limbs);
        int[] x3LimbsAgain = x3.limbs;
        FieldMath.subtract(x3LimbsAgain, s, x3LimbsAgain);

        FieldElement y3 = new FieldElement(s);
        if (BigIntOps.addWithCarry(s, x3.limbs, s) != 0) {
            ArrayOps.addWord(7, 6803, s);
        }
        int[] y3Limbs = y3.limbs;
        int[] y3Ext = new int[14];
        BigIntOps.multiply(y3Limbs, m, y3Ext);
        FieldMath.reduce(y3Ext, y3Limbs);
        int[] y3LimbsAgain = y3.limbs;
        FieldMath.subtract(y3LimbsAgain, t8, y3LimbsAgain);

        FieldElement z3 = new FieldElement(m);
        // z3 is 2·y1, a one-bit shift into m's array, which is free once y3 has used m. 6803 is
        // added when the shift overflows or reaches the modulus, and the result is then multiplied
        // by z1.
        if (ArrayOps.shiftLeftOneBit(7, y1.limbs, 0, m) != 0
                || m[6] == -1 && BigIntOps.greaterOrEqual(m, FieldMath.modulus)) {
            ArrayOps.addWordTo(7, 6803, m);
        }

        if (!z1.isOne()) {
            int[] z3Limbs = z3.limbs;
            FieldMath.multiply(z3Limbs, z1.limbs, z3Limbs);
        }

        return new ProjectivePoint2(curve, x3, y3, new ECFieldElement[]{z3});
    }

    @Override
    public CurvePoint addIfDistinct(CurvePoint b) {
        // Returns twice this point plus b. When b is this same object the result is three times
        // the point. When y is zero the double is infinity, so the result is just b.
        if (this == b)
            return !isInfinity() && !y.isZero() ? twice().add(this) : this;
        if (isInfinity())
            return b;
        if (b.isInfinity())
            return twice();
        if (y.isZero())
            return b;
        return twice().add(b);
    }

    @Override
    public CurvePoint normalize() {
        // Infinity has no affine form, so it is returned as is.
        if (isInfinity())
            return this;
        return super.normalize();
    }
}
