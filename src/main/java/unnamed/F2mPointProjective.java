/*
 * Point arithmetic on a binary-field curve in lambda-projective form: x holds X, y holds L and
 * zs[0] holds Z, and getAffineY recovers the affine Y. Field addition stands in for subtraction,
 * so points are compared through sums. A point with X = 0 is its own negative and stores its Y
 * directly in L. Results with X = 0 are therefore built as (0, √b) with the two-argument
 * constructor.
 */
package unnamed;

public class F2mPointProjective extends CurvePoint.AbstractPoint {
    @Override
    public CurvePoint add(CurvePoint b) {
        if (isInfinity()) {
            return b;
        }

        if (b.isInfinity()) {
            return this;
        }

        CurveField curve = this.curve;

        ECFieldElement X1 = this.x;
        ECFieldElement X2 = b.x;

        // Two X = 0 operands are the same self-negating point, so their sum is infinity. With only
        // this at X = 0, the operands are swapped so that the X2 = 0 branch handles it.
        if (X1.isZero()) {
            if (X2.isZero()) {
                return curve.getInfinity();
            }
            return b.add(this);
        }

        ECFieldElement L1 = this.y, Z1 = this.zs[0];
        ECFieldElement L2 = b.y, Z2 = b.getZ(0);

        boolean Z1IsOne = Z1.isOne();
        ECFieldElement U2, S2;
        // The points are brought to a common scale: U2 = X2·Z1 and S2 = L2·Z1, and X1 and L1 are
        // scaled by Z2 below. Each step is skipped when its Z is 1.
        if (!Z1IsOne) {
            U2 = X2.multiply(Z1);
            S2 = L2.multiply(Z1);
        } else {
            U2 = X2;
            S2 = L2;
        }

        boolean Z2IsOne = Z2.isOne();
        ECFieldElement S1;
        if (!Z2IsOne) {
            X1 = X1.multiply(Z2);
            S1 = L1.multiply(Z2);
        } else {
            S1 = L1;
        }

        // A and B are zero exactly when the scaled L values or X values match.
        ECFieldElement A = S1.add(S2);
        ECFieldElement B = X1.add(U2);

        // Equal X with equal L means the same point, which is doubled; equal X with different L
        // means negatives, giving infinity.
        if (B.isZero()) {
            if (A.isZero()) {
                return twice();
            }
            return curve.getInfinity();
        }

        ECFieldElement X3, L3, Z3;
        // b has X = 0, so this point is normalized and the sum is formed from affine values,
        // giving Z3 = 1.
        if (X2.isZero()) {
            CurvePoint p = normalize();
            ECFieldElement normX = p.x;
            ECFieldElement normY = p.getAffineY();

            // The slope is (Y1 + Y2)/x1, taken from this point's affine values and b's Y.
            ECFieldElement L = normY.add(L2).divide(normX);

            X3 = FieldMath.squarePlus(L, L, normX).add(curve.coefA);
            // A sum with X = 0 is the point whose Y is √b.
            if (X3.isZero()) {
                return new F2mPointProjective(curve, X3, curve.coefB.sqrt());
            }

            L3 = L.multiply(normX.add(X3)).add(X3).add(normY).divide(X3).add(X3);
            Z3 = curve.fromBigInteger(BigIntegers.ONE);
        } else {
            // General case: B becomes (X1 + U2)², and the product of A·X1 and A·U2 gives X3.
            B = B.square();

            ECFieldElement AU1 = A.multiply(X1);
            ECFieldElement AU2 = A.multiply(U2);

            X3 = AU1.multiply(AU2);
            if (X3.isZero()) {
                return new F2mPointProjective(curve, X3, curve.coefB.sqrt());
            }

            ECFieldElement ABZ2 = A.multiply(B);
            if (!Z2IsOne) {
                ABZ2 = ABZ2.multiply(Z2);
            }

            L3 = AU2.add(B).squarePlusProduct(ABZ2, L1.add(Z1));

            // ABZ2 feeds both L3 and Z3, and Z3 = A·B·Z2·Z1, skipping factors equal to 1.
            Z3 = !Z1IsOne ? ABZ2.multiply(Z1) : ABZ2;
        }

        return new F2mPointProjective(curve, X3, L3, new ECFieldElement[]{Z3});
    }

    @Override
    public ECFieldElement getAffineY() {
        ECFieldElement X = this.x, L = this.y;
        // At infinity or at X = 0, L already holds Y.
        if (isInfinity() || X.isZero()) {
            return L;
        }

        // recover Y from the stored lambda value
        ECFieldElement Y = L.add(X).multiply(X);

        ECFieldElement Z = this.zs[0];
        // Divides by Z only when Z is not 1.
        return !Z.isOne() ? Y.divide(Z) : Y;
    }

    @Override
    public boolean isNegation() {
        ECFieldElement X = this.x;
        if (X.isZero()) {
            return false;
        }
        return y.testBitZero() != X.testBitZero();
    }

    @Override
    public CurvePoint twice() {
        if (isInfinity()) {
            return this;
        }

        CurveField curve = this.curve;

        ECFieldElement X1 = this.x;
        // X = 0 marks a self-negating point, whose double is infinity.
        if (X1.isZero()) {
            return curve.getInfinity();
        }

        ECFieldElement L1 = this.y, Z1 = this.zs[0];

        boolean Z1IsOne = Z1.isOne();
        // L1·Z1, Z1² and a·Z1² fall back to the unscaled values when Z1 is 1.
        ECFieldElement L1Z1 = Z1IsOne ? L1 : L1.multiply(Z1);
        ECFieldElement Z1Sq = Z1IsOne ? Z1 : Z1.square();
        ECFieldElement a = curve.coefA;
        ECFieldElement aZ1Sq = !Z1IsOne ? a.multiply(Z1Sq) : a;
        ECFieldElement T = FieldMath.squarePlus(L1, L1Z1, aZ1Sq);
        // T = 0 means the double has X = 0, so (0, √b) is returned.
        if (T.isZero()) {
            return new F2mPointProjective(curve, T, curve.coefB.sqrt());
        }

        // X3 = T² and Z3 = T·Z1².
        ECFieldElement X3 = T.square();
        ECFieldElement Z3 = Z1IsOne ? T : T.multiply(Z1Sq);

        ECFieldElement X1Z1 = !Z1IsOne ? X1.multiply(Z1) : X1;
        ECFieldElement L3 = X1Z1.squarePlusProduct(T, L1Z1).add(X3).add(Z3);

        return new F2mPointProjective(curve, X3, L3, new ECFieldElement[]{Z3});
    }

    /**
     * Computes 2·this + b with one combined formula, but only when b has Z = 1 and X ≠ 0. Every
     * other case doubles and then adds.
     */
    @Override
    public CurvePoint addOrDouble(CurvePoint b) {
        if (isInfinity()) {
            return b;
        } else if (b.isInfinity()) {
            return twice();
        }

        CurveField curve = this.curve;

        ECFieldElement X1 = this.x;
        // X1 = 0 makes 2·this infinity, so the sum is b.
        if (X1.isZero()) {
            return b;
        }

        ECFieldElement X2 = b.x, Z2 = b.getZ(0);
        if (X2.isZero() || !Z2.isOne()) {
            return twice().add(b);
        }

        ECFieldElement L1 = this.y, Z1 = this.zs[0];
        ECFieldElement L2 = b.y;

        ECFieldElement X1Sq = X1.square();
        ECFieldElement L1Sq = L1.square();
        ECFieldElement Z1Sq = Z1.square();
        ECFieldElement L1Z1 = L1.multiply(Z1);

        // T is the same doubling term that twice uses, here reused to form A and B.
        ECFieldElement T = curve.coefA.multiply(Z1Sq).add(L1Sq).add(L1Z1);
        ECFieldElement L2plus1 = L2.addOne();
        ECFieldElement A = curve.coefA.add(L2plus1).multiply(Z1Sq).add(L1Sq).multiplyPlusProduct(T, X1Sq, Z1Sq);
        ECFieldElement X2Z1Sq = X2.multiply(Z1Sq);
        ECFieldElement B = X2Z1Sq.add(T).square();

        // B = 0 with A = 0 means 2·this equals b, so the result is 2·b. B = 0 alone means 2·this =
        // −b, so the sum is infinity.
        if (B.isZero()) {
            if (A.isZero()) {
                return b.twice();
            }
            return curve.getInfinity();
        }

        // A = 0 gives a result with X = 0, returned as (0, √b).
        if (A.isZero()) {
            return new F2mPointProjective(curve, A, curve.coefB.sqrt());
        }

        // X3 = A²·X2·Z1² and Z3 = A·B·Z1².
        ECFieldElement X3 = A.square().multiply(X2Z1Sq);
        ECFieldElement Z3 = A.multiply(B).multiply(Z1Sq);
        ECFieldElement L3 = A.add(B).square().multiplyPlusProduct(T, L2plus1, Z3);

        return new F2mPointProjective(curve, X3, L3, new ECFieldElement[]{Z3});
    }


    public F2mPointProjective(CurveField curve, ECFieldElement x,
                              ECFieldElement y) {
        super(curve, x, y);
    }

    public F2mPointProjective(CurveField curve, ECFieldElement u, ECFieldElement v,
                              ECFieldElement[] ecFieldElements) {
        super(curve, u, v, ecFieldElements);
    }


    /**
     * The copy drops the curve and keeps normalized coordinates.
     */
    @Override
    public CurvePoint copy() {
        return new F2mPointProjective(null, getNormalizedX(), getNormalizedY());
    }

    @Override
    public CurvePoint negate() {
        // Negation adds Z to L and keeps X and Z; a point with X = 0 is returned as its own
        // negative.
        if (isInfinity()) {
            return this;
        }
        ECFieldElement X = this.x;
        if (X.isZero()) {
            return this;
        }

        ECFieldElement L = this.y;
        ECFieldElement Z = this.zs[0];

        return new F2mPointProjective(
                curve, X, L.add(Z), new ECFieldElement[]{Z});
    }
}
