/*
 * Point arithmetic in Jacobian coordinates on a curve over a prime field, with each field value
 * held as a five-int word array. add and twice work on the raw words through FieldOps,
 * IntArithmetic and ArrayOps, reducing ten-int products back to five ints, and return a new point
 * or one of their inputs. addAdaptive computes 2·this + other by combining twice() and add(), with
 * infinity and a zero y handled first.
 */
package unnamed;

/**
 * Elliptic curve points over GF(p)
 */
public class ProjectivePoint extends CurvePoint.CurvePointBase {

  public ProjectivePoint(CurveField curve, FieldElement x, FieldElement y) {
    super(curve, x, y);
  }

  public ProjectivePoint(CurveField curve, FieldElement x, FieldElement y,
      FieldElement[] zs) {
    super(curve, x, y, zs);
  }

  @Override
  public CurvePoint copyPoint() {
    return new ProjectivePoint(null, getAffineX(), getAffineY());
  }

  @Override
  public CurvePoint negate() {
    if (isInfinity()) {
      return this;
    }

    // Negating y alone is enough, because x and the Z values carry over unchanged.
    return new ProjectivePoint(this.curve, this.x, this.y.negate(), this.zs);
  }

  @Override
  public CurvePoint add(CurvePoint other) {
    if (isInfinity()) {
      return other;
    }
    if (other.isInfinity()) {
      return this;
    }
    // The same object means doubling; points that are equal in value but are different objects are
    // caught later through H and R.
    if (this == other) {
      return twice();
    }

    CurveField curve = this.curve;

    FpFieldElement X1 = (FpFieldElement) this.x, Y1 = (FpFieldElement) this.y;
    FpFieldElement X2 = (FpFieldElement) other.x, Y2 = (FpFieldElement) other.getRawY();

    FpFieldElement Z1 = (FpFieldElement) this.zs[0];
    FpFieldElement Z2 = (FpFieldElement) other.getRawZ(0);

    int[] tt1 = new int[10];
    int[] t2 = new int[5];
    int[] t3 = new int[5];
    int[] t4 = new int[5];

    // a Z equal to one lets the other point's coordinates be used unscaled
    final boolean Z1IsOne = Z1.isOne();
    // U2 = X2·Z1² and S2 = Y2·Z1³ bring the other point to this point's scale; when Z1 is one they
    // are simply X2 and Y2.
    int[] U2, S2;
    if (Z1IsOne) {
      U2 = X2.words;
      S2 = Y2.words;
    } else {
      FieldOps.square(Z1.words, t3);
      FieldOps.multiply(t3, X2.words, t2);
      FieldOps.multiply(t3, Z1.words, t3);
      FieldOps.multiply(t3, Y2.words, t3);
      U2 = t2;
      S2 = t3;
    }

    final boolean Z2IsOne = Z2.isOne();
    int[] U1, S1;
    // In the same way, U1 = X1·Z2² and S1 = Y1·Z2³, and both are skipped when Z2 is one.
    if (Z2IsOne) {
      U1 = X1.words;
      S1 = Y1.words;
    } else {
      FieldOps.square(Z2.words, t4);
      FieldOps.multiply(t4, X1.words, tt1);
      FieldOps.multiply(t4, Z2.words, t4);
      FieldOps.multiply(t4, Y1.words, t4);
      U1 = tt1;
      S1 = t4;
    }

    int[] H = new int[5];
    // H = U1 − U2, and R = S1 − S2 (kept in t2), compare the two points at a common scale.
    FieldOps.subtract(U1, U2, H);
    FieldOps.subtract(S1, S2, t2);

    // A zero H means equal x: if R is also zero the points are equal and are doubled, otherwise
    // they are negatives and the sum is infinity.
    if (IntArithmetic.isZero(H)) {
      if (IntArithmetic.isZero(t2)) {
        return twice();
      }
      return curve.getInfinity();
    }

    int[] hSquaredExt = new int[10];
    // t3 = H², then G = H³, and t3 is reused for V = U1·H².
    IntArithmetic.square(H, hSquaredExt);
    FieldOps.reduce(hSquaredExt, t3);

    int[] G = new int[5];
    int[] gExt = new int[10];
    IntArithmetic.mul(t3, H, gExt);
    FieldOps.reduce(gExt, G);

    int[] vExt = new int[10];
    IntArithmetic.mul(t3, U1, vExt);
    FieldOps.reduce(vExt, t3);

    // G becomes −H³, tt1 holds S1·(−H³) unreduced, and G is then rebuilt as 2V − H³.
    FieldOps.negate(G, G);
    IntArithmetic.mul(S1, G, tt1);

    FieldOps.reduceCarry(IntArithmetic.addBothTo(t3, t3, G), G);

    FpFieldElement X3 = new FpFieldElement(t4);
    int[] rSquaredExt = new int[10];
    // X3 = R² − G, that is R² − 2V + H³ with this sign of H.
    IntArithmetic.square(t2, rSquaredExt);
    FieldOps.reduce(rSquaredExt, t4);
    FieldOps.subtract(X3.words, G, X3.words);

    FpFieldElement Y3 = new FpFieldElement(G);
    // When V − X3 borrows, subWordFrom corrects the raw difference before it is multiplied.
    if (IntArithmetic.sub(t3, X3.words, G) != 0) {
      ArrayOps.subWordFrom(5, 21389, G);
    }
    // Y3 = R·(V − X3) + S1·(−H³), accumulated in the ten-int tt1 and reduced once.
    FieldOps.multiplyAddToExt(Y3.words, t2, tt1);
    FieldOps.reduce(tt1, Y3.words);

    // Z3 = H·Z1·Z2, with each factor skipped when its Z is one.
    FpFieldElement Z3 = new FpFieldElement(H);
    if (!Z1IsOne) {
      FieldOps.multiply(H, Z1.words, H);
    }
    if (!Z2IsOne) {
      FieldOps.multiply(Z3.words, Z2.words, Z3.words);
    }

    final FieldElement[] zs = {Z3};

    return new ProjectivePoint(curve, X3, Y3, zs);
  }

  @Override
  public CurvePoint twice() {
    if (isInfinity()) {
      return this;
    }

    CurveField curve = this.curve;

    FpFieldElement Y1 = (FpFieldElement) y;
    // A zero y gives a vertical tangent, so the double is infinity.
    if (Y1.isZero()) {
      return curve.getInfinity();
    }

    FpFieldElement X1 = (FpFieldElement) this.x, Z1 = (FpFieldElement) zs[0];

    int[] t1 = new int[5];
    int[] t2 = new int[5];
    int[] Y1Squared = new int[5];
    FieldOps.square(Y1.words, Y1Squared);

    int[] T = new int[5];
    int[] tExt = new int[10];
    IntArithmetic.square(Y1Squared, tExt);
    FieldOps.reduce(tExt, T);

    final boolean Z1IsOne = Z1.isOne();
    int[] Z1Squared = Z1.words;
    if (!Z1IsOne) {
      FieldOps.square(Z1Squared, t2);
      Z1Squared = t2;
    }

    // M = 3·(X1 − Z1²)·(X1 + Z1²), the doubling slope term for a curve with a = −3.
    FieldOps.subtract(X1.words, Z1Squared, t1);
    FieldOps.add(X1.words, Z1Squared, t2);
    int[] mExt = new int[10];
    IntArithmetic.mul(t2, t1, mExt);
    FieldOps.reduce(mExt, t2);
    FieldOps.reduceCarry(IntArithmetic.addBothTo(t2, t2, t2), t2);

    // S = 4·X1·Y1² comes from a two-bit shift, and 8·Y1⁴ goes into t1 by a three-bit shift, with
    // each shift's carry reduced back.
    FieldOps.multiply(Y1Squared, X1.words, Y1Squared);
    FieldOps.reduceCarry(ArrayOps.shiftUpBits(5, Y1Squared, 2, 0), Y1Squared);
    FieldOps.reduceCarry(ArrayOps.shiftUpBitsInto(5, T, 3, 0, t1), t1);

    // X3 = M² − 2S, computed by subtracting S twice.
    FpFieldElement X3 = new FpFieldElement(T);
    int[] xExt = new int[10];
    IntArithmetic.square(t2, xExt);
    FieldOps.reduce(xExt, T);
    FieldOps.subtract(X3.words, Y1Squared, X3.words);
    FieldOps.subtract(X3.words, Y1Squared, X3.words);

    // Y3 = M·(S − X3) − 8·Y1⁴, with the same borrow correction as in add.
    FpFieldElement Y3 = new FpFieldElement(Y1Squared);
    if (IntArithmetic.sub(Y1Squared, X3.words, Y1Squared) != 0) {
      ArrayOps.subWordFrom(5, 21389, Y1Squared);
    }
    int[] yExt = new int[10];
    IntArithmetic.mul(Y3.words, t2, yExt);
    FieldOps.reduce(yExt, Y3.words);
    FieldOps.subtract(Y3.words, t1, Y3.words);

    // Z3 = 2·Y1·Z1, with the Z1 factor skipped when it is one.
    FpFieldElement Z3 = new FpFieldElement(t2);
    FieldOps.twice(Y1.words, t2);
    if (!Z1IsOne) {
      FieldOps.multiply(Z3.words, Z1.words, Z3.words);
    }

    return new ProjectivePoint(curve, X3, Y3, new FieldElement[]{Z3});
  }

  // twice() plus other, with shortcuts for infinity and a zero y
  @Override
  public CurvePoint addAdaptive(CurvePoint other) {
    // For the same point the result is 3P: infinity stays itself, and a zero y makes 2P infinity,
    // so 3P is P.
    if (this == other) {
      return (isInfinity() || y.isZero()) ? this : twice().add(this);
    }

    if (isInfinity()) {
      return other;
    }
    if (other.isInfinity()) {
      return twice();
    }

    // A zero y here makes twice() infinity, so the sum is just other.
    if (y.isZero()) {
      return other;
    }

    return twice().add(other);
  }
}
