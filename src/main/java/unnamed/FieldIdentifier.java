/*
 * Holds a field-type identifier paired with its parameters. The pair is built from a parsed
 * sequence (element 0 and element 1), from a prime, or from a characteristic-two degree with k
 * values, and b() wraps it back into a two-element l0.
 */
package unnamed;

import java.math.BigInteger;

public class FieldIdentifier extends org.bouncycastle.asn1.i implements CurveObjectIdentifiers {
    public org.bouncycastle.asn1.j fieldType;

    public org.bouncycastle.asn1.l fieldParameters;

    public FieldIdentifier(SequenceReader sequence) {
        this.fieldType = org.bouncycastle.asn1.j.t(sequence.getElement(0));
        this.fieldParameters = sequence.getElement(1).b();
    }

    public FieldIdentifier(int degree, int k1, int k2, int k3) {
        this.fieldType = CurveObjectIdentifiers.CHARACTERISTIC_TWO_FIELD;
        // Capacity 3 fits the degree, the basis identifier and its parameters.
        org.bouncycastle.asn1.c c = new org.bouncycastle.asn1.c(3);
        c.a(new org.bouncycastle.asn1.h(degree));
        // k2 == 0 selects the trinomial form, which also needs k3 == 0. For example, (233, 74, 0,
        // 0) stores degree 233, the trinomial identifier and 74.
        if (k2 == 0) {
            if (k3 != 0)
                throw new IllegalArgumentException("inconsistent k values");
            c.a(CurveObjectIdentifiers.TRINOMIAL_BASIS);
            c.a(new org.bouncycastle.asn1.h(k1));
        } else {
            // The pentanomial form needs k1 < k2 < k3. So (163, 3, 6, 7) passes, while (163, 6, 3,
            // 7) throws.
            if (k2 <= k1 || k3 <= k2)
                throw new IllegalArgumentException("inconsistent k values");
            c.a(CurveObjectIdentifiers.PENTANOMIAL_BASIS);
            org.bouncycastle.asn1.c parameters = new org.bouncycastle.asn1.c(3);
            parameters.a(new org.bouncycastle.asn1.h(k1));
            parameters.a(new org.bouncycastle.asn1.h(k2));
            parameters.a(new org.bouncycastle.asn1.h(k3));
            c.a(new org.bouncycastle.asn1.l0(parameters));
        }
        this.fieldParameters = new org.bouncycastle.asn1.l0(c);
    }

    public FieldIdentifier(BigInteger prime) {
        this.fieldType = CurveObjectIdentifiers.PRIME_FIELD;
        this.fieldParameters = new org.bouncycastle.asn1.h(prime);
    }

    @Override
    public org.bouncycastle.asn1.l b() {
        org.bouncycastle.asn1.c c = new org.bouncycastle.asn1.c(2);
        c.a(this.fieldType);
        c.a(this.fieldParameters);
        return new org.bouncycastle.asn1.l0(c);
    }
}
