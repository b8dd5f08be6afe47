/*
 * Point arithmetic over the P-384 prime field in Jacobian coordinates, where (X, Y, Z) stands for
 * the affine point (X/Z², Y/Z³). add and twice work directly on the 12-int limb arrays of
 * SecP384R1FieldElement through P384Field, Arith384 and ArrayOps. Scratch arrays are reused as
 * outputs, and the result point is built around them. addOrDouble combines the two to compute
 * 2·this + b, and negate and copy derive new points from existing coordinates.
 */
package unnamed;

public class F2mPointAffine extends CurvePoint.CurvePointBase {
    @Override
    public CurvePoint add(CurvePoint b) {
        // Infinity is the identity, so an infinite operand returns the other one unchanged.
        if (isInfinity()) {
            return b;
        }

        if (b.isInfinity()) {
            return this;
        }

        // Only the same reference is caught here; equal but distinct points are caught later, when
        // H and R are both zero.
        if (this == b) {
            return twice();
        }

        CurveField curve = this.curve;

        SecP384R1FieldElement X1 = (SecP384R1FieldElement) this.x,
                Y1 = (SecP384R1FieldElement) this.y;
        SecP384R1FieldElement X2 = (SecP384R1FieldElement) b.x,
                Y2 = (SecP384R1FieldElement) b.y;

        SecP384R1FieldElement Z1 = (SecP384R1FieldElement) this.zs[0];
        SecP384R1FieldElement Z2 = (SecP384R1FieldElement) b.getZ(0);

        // tt1 and tt2 hold 24-int double-width products, and t3 and t4 hold 12-int reduced values.
        // All four are reused as outputs below, so their contents change meaning as the method
        // proceeds.
        int[] tt1 = new int[24];
        int[] tt2 = new int[24];
        int[] t3 = new int[12];
        int[] t4 = new int[12];

        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        // With Z1 = 1, b's coordinates are used as they are; otherwise U2 = X2·Z1² and S2 =
        // Y2·Z1³.
        if (Z1IsOne) {
            U2 = X2.limbs;
            S2 = Y2.limbs;
        } else {
            P384Field.square(Z1.limbs, t3);
            P384Field.multiply(t3, X2.limbs, tt2);
            P384Field.multiply(t3, Z1.limbs, t3);
            P384Field.multiply(t3, Y2.limbs, t3);
            U2 = tt2;
            S2 = t3;
        }

        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        // Likewise U1 = X1·Z2² and S1 = Y1·Z2³, or X1 and Y1 directly when Z2 is 1.
        if (Z2IsOne) {
            U1 = X1.limbs;
            S1 = Y1.limbs;
        } else {
            P384Field.square(Z2.limbs, t4);
            P384Field.multiply(t4, X1.limbs, tt1);
            P384Field.multiply(t4, Z2.limbs, t4);
            P384Field.multiply(t4, Y1.limbs, t4);
            U1 = tt1;
            S1 = t4;
        }

        int[] H = new int[12];
        // H = U1 − U2 and R = S1 − S2 compare the two points once they share a common scale.
        P384Field.subtract(U1, U2, H);
        int[] R = new int[12];
        P384Field.subtract(S1, S2, R);
        // Zero H means equal affine x. If R is also zero the points are equal and are doubled;
        // otherwise they are negatives and the sum is infinity.
        if (ArrayOps.isZero(12, H)) {
            if (ArrayOps.isZero(12, R)) {
                return twice();
            }
            return curve.getInfinity();
        }

        int[] HSquared = t3;
        int[] hSquaredExt = new int[24];
        // H² is squared into a wide buffer and reduced into t3.
        Arith384.square(H, hSquaredExt);
        P384Field.reduce(hSquaredExt, HSquared);

        int[] G = new int[12];
        int[] gExt = new int[24];
        // G = H²·H, negated below.
        Arith384.mul(HSquared, H, gExt);
        P384Field.reduce(gExt, G);

        // V reuses the H² array and becomes U1·H², because H² is not read again.
        int[] V = HSquared;
        P384Field.multiply(HSquared, U1, V);

        // negate G modulo the field prime
        if (P384Field.isZero(G) != 0) {
            int[] prime = P384Field.PRIME;
            ArrayOps.sub(12, prime, prime, G);
        } else {
            ArrayOps.sub(12, P384Field.PRIME, G, G);
        }

        // tt1 = S1·G as an unreduced wide product, to which R·(V − X3) is added later.
        Arith384.mul(S1, G, tt1);
        // G gains 2·V, and reduce32 folds the word carry back in.
        P384Field.reduce32(ArrayOps.addBothTo(12, V, V, G), G);

        // X3 is built in t4: first R², then R² − G.
        SecP384R1FieldElement X3fe = new SecP384R1FieldElement(t4);
        int[] rSquaredExt = new int[24];
        Arith384.square(R, rSquaredExt);
        P384Field.reduce(rSquaredExt, t4);
        P384Field.subtract(X3fe.limbs, G, X3fe.limbs);

        // Y3 reuses G's array to hold V − X3. Its wide product with R is added to tt1, and a
        // single reduction then gives Y3.
        SecP384R1FieldElement Y3fe = new SecP384R1FieldElement(G);
        P384Field.subtract(V, X3fe.limbs, G);
        Arith384.mul(Y3fe.limbs, R, tt2);
        // sum of the two wide products, kept below the extended prime
        if (ArrayOps.add(24, tt1, tt2, tt1) != 0
                || tt1[23] == -1 && ArrayOps.gte(24, tt1, P384Field.PRIME_EXT)) {
            int[] primeExtInv = P384Field.PRIME_EXT_INV;
            if (ArrayOps.addTo(primeExtInv.length, primeExtInv, tt1) != 0) {
                ArrayOps.incAt(24, tt1, primeExtInv.length);
            }
        }
        P384Field.reduce(tt1, Y3fe.limbs);

        // Z3 = H·Z1·Z2 in H's own array, skipping each factor that is 1.
        SecP384R1FieldElement Z3fe = new SecP384R1FieldElement(H);
        if (!Z1IsOne) {
            P384Field.multiply(H, Z1.limbs, H);
        }
        if (!Z2IsOne) {
            P384Field.multiply(Z3fe.limbs, Z2.limbs, Z3fe.limbs);
        }

        ECFieldElement[] Z3 = new ECFieldElement[]{Z3fe};
        return new F2mPointAffine(curve, X3fe, Y3fe, Z3);
    }

    @Override
    public CurvePoint twice() {
        if (isInfinity()) {
            return this;
        }

        CurveField curve = this.curve;

        SecP384R1FieldElement Y1 = (SecP384R1FieldElement) this.y;
        // A point with Y = 0 is its own negative, so its double is infinity.
        if (Y1.isZero()) {
            return curve.getInfinity();
        }

        SecP384R1FieldElement X1 = (SecP384R1FieldElement) this.x;
        SecP384R1FieldElement Z1 = (SecP384R1FieldElement) this.zs[0];

        int[] t1 = new int[12];
        int[] t2 = new int[12];

        int[] Y1Squared = new int[12];
        // T = Y1⁴, obtained by squaring Y1² through a wide buffer.
        P384Field.square(Y1.limbs, Y1Squared);
        int[] T = new int[12];
        int[] tExt = new int[24];
        Arith384.square(Y1Squared, tExt);
        P384Field.reduce(tExt, T);

        boolean Z1IsOne = Z1.isOne();
        int[] Z1Squared = Z1.limbs;
        // Z1² is computed only when Z1 is not 1; otherwise Z1's limbs stand in for it.
        if (!Z1IsOne) {
            P384Field.square(Z1Squared, t2);
            Z1Squared = t2;
        }
        // M = 3·(X1 − Z1²)·(X1 + Z1²) = 3·X1² − 3·Z1⁴. The factor 3 comes from the addBothTo step
        // that adds M to itself twice.
        P384Field.subtract(X1.limbs, Z1Squared, t1);
        int[] M = t2;
        P384Field.add(X1.limbs, Z1Squared, M);
        int[] mExt = new int[24];
        Arith384.mul(M, t1, mExt);
        P384Field.reduce(mExt, M);
        P384Field.reduce32(ArrayOps.addBothTo(12, M, M, M), M);

        int[] S = Y1Squared;
        // S = 4·X1·Y1² is formed by a two-bit shift, and t1 = 8·Y1⁴ by a three-bit shift. reduce32
        // folds the shifted-out bits back in.
        P384Field.multiply(Y1Squared, X1.limbs, S);
        P384Field.reduce32(ArrayOps.shiftUpBits(12, S, 2, 0), S);
        P384Field.reduce32(ArrayOps.shiftUpBitsTo(12, T, 3, 0, t1), t1);

        // X3 = M² − 2·S, built in T's array, which is free once 8·Y1⁴ is in t1.
        SecP384R1FieldElement X3fe = new SecP384R1FieldElement(T);
        int[] x3Ext = new int[24];
        Arith384.square(M, x3Ext);
        P384Field.reduce(x3Ext, T);
        P384Field.subtract(X3fe.limbs, S, X3fe.limbs);
        P384Field.subtract(X3fe.limbs, S, X3fe.limbs);

        // Y3 = M·(S − X3) − 8·Y1⁴, built in S's array.
        SecP384R1FieldElement Y3fe = new SecP384R1FieldElement(S);
        P384Field.subtract(S, X3fe.limbs, S);
        int[] y3Ext = new int[24];
        Arith384.mul(Y3fe.limbs, M, y3Ext);
        P384Field.reduce(y3Ext, Y3fe.limbs);
        P384Field.subtract(Y3fe.limbs, t1, Y3fe.limbs);

        // Z3 = 2·Y1·Z1 in M's array, which is no longer needed once Y3 is done.
        SecP384R1FieldElement Z3fe = new SecP384R1FieldElement(M);
        // doubles Y1 into M modulo the field prime
        if (ArrayOps.shiftUpBit(12, Y1.limbs, 0, M) != 0 || M[11] == -1 && ArrayOps.gte(12, M, P384Field.PRIME)) {
            // Adding the inverse constant brings the doubled value back below the prime.
            P384Field.addPInvTo(M);
        }
        if (!Z1IsOne) {
            P384Field.multiply(Z3fe.limbs, Z1.limbs, Z3fe.limbs);
        }

        ECFieldElement[] Z3 = {Z3fe};
        return new F2mPointAffine(curve, X3fe, Y3fe, Z3);
    }

    /**
     * Computes 2·this + b. For the same reference this gives 3·this, or this itself when it is
     * infinity or has Y = 0.
     */
    @Override
    public CurvePoint addOrDouble(CurvePoint b) {
        if (this == b) {
            return !isInfinity() && !y.isZero() ?
                    twice().add(this) : this;
        }
        // An infinite this gives b; an infinite b leaves only 2·this.
        if (isInfinity()) {
            return b;
        } else if (b.isInfinity()) {
            return twice();
        }
        // Y = 0 makes 2·this infinity, so the sum is b.
        return y.isZero() ? b :
                twice().add(b);
    }

    public F2mPointAffine(
            CurveField curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public F2mPointAffine(
            CurveField curve,
            ECFieldElement x,
            ECFieldElement y,
            ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * The copy holds normalized coordinates and a null curve.
     */
    @Override
    public CurvePoint copy() {
        return new F2mPointAffine(null, getNormalizedX(), getNormalizedY());
    }

    @Override
    public CurvePoint negate() {
        if (isInfinity()) {
            return this;
        }

        // Only Y is negated; the Z array is shared with this point.
        return new F2mPointAffine(curve, x, y.negate(), zs);
    }
}
