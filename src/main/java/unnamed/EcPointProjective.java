/*
 * Negates, adds, doubles and computes 2P+Q on a prime-field curve whose coordinates are six 32-bit
 * words. Coordinates are weighted so that affine x = X/Z² and y = Y/Z³, which lets add and twice
 * work without field inversions. Each operation works in scratch int arrays through
 * ModularArithmetic and ArrayOps, folding carries back with reduce or reduce32. Results are new
 * points; infinity and reference-equal operands are handled before any arithmetic.
 */
package unnamed;

/**
 * Point on a prime-field elliptic curve, kept in X, Y, Z coordinates with six-word field values.
 */
public class EcPointProjective
        extends CurvePoint.CurvePointBase {

    /**
     * @see CurvePoint.CurvePointBase#CurvePointBase(CurveField, FieldElement, FieldElement)
     */
    public EcPointProjective(CurveField curve, FieldElement x, FieldElement y) {
        super(curve, x, y);
    }

    /**
     * @see CurvePoint.CurvePointBase#CurvePointBase(CurveField, FieldElement, FieldElement, FieldElement[])
     */
    public EcPointProjective(CurveField curve, FieldElement x, FieldElement y, FieldElement[] zs) {
        super(curve, x, y, zs);
    }

    /**
     * @see CurvePoint#copyDetached()
     */
    @Override
    public CurvePoint copyDetached() {
        return new EcPointProjective(null, getAffineX(), getAffineY());
    }

    /**
     * @see CurvePoint#negate()
     */
    @Override
    public CurvePoint negate() {
        if (isInfinity()) {
            return this;
        }

        // -(X:Y:Z) = (X : -Y : Z)
        return new EcPointProjective(curve, x, y.negate(), zs);
    }

    /**
     * @see CurvePoint#add(CurvePoint)
     */
    @Override
    public CurvePoint add(CurvePoint b) {
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return this;
        }
        // Only the same object goes straight to twice here. An equal point held in another object
        // is caught below, when both H and R are zero.
        if (this == b) {
            return twice();
        }

        CurveField curve = this.curve;
        PrimeFieldElement X1 = (PrimeFieldElement) x, Y1 = (PrimeFieldElement) y;
        PrimeFieldElement X2 = (PrimeFieldElement) b.x, Y2 = (PrimeFieldElement) b.getYCoord();
        PrimeFieldElement Z1 = (PrimeFieldElement) zs[0];
        PrimeFieldElement Z2 = (PrimeFieldElement) b.getZCoord(0);

        int[] tt1 = new int[12];
        int[] t2 = new int[6];
        int[] t3 = new int[6];
        int[] t4 = new int[6];

        boolean Z1IsOne = Z1.isOne();
        int[] U2, S2;
        // With Z1 equal to one, the other point's coordinates are used directly. Otherwise U2 =
        // X2·Z1² goes in t2 and S2 = Y2·Z1³ goes in t3.
        if (Z1IsOne) {
            U2 = X2.values;
            S2 = Y2.values;
        } else {
            ModularArithmetic.square(Z1.values, t3);
            ModularArithmetic.multiply(t3, X2.values, t2);
            ModularArithmetic.multiply(t3, Z1.values, t3);
            ModularArithmetic.multiply(t3, Y2.values, t3);
            U2 = t2;
            S2 = t3;
        }

        boolean Z2IsOne = Z2.isOne();
        int[] U1, S1;
        // Symmetric step: U1 = X1·Z2² goes in tt1 and S1 = Y1·Z2³ goes in t4, or X1 and Y1 are
        // used themselves when Z2 is one.
        if (Z2IsOne) {
            U1 = X1.values;
            S1 = Y1.values;
        } else {
            ModularArithmetic.square(Z2.values, t4);
            ModularArithmetic.multiply(t4, X1.values, tt1);
            ModularArithmetic.multiply(t4, Z2.values, t4);
            ModularArithmetic.multiply(t4, Y1.values, t4);
            U1 = tt1;
            S1 = t4;
        }

        int[] H = new int[6];
        ModularArithmetic.subtract(U1, U2, H);
        // R is kept in t2.
        ModularArithmetic.subtract(S1, S2, t2);
        // H = 0 means equal x coordinates. If R is also zero the points coincide and are doubled;
        // otherwise they are inverses and sum to infinity.
        if (ArrayOps.isZero(H)) {
            if (ArrayOps.isZero(t2)) {
                return twice();
            }
            return curve.getInfinity();
        }

        // HSquared is kept in t3.
        int[] HSquaredExt = new int[12];
        ArrayOps.square(H, HSquaredExt);
        ModularArithmetic.reduce(HSquaredExt, t3);

        // The remaining steps compute the usual Jacobian sum: X3 = R² − H³ − 2V, Y3 = R·(V − X3) −
        // S1·H³ and Z3 = H·Z1·Z2, where G first holds H³ and V = U1·H².
        int[] G = new int[6];
        int[] GExt = new int[12];
        ArrayOps.multiply(t3, H, GExt);
        ModularArithmetic.reduce(GExt, G);

        // V = HSquared * U1, kept in t3.
        int[] VExt = new int[12];
        ArrayOps.multiply(t3, U1, VExt);
        ModularArithmetic.reduce(VExt, t3);

        // G = -G
        if (ModularArithmetic.checkZero(G) != 0) {
            int[] prime = ModularArithmetic.prime;
            ArrayOps.subtract(prime, prime, G);
        } else {
            ArrayOps.subtract(ModularArithmetic.prime, G, G);
        }
        ArrayOps.multiply(S1, G, tt1);
        // tt1 now holds the wide product S1·(−H³). G is then reused for the combination with 2V
        // that is subtracted from R².
        ModularArithmetic.reduce32(ArrayOps.add(t3, t3, G), G);

        PrimeFieldElement X3 = new PrimeFieldElement(t4);
        int[] RSquaredExt = new int[12];
        ArrayOps.square(t2, RSquaredExt);
        ModularArithmetic.reduce(RSquaredExt, t4);
        ModularArithmetic.subtract(X3.values, G, X3.values);

        PrimeFieldElement Y3 = new PrimeFieldElement(G);
        // When V − X3 borrows, the fixed word correction brings the result back into field range.
        if (ArrayOps.subtract(t3, X3.values, G) != 0) {
            ArrayOps.subtractWordFrom(6, 4553, G);
        }
        // Adds R·(V − X3) into the wide tt1. On carry out, or when tt1 is at or above the extended
        // prime, primeExtInv is added to wrap it back before the final reduce.
        if (ArrayOps.multiplyAddTo(Y3.values, t2, tt1) != 0 || tt1[11] == -1 && ArrayOps.greaterOrEqual(12, tt1, ModularArithmetic.primeExt)) {
            int[] primeExtInv = ModularArithmetic.primeExtInv;
            if (ArrayOps.addTo(primeExtInv.length, primeExtInv, tt1) != 0) {
                ArrayOps.incrementAt(12, tt1, primeExtInv.length);
            }
        }
        ModularArithmetic.reduce(tt1, Y3.values);

        PrimeFieldElement Z3 = new PrimeFieldElement(H);
        // The Z1 and Z2 factors are skipped when they equal one, so two inputs with Z = 1 give Z3
        // = H.
        if (!Z1IsOne) {
            ModularArithmetic.multiply(H, Z1.values, H);
        }
        if (!Z2IsOne) {
            ModularArithmetic.multiply(Z3.values, Z2.values, Z3.values);
        }

        FieldElement[] zs = { Z3 };
        return new EcPointProjective(curve, X3, Y3, zs);
    }

    /**
     * @see CurvePoint#twicePlus(CurvePoint)
     */
    @Override
    public CurvePoint twicePlus(CurvePoint b) {
        if (this == b) {
            // For the same object, 3P is formed as 2P + P. If P is infinity or has y = 0, then 2P
            // is infinity and the result is P itself.
            return (isInfinity() || y.isZero()) ? this : twice().add(this);
        }
        if (isInfinity()) {
            return b;
        }
        if (b.isInfinity()) {
            return twice();
        }

        if (y.isZero()) {
            return b;
        }

        return twice().add(b);
    }

    /**
     * @see CurvePoint#twice()
     */
    @Override
    public CurvePoint twice() {
        if (isInfinity()) {
            return this;
        }

        CurveField curve = this.curve;
        PrimeFieldElement Y1 = (PrimeFieldElement) y;
        // A point with y = 0 is its own inverse, so doubling it gives infinity.
        if (Y1.isZero()) {
            return curve.getInfinity();
        }

        PrimeFieldElement X1 = (PrimeFieldElement) x;
        PrimeFieldElement Z1 = (PrimeFieldElement) zs[0];

        int[] y1Squared = new int[6];
        // Doubling formulas: with M built from X1², S = 4·X1·Y1² and T = 8·Y1⁴, the code gives X3
        // = M² − 2S, Y3 = M·(S − X3) − T and Z3 = 2·Y1·Z1.
        ModularArithmetic.square(Y1.values, y1Squared);

        int[] t1 = new int[6];
        int[] t1Ext = new int[12];
        ArrayOps.square(y1Squared, t1Ext);
        ModularArithmetic.reduce(t1Ext, t1);

        int[] t2 = new int[6];
        ModularArithmetic.square(X1.values, t2);
        ModularArithmetic.reduce32(ArrayOps.add(t2, t2, t2), t2);
        ModularArithmetic.multiply(y1Squared, X1.values, y1Squared);
        ModularArithmetic.reduce32(ArrayOps.shiftUpBits(6, y1Squared, 2, 0), y1Squared);

        int[] t3 = new int[6];
        ModularArithmetic.reduce32(ArrayOps.shiftUpBitsTo(6, t1, 3, 0, t3), t3);

        PrimeFieldElement x3 = new PrimeFieldElement(t1);
        int[] x3Ext = new int[12];
        ArrayOps.square(t2, x3Ext);
        ModularArithmetic.reduce(x3Ext, t1);
        ModularArithmetic.subtract(x3.values, y1Squared, x3.values);
        ModularArithmetic.subtract(x3.values, y1Squared, x3.values);

        PrimeFieldElement y3 = new PrimeFieldElement(y1Squared);
        if (ArrayOps.subtract(y1Squared, x3.values, y1Squared) != 0) {
            ArrayOps.subtractWordFrom(6, 4553, y1Squared);
        }
        int[] y3Ext = new int[12];
        ArrayOps.multiply(y3.values, t2, y3Ext);
        ModularArithmetic.reduce(y3Ext, y3.values);
        ModularArithmetic.subtract(y3.values, t3, y3.values);

        PrimeFieldElement z3 = new PrimeFieldElement(t2);
        // Doubling Y1 by a one-bit shift may carry out or reach the prime. The added word then
        // brings it below the prime before the Z1 factor is applied.
        if (ArrayOps.shiftUpBit(6, Y1.values, 0, t2) != 0 || t2[5] == -1 && ArrayOps.greaterOrEqualFixed(t2, ModularArithmetic.prime)) {
            ArrayOps.addWordTo(6, 4553, t2);
        }

        if (!Z1.isOne()) {
            ModularArithmetic.multiply(z3.values, Z1.values, z3.values);
        }

        return new EcPointProjective(curve, x3, y3, new FieldElement[]{ z3 });
    }

}
