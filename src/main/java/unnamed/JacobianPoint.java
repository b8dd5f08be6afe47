/*
 * Implements negation, addition, doubling and 2P + Q for a curve over a 160-bit prime field.
 * Coordinates are five 32-bit limbs, and points are kept in Jacobian form: the affine point is
 * (X/Z², Y/Z³), with Z in zs[0]. add and twice cast coordinates to Secp160R1FieldElement and work
 * on limb arrays, using Secp160R1Field for modular steps and IntArithmetic for 10-word products
 * that are reduced afterwards. Scratch arrays are reused between steps, so step order matters.
 */
package unnamed;

// Point on a 160-bit prime curve in Jacobian coordinates.
public class JacobianPoint
    extends CurvePoint.CurvePointBase
{
    /**
     * @param curve The curve to use.
     * @param x The x-coordinate (in projective form).
     * @param y The y-coordinate (in projective form).
     */
    public JacobianPoint(CurveField curve, FieldElement x, FieldElement y)
    {
        super(curve, x, y);
    }

    public JacobianPoint(CurveField curve, FieldElement x, FieldElement y,
        FieldElement[] zs)
    {
        super(curve, x, y, zs);
    }

    @Override
    public CurvePoint copy()
    {
        // The copy is rebuilt from the affine coordinates with a null curve argument, so it
        // carries no Z.
        return new JacobianPoint(null, getAffineXCoord(), getAffineYCoord());
    }

    /**
     * <code>Q = -P</code>
     * @see CurvePoint#negate()
     */
    @Override
    public CurvePoint negate()
    {
        // -(X, Y, Z) is (X, -Y, Z) in Jacobian form, and infinity is its own negative.
        return isInfinity()
            ? this
            : new JacobianPoint( this . curve, this.x, this.y . negate(), zs );
    }

    @Override
    public CurvePoint add( CurvePoint b )
    {
        if (this.isInfinity())
        {
            return b;
        }
        if (b.isInfinity())
        {
            return this;
        }

        // This is a reference check only; a distinct object for the same point is caught when H
        // and R are both zero.
        if (this == b)
        {
            return twice();
        }

        final CurveField curve = this.curve;
        final Secp160R1FieldElement X1 = (Secp160R1FieldElement) this.x, Y1 = (Secp160R1FieldElement) this.y,
                X2 = (Secp160R1FieldElement) b.x, Y2 = (Secp160R1FieldElement) b.getYCoord();

        final Secp160R1FieldElement Z1 = (Secp160R1FieldElement) zs[0];
        final Secp160R1FieldElement Z2 = (Secp160R1FieldElement) b.getZCoord( 0 );

        final int[] tt1 = new int[10];
        final int[]
                t2 = new int[5],
                t3 = new int[5],
                t4 = new int[5];

        // Unless Z1 is one, b is scaled to this point: t3 = Z1², U2 = X2·Z1², then t3 = Z1³ and S2
        // = Y2·Z1³.
        final boolean Z1IsOne = Z1.isOne();
        int[] U2 = X2.limbs, S2 = Y2.limbs;
        if ( ! Z1IsOne)
        {
            Secp160R1Field.square( Z1.limbs, t3 );
            Secp160R1Field.multiply( t3, X2.limbs, t2 );
            Secp160R1Field.multiply( t3, Z1.limbs, t3);
            Secp160R1Field.multiply( t3, Y2.limbs , t3 );
            U2 = t2;
            S2 = t3;
        }

        // Likewise U1 = X1·Z2² goes into tt1 and S1 = Y1·Z2³ into t4. Both arrays are overwritten
        // later, so every read of U1 and S1 must come first.
        final boolean Z2IsOne = Z2.isOne();
        int[] U1 = X1.limbs, S1 = Y1.limbs;
        if ( ! Z2IsOne)
        {
            Secp160R1Field.square( Z2.limbs, t4 );
            Secp160R1Field.multiply( t4, X1.limbs, tt1 );
            Secp160R1Field.multiply( t4, Z2.limbs, t4 );
            Secp160R1Field.multiply( t4, Y1.limbs, t4);
            U1 = tt1;
            S1 = t4;
        }

        final int[] H = new int[5];
        Secp160R1Field.subtract( U1, U2, H );

        // R reuses t2, which may hold U2, so H = U1 - U2 has to be taken first.
        final int[] R = t2;
        Secp160R1Field.subtract( S1, S2, R );

        // Equal x means the points are either equal, which needs doubling, or negatives of each
        // other, which gives infinity.
        if (IntArithmetic.isZero( H ))
        {
            if (IntArithmetic.isZero( R ))
            {
                return twice();
            }
            return curve.getInfinity();
        }

        // HSquared takes t3, since S2 is spent. Then G = H³ and V = H²·U1, with V read before t3
        // and tt1 are reused.
        final int[] HSquared = t3;
        final int[] HSquaredWide = new int[10];
        IntArithmetic.square( H, HSquaredWide );
        Secp160R1Field.reduce( HSquaredWide, HSquared );

        final int[] G = new int[5];
        final int[] GWide = new int[10];
        IntArithmetic.multiply( HSquared, H, GWide );
        Secp160R1Field.reduce( GWide, G );

        final int[] V = t3;
        final int[] VWide = new int[10];
        IntArithmetic.multiply( HSquared, U1, VWide );
        Secp160R1Field.reduce( VWide, V );

        // G = -G mod P
        if (Secp160R1Field.isZero(G) != 0)
        {
            // P - P keeps a zero G at zero; P - 0 would give P, which is out of range.
            IntArithmetic.subtract( Secp160R1Field.P, Secp160R1Field.P, G );
        }
        else
        {
            IntArithmetic.subtract( Secp160R1Field.P, G, G );
        }

        // tt1 = S1·(-H³) is taken before t4 is overwritten. G then becomes 2V - H³.
        IntArithmetic.multiply( S1, G, tt1 );
        Secp160R1Field.reduceCarry( IntArithmetic.addBothTo( V, V, G ), G );

        // X3 = R² - G = R² + H³ - 2V.
        final Secp160R1FieldElement X3 = new Secp160R1FieldElement(t4);
        final int[] RSquaredWide = new int[10];
        IntArithmetic.square(R, RSquaredWide);
        Secp160R1Field.reduce(RSquaredWide, t4);
        Secp160R1Field.subtract(X3.limbs, G, X3.limbs);

        final Secp160R1FieldElement Y3 = new Secp160R1FieldElement(G);
        Secp160R1Field.subtract(V, X3.limbs, G);

        // tt1 += (V - X3)·R gives Y3 = R·(V - X3) - S1·H³. If this overflows or reaches PExt,
        // adding PExtInv brings it below PExt before the reduce.
        if (IntArithmetic.multiplyAddTo(Y3.limbs, R, tt1) != 0
                || (tt1[9] == -1 && ArrayOps.gte(10, tt1, Secp160R1Field.PExt)))
        {
            final int[] pExtInv = Secp160R1Field.PExtInv;
            if (ArrayOps.addTo(pExtInv.length, pExtInv, tt1) != 0)
            {
                ArrayOps.incrementAt(10, tt1, pExtInv.length);
            }
        }

        Secp160R1Field.reduce(tt1, Y3.limbs);

        // Z3 = H·Z1·Z2, skipping any factor that is one.
        final Secp160R1FieldElement Z3 = new Secp160R1FieldElement( H );
        if (!Z1IsOne)
        {
            Secp160R1Field.multiply(H, Z1.limbs, H);
        }

        if (!Z2IsOne)
        {
            Secp160R1Field.multiply(Z3.limbs, Z2.limbs, Z3.limbs);
        }

        return new JacobianPoint(curve, X3, Y3, new FieldElement[] { Z3 });
    }

    @Override
    public CurvePoint twice()
    {
        if (this.isInfinity())
        {
            return this;
        }

        final CurveField curve = this.curve;
        final Secp160R1FieldElement Y1 = (Secp160R1FieldElement) this.y;

        // A point with Y = 0 is its own negative, so its double is infinity.
        if (Y1.isZero())
        {
            return curve.getInfinity();
        }

        final Secp160R1FieldElement X1 = (Secp160R1FieldElement) this.x;
        final Secp160R1FieldElement Z1 = (Secp160R1FieldElement) this.zs[0];

        final int[] G = new int[5];
        final int[] H = new int[5];
        final int[] S = new int[5];

        // S = Y1², D = Y1⁴, and Z1Squared = Z1², or Z1 itself when it is one.
        Secp160R1Field.square(Y1.limbs, S);

        final int[] D = new int[5];
        final int[] tt5 = new int[10];
        IntArithmetic.square(S, tt5);
        Secp160R1Field.reduce(tt5, D);

        final boolean Z1IsOne = Z1.isOne();
        int[] Z1Squared = Z1.limbs;
        if (!Z1IsOne)
        {
            Z1Squared = H;
            Secp160R1Field.square(Z1.limbs, H);
        }

        // M = 3·(X1 - Z1²)·(X1 + Z1²), tripled by adding M to itself twice.
        Secp160R1Field.subtract(X1.limbs, Z1Squared, G);

        final int[] M = H;
        Secp160R1Field.add(X1.limbs, Z1Squared, M);

        final int[] tt2 = new int[10];
        IntArithmetic.multiply(M, G, tt2);
        Secp160R1Field.reduce(tt2, M);

        Secp160R1Field.reduceCarry(IntArithmetic.addBothTo(M, M, M), M);

        // S = 4·X1·Y1² by a 2-bit shift and G = 8·Y1⁴ by shifting D 3 bits. reduceCarry folds the
        // bits that are shifted out.
        Secp160R1Field.multiply(S, X1.limbs, S);

        Secp160R1Field.reduceCarry(ArrayOps.shiftUpBits(5, S, 2, 0), S);
        Secp160R1Field.reduceCarry(ArrayOps.shiftUpBitsTo(5, D, 3, 0, G), G);

        // X3 = M² - 2S.
        final Secp160R1FieldElement X3 = new Secp160R1FieldElement(D);

        final int[] tt6 = new int[10];
        IntArithmetic.square(M, tt6);

        Secp160R1Field.reduce(tt6, D);

        Secp160R1Field.subtract(X3.limbs, S, X3.limbs);
        Secp160R1Field.subtract(X3.limbs, S, X3.limbs);

        // Y3 = M·(S - X3) - 8·Y1⁴.
        final Secp160R1FieldElement Y3 = new Secp160R1FieldElement(S);

        Secp160R1Field.subtract(S, X3.limbs, S);

        final int[] tt7 = new int[10];
        IntArithmetic.multiply(Y3.limbs, M, tt7);

        Secp160R1Field.reduce(tt7, Y3.limbs);

        Secp160R1Field.subtract(Y3.limbs, G, Y3.limbs);

        // Z3 = 2·Y1·Z1. Y1 is shifted one bit into M's array and reduced if a carry comes out or
        // the value is not below P.
        final Secp160R1FieldElement Z3 = new Secp160R1FieldElement(M);
        if (ArrayOps.shiftUpBit(5, Y1.limbs, 0, M) != 0
                || (M[4] == -1 && IntArithmetic.gte(M, Secp160R1Field.P)))
        {
            // Y1 + Y1 >= p
            ArrayOps.addWordTo(5, -2147483647, M);
        }
        if (!Z1IsOne)
        {
            Secp160R1Field.multiply(Z3.limbs, Z1.limbs, Z3.limbs);
        }

        return new JacobianPoint(curve, X3, Y3, new FieldElement[]{ Z3 });
    }

    @Override
    public CurvePoint twicePlus( CurvePoint b )
    {
        if (this == b)
        {
            // With infinity or Y = 0, 2P is infinity, so 3P = P.
            return (this.isInfinity() || this.y.isZero()) ? this : twice().add( this );
        }
        if ( this.isInfinity())
        {
            return b;
        }
        if ( b.isInfinity())
        {
            return twice();
        }
        // Doubling a point with Y = 0 gives infinity, leaving b.
        if ( this.y.isZero())
        {
            return b;
        }
        return twice().add(b);
    }


}
