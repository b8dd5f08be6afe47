/*
 * Point type whose coordinates are ll1 values backed by 17-word int arrays, with one z coordinate
 * read from d[0]. Addition and doubling build new points from scratch buffers through kl1 and yi1
 * calls, and v chains u() and a(). Each operation first settles the cases where l() or a y test
 * with c.i() is true before any arithmetic.
 */
package unnamed;

public class ProjectivePoint4 extends kx.c
{

   public ProjectivePoint4(ax curve, cx x, cx y)
   {
      super(curve, x, y);
   }

   public ProjectivePoint4(ax curve, cx x, cx y, cx[] zs)
   {
      super(curve, x, y, zs);
   }

   // Adds another point to this one
   @Override
   public kx a(kx other)
   {
      // Returns the other operand when this l() is true, this when the other's is, and doubles
      // when both are the same object.
      if (l())
      {
         return other;
      }
      if (other.l())
      {
         return this;
      }
      if (this == other)
      {
         return u();
      }

      ax curve = this.a;
      ll1 X1 = (ll1)b;
      ll1 Y1 = (ll1)c;
      ll1 X2 = (ll1)other.b;
      ll1 Y2 = (ll1)other.i();

      ll1 Z1 = (ll1)d[0];
      ll1 Z2 = (ll1)other.j(0);

      int[] tempB4 = new int[17];
      int[] tempA1b = new int[17];
      int[] tempA2b = new int[17];
      int[] tempForAll = new int[17];
      // When a z coordinate reports h(), the other point's raw coordinates are used directly and
      // the kl1 steps on them are skipped.
      boolean Z1IsOne = Z1.h();
      int[] U1, S1;
      if (Z1IsOne)
      {
         U1 = X2.f;
         S1 = Y2.f;
      }
      else
      {
         kl1.g(Z1.f, tempA2b);
         kl1.d(tempA2b, X2.f, tempA1b);
         kl1.d(tempA2b, Z1.f, tempA2b);
         kl1.d(tempA2b, Y2.f, tempA2b);
         U1 = tempA1b;
         S1 = tempA2b;
      }

      boolean Z2IsOne = Z2.h();

      int[] U2, S2;
      if (Z2IsOne)
      {
         U2 = X1.f;
         S2 = Y1.f;
      }
      else
      {
         kl1.g(Z2.f, tempForAll);
         kl1.d(tempForAll, X1.f, tempB4);
         kl1.d(tempForAll, Z2.f, tempForAll);
         kl1.d(tempForAll, Y1.f, tempForAll);
         U2 = tempB4;
         S2 = tempForAll;
      }


      int[] H = new int[17];
      kl1.h(U2, U1, H);
      kl1.h(S2, S1, tempA1b);

      // H and tempA1b hold the differences from kl1.h; when H tests zero, a zero tempA1b routes to
      // doubling and a nonzero one to curve.k().
      if (yi1.H(17, H))
      {
         if (yi1.H(17, tempA1b))
            return u();

         return curve.k();
      }

      // The 33-word arrays take wide intermediate results that kl1.e brings back to 17 words.
      int[] H2 = new int[33];
      kl1.b(H, H2);
      kl1.e(H2, tempA2b);
      int[] H3 = new int[17];
      kl1.d(tempA2b, H, H3);
      kl1.d(tempA2b, U2, tempA2b);
      kl1.d(S2, H3, tempB4);

      ll1 X3 = new ll1(tempForAll);
      int[] G = new int[33];
      kl1.b(tempA1b, G);
      kl1.e(G, tempForAll);

      kl1.a(X3.f, H3, X3.f);
      kl1.h(X3.f, tempA2b, X3.f);
      kl1.h(X3.f, tempA2b, X3.f);

      ll1 Y3 = new ll1(H3);

      kl1.h(tempA2b, X3.f, H3);
      kl1.d(Y3.f, tempA1b, tempA1b);
      kl1.h(tempA1b, tempB4, Y3.f);

      ll1 Z3A = new ll1(H);

      // The result's z starts from H and goes through kl1.d with each input z that is not one, so
      // a z of one costs no extra step.
      if (!Z1IsOne)
      {
         kl1.d(H, Z1.f, H);
      }
      if (!Z2IsOne)
      {
         kl1.d(Z3A.f, Z2.f, Z3A.f);
      }

      cx[] zs = new cx[] { Z3A };
      return new ProjectivePoint4(curve, X3, Y3, zs);
   }

   // Doubles this point
   @Override
   public kx u()
   {
      if (l())
      {
         return this;
      }

      ax curve = this.a;
      ll1 Y1 = (ll1)c;
      // When y tests zero, doubling returns curve.k() without further arithmetic.
      if (Y1.i())
      {
         return curve.k();
      }

      ll1 X1 = (ll1)b, Z1 = (ll1)this.d[0];

      final int[] tempB3 = new int[17];
      final int[] tempM = new int[17];
      final int[] tempS = new int[17];
      kl1.g(Y1.f, tempS);
      int[] tempA1a = new int [17];
      int[] tempE1 = new int[33];
      kl1.b(tempS, tempE1);
      kl1.e(tempE1, tempA1a);
      boolean z1IsOne = Z1.h();
      int[] z1 = Z1.f;
      if (!z1IsOne)
      {
         kl1.g(z1, tempM);
         z1 = tempM;
      }
      kl1.h(X1.f, z1, tempB3);
      kl1.a(X1.f, z1, tempM);
      kl1.d(tempM, tempB3, tempM);
      yi1.d(17, tempM, tempM, tempM);
      kl1.f(tempM);
      kl1.d(tempS, X1.f, tempS);
      yi1.P(17, tempS, 2, 0);
      kl1.f(tempS);
      yi1.Q(17, tempA1a, 3, 0, tempB3);
      kl1.f(tempB3);

      ll1 X3 = new ll1(tempA1a);

      int[] tempD = new int[33];
      kl1.b(tempM, tempD);
      kl1.e(tempD, tempA1a);
      kl1.h(X3.f, tempS, X3.f);
      kl1.h(X3.f, tempS, X3.f);

      ll1 Y3 = new ll1(tempS);

      kl1.h(tempS, X3.f, tempS);
      kl1.d(Y3.f, tempM, Y3.f);
      kl1.h(Y3.f, tempB3, Y3.f);

      ll1 Z3 = new ll1(tempM);

      int top = Y1.f[16];
      // The top word of tempM is rebuilt from Y1's top word and the yi1.O result, then masked to
      // its low 9 bits.
      tempM[16] = (yi1.O(16, Y1.f, top << 23, tempM) | (top << 1)) & 0x1FF;

      if (!z1IsOne)
      {
         kl1.d(Z3.f, Z1.f, Z3.f);
      }

      cx[] zs = new cx[] { Z3 };
      return new ProjectivePoint4(curve, X3, Y3, zs);
   }

   // Returns twice this point plus the other one
   @Override
   public kx v(kx other)
   {
      // For the same object, returns this when l() or the y test is true, otherwise doubles and
      // then adds this.
      if (this == other)
      {
         return (l() || c.i()) ? this : u().a(this);
      }
      if (l())
      {
         return other;
      }
      if (other.l())
      {
         return u();
      }
      // When y tests zero the code returns other directly instead of doubling first.
      return c.i() ? other : u().a(other);
   }

   @Override
   public kx b(){
      // Builds a point with no curve from d() and e().
      return new ProjectivePoint4(null, d(), e());
   }

   @Override
   public kx n()
   {
      // Keeps this when l() is true; otherwise reuses the curve, x and z and replaces y with
      // c.m().
      return l() ? this: new ProjectivePoint4(a, b, c.m(), d);
   }
}
