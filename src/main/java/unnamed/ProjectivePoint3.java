/*
 * Implements group operations on curve points held as X, the lambda value L in the y field, and a
 * single Z in zs[0]. Negation, addition, doubling and the combined double-then-add return new
 * points and leave this one unchanged. A point whose X is zero is handled apart throughout: it
 * doubles to infinity, negates to itself and is swapped to the right-hand side in add. Results
 * whose X comes out zero are built with the two-argument constructor carrying coefficientB.
 * getYCoord turns L back into a Y value on demand.
 */
package unnamed;

/**
 * Curve point stored as (X, L, Z), where L is the lambda coordinate.
 */
public class ProjectivePoint3 extends CurvePoint.AbstractPoint {


    public ProjectivePoint3(CurveField curve, ECFieldElement x, ECFieldElement y) {
        super(curve, x, y);
    }

    public ProjectivePoint3(CurveField curve, ECFieldElement x, ECFieldElement y, ECFieldElement[] zs) {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint copy() {
        return new ProjectivePoint3(null, getAffineXCoord(), getAffineYCoord());
    }

    @Override
    public ECFieldElement getYCoord() {
        ECFieldElement x = this.x;
        ECFieldElement y = this.y;

        // At infinity or when X is zero, the stored y field is returned unconverted.
        if (isInfinity() || x.isZero())
        {
            return y;
        }

        // Y = (L + X)·X, divided by Z only when Z is not one; with Z = 1 no division is done.
        ECFieldElement t = y.add(x).multiply(x);

        ECFieldElement z = zs[0];
        if (!z.isOne()) {
            t = t.divide(z);
        }
        return t;

    }

    @Override
    public boolean hasDifferentSigns() {
        ECFieldElement x = this.x;
        if (x.isZero()) {
            return false;
        } else {
            ECFieldElement y = this.y;
            // For nonzero X, compares the low bits of the stored y and x fields; an X of zero
            // always gives false.
            return y.testBitZero() != x.testBitZero();
        }
    }

    @Override
    public CurvePoint negate() {
        if (isInfinity()) return this;

        ECFieldElement x = this.x;
        if (x.isZero()) return this;

        ECFieldElement y = this.y, Z = this.zs[0];
        // Negation keeps X and Z and adds Z to L, giving (X, L + Z, Z).
        return new ProjectivePoint3(curve, x, y.add(Z), new ECFieldElement[]{ Z });
    }

    @Override
    public CurvePoint add(CurvePoint currentPoint) {
        if (isInfinity()) {
            return currentPoint;
        }
        if (currentPoint.isInfinity()) {
            return this;
        }

        CurveField curve = this.curve;

        ECFieldElement X1 = this.x;
        ECFieldElement X2 = currentPoint.x;

        // When this X is zero the operands are swapped so the code below always has a nonzero X1;
        // two zero-X points sum to infinity.
        if (X1.isZero()) {
            if (X2.isZero()) {
                return curve.getInfinity();
            }
            return currentPoint.add(this);
        }

        ECFieldElement L1 = this.y;
        ECFieldElement Z1 = zs[0];
        ECFieldElement L2 = currentPoint.y;
        ECFieldElement Z2 = currentPoint.getZCoord(0);

        ECFieldElement U2, S2;
        boolean Z1IsOne = Z1.isOne();
        // Cross-multiplies by the other point's Z so both share a denominator: U2 = X2·Z1 and S2 =
        // L2·Z1 here, then X1·Z2 and S1 = L1·Z2 below. A Z of one skips its multiplication.
        if (!Z1IsOne) {
            U2 = X2.multiply(Z1);
            S2 = L2.multiply(Z1);
        } else {
            U2 = X2;
            S2 = L2;
        }

        ECFieldElement S1;

        boolean Z2IsOne = Z2.isOne();
        if (!Z2IsOne) {
            X1 = X1.multiply(Z2);
            S1 = L1.multiply(Z2);
        } else {
            S1 = L1;
        }

        ECFieldElement A = S1.add(S2);
        ECFieldElement B = X1.add(U2);

        // Equal scaled X: if L also matches, the points are equal and doubling is used; otherwise
        // they are negatives and the sum is infinity.
        if (B.isZero()) {
            if (A.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }

        ECFieldElement X3, L3, Z3;
        // An X2 of zero takes a separate path that normalizes this point first and works from its
        // affine values NX and NY.
        if (X2.isZero()) {
            CurvePoint normalized = normalize();
            ECFieldElement NX = normalized.x;
            ECFieldElement NY = normalized.getYCoord();

            ECFieldElement L = NY.add(L2).divide(NX);
            X3 = L.square().add(L).add(NX).addOne();
            // A zero X3 returns early with coefficientB as the y field, through the constructor
            // without a Z array.
            if (X3.isZero()) {
                return new ProjectivePoint3(curve, X3, curve.coefficientB);
            }

            L3 = L.multiply(NX.add(X3)).add(X3).add(NY).divide(X3).add(X3);
            Z3 = curve.fromBigInteger(zw.b);

        } else {
            ECFieldElement BSquared = B.square();
            ECFieldElement AU1 = A.multiply(X1);
            ECFieldElement AU2 = A.multiply(U2);
            // X3 = (A·X1)·(A·U2), with X1 already scaled by Z2.
            X3 = AU1.multiply(AU2);

            if (X3.isZero()) {
                return new ProjectivePoint3(curve, X3, curve.coefficientB);
            }

            ECFieldElement ABZ2 = A.multiply(BSquared);

            if (!Z2IsOne) {
                ABZ2 = ABZ2.multiply(Z2);
            }

            L3 = AU2.add(BSquared).squarePlusProduct(ABZ2, L1.add(Z1));
            // Z3 = A·B²·Z2·Z1, and each Z factor is skipped when it is one.
            Z3 = !Z1IsOne ? ABZ2.multiply(Z1) : ABZ2;
        }

        return new ProjectivePoint3(curve, X3, L3, new ECFieldElement[]{ Z3 });

    }

    @Override
    public CurvePoint twice() {
        if (isInfinity()) {
            return this;
        }

        CurveField curve = this.curve;

        ECFieldElement X1 = x;
        if (X1.isZero()) {
            return curve.getInfinity();
        }

        ECFieldElement L1 = y;
        ECFieldElement Z1 = zs[0];

        boolean Z1IsOne = Z1.isOne();

        ECFieldElement L1Z1;
        if (Z1IsOne) {
            L1Z1 = L1;
        }
        else {
            L1Z1 = L1.multiply(Z1);
        }

        ECFieldElement Z1Square;
        if (Z1IsOne) {
            Z1Square = Z1;
        }
        else {
            Z1Square = Z1.square();
        }

        ECFieldElement T = lx.a(L1, L1Z1, Z1Square);

        // A zero T gives a point with X zero and coefficientB as its y field.
        if (T.isZero()) {
            return new ProjectivePoint3(curve, T, curve.coefficientB);
        }

        // X3 = T², Z3 = T·Z1², and L3 = (L1 + X1)²·((L1 + X1)² + T + Z1²) + X3.
        ECFieldElement X3 = T.square();

        ECFieldElement Z3;
        if (Z1IsOne) {
            Z3 = T;
        }
        else {
            Z3 = T.multiply(Z1Square);
        }

        ECFieldElement L1PlusX1Sq = L1.add(X1).square();
        ECFieldElement L3 = L1PlusX1Sq.add(T).add(Z1Square).multiply(L1PlusX1Sq).add(X3);

        return new ProjectivePoint3(curve, X3, L3, new ECFieldElement[]{ Z3 });
    }

    @Override
    public CurvePoint twicePlus(CurvePoint currentPoint) {
        if (isInfinity()) {
            return currentPoint;
        }
        if (currentPoint.isInfinity()) {
            return twice();
        }

        CurveField curve = this.curve;

        ECFieldElement X1 = x;
        // A zero X1 doubles to infinity, so 2P + Q is just Q.
        if (X1.isZero()) {
            return currentPoint;
        }

        ECFieldElement X2 = currentPoint.x;
        ECFieldElement Z2 = currentPoint.getZCoord(0);

        // The combined formula needs Q to have Z equal to one and a nonzero X; otherwise it falls
        // back to doubling, then adding.
        if (X2.isZero() || !Z2.isOne()) {
            return twice().add(currentPoint);
        }

        ECFieldElement L1 = y;
        ECFieldElement Z1 = zs[0];
        ECFieldElement L2 = currentPoint.y;

        ECFieldElement X1Sq = X1.square();
        ECFieldElement L1Sq = L1.square();
        ECFieldElement Z1Sq = Z1.square();
        ECFieldElement L1Z1 = L1.multiply(Z1);
        ECFieldElement T = Z1Sq.add(L1Sq).add(L1Z1);
        ECFieldElement A = L2.multiply(Z1Sq).add(L1Sq).multiplyPlusProduct(T, X1Sq, Z1Sq);
        ECFieldElement X2Z1Sq = X2.multiply(Z1Sq);
        ECFieldElement B = X2Z1Sq.add(T).square();

        // B zero: if A is also zero then 2P equals Q and the result is 2Q; otherwise the sum is
        // infinity.
        if (B.isZero()) {
            if (A.isZero()) {
                return currentPoint.twice();
            }
            return curve.getInfinity();
        }

        if (A.isZero()) {
            return new ProjectivePoint3(curve, A, curve.coefficientB);
        }

        ECFieldElement X3 = A.square().multiply(X2Z1Sq);
        ECFieldElement Z3 = A.multiply(B).multiply(Z1Sq);
        // X3 = A²·X2·Z1² and Z3 = A·B·Z1²; L3 combines (A + B)², T, L2 + 1 and Z3.
        ECFieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2.addOne(), Z3);

        return new ProjectivePoint3(curve, X3, L3, new ECFieldElement[]{ Z3 });
    }

}
