/*
 * Holds a version, an iteration count, a key length and an n2 value, and converts to and from a
 * four-element sequence in that order.
 */
package unnamed;

public class Pbkdf2Params extends org.bouncycastle.asn1.i {
   public final n2 parameters;
   public final int keyLength;
   public final int iterationCount;
   public final org.bouncycastle.asn1.h version;

   public Pbkdf2Params(int iterCount, int keyLen, n2 prf) {
      // Values built directly get version 0.
      this.version = new org.bouncycastle.asn1.h(0L);
      this.iterationCount = iterCount;
      this.keyLength = keyLen;
      this.parameters = prf;
   }

   public Pbkdf2Params(j seq) {
      this.version = org.bouncycastle.asn1.h.s(seq.t(0));
      this.iterationCount = org.bouncycastle.asn1.h.s(seq.t(1)).A();
      this.keyLength = org.bouncycastle.asn1.h.s(seq.t(2)).A();
      this.parameters = n2.h(seq.t(3));
   }

   /**
    * Returns the same object when it is already this type, null for null, and otherwise parses it
    * through j.s.
    */
   public static Pbkdf2Params getInstance(Object obj) {
      if (obj instanceof Pbkdf2Params) {
         return (Pbkdf2Params)obj;
      } else if (obj != null) {
         return new Pbkdf2Params(j.s(obj));
      } else {
         return null;
      }
   }

   @Override
    public org.bouncycastle.asn1.l b() {
      // Adds elements in the order the j constructor reads them, indices 0 to 3.
      org.bouncycastle.asn1.c v = new org.bouncycastle.asn1.c(10);
      v.a(this.version);
      v.a(new org.bouncycastle.asn1.h(this.iterationCount));
      v.a(new org.bouncycastle.asn1.h(this.keyLength));
      v.a(this.parameters);
      return new org.bouncycastle.asn1.l0(v);
   }
}
