/*
 * Holds two required values and one optional value and converts between them and a sequence. The
 * Asn1Sequence constructor reads positions 0 and 1 and takes position 2 only when the sequence has
 * more than two entries, and b() hands the values on in that same order. A value that is not an
 * org.bouncycastle.asn1.j fails the cast with ClassCastException.
 */
package unnamed;

public class ThreeValueSequence
        extends org.bouncycastle.asn1.i
{
    public org.bouncycastle.asn1.j    firstValue;
    public org.bouncycastle.asn1.j      secondValue;
    public org.bouncycastle.asn1.j optionalValue;

    public ThreeValueSequence(
            Asn1Sequence seq)
    {
        firstValue = (org.bouncycastle.asn1.j)seq.getObjectAt(0);
        secondValue = (org.bouncycastle.asn1.j)seq.getObjectAt(1);

        if (seq.size() > 2)
        {
            optionalValue = (org.bouncycastle.asn1.j)seq.getObjectAt(2);
        }
    }

    public ThreeValueSequence(
            org.bouncycastle.asn1.j first,
            org.bouncycastle.asn1.j second
    ) {
        firstValue = first;
        secondValue = second;
        optionalValue = null;
    }

    public ThreeValueSequence(
            org.bouncycastle.asn1.j first,
            org.bouncycastle.asn1.j second,
            org.bouncycastle.asn1.j optional
    ) {
        firstValue = first;
        secondValue = second;
        optionalValue = optional;
    }

    /**
     * Returns obj itself when it already has this type, parses any other non-null object through
     * Asn1Sequence.getInstance, and returns null for null.
     */
    public static ThreeValueSequence getInstance(
            Object  obj)
    {
        if (obj instanceof ThreeValueSequence)
        {
            return (ThreeValueSequence)obj;
        }
        else if (obj != null)
        {
            return new ThreeValueSequence(Asn1Sequence.getInstance(obj));
        }

        return null;
    }

    @Override
    public org.bouncycastle.asn1.l b()
    {
        org.bouncycastle.asn1.c v = new org.bouncycastle.asn1.c(3);

        v.a(firstValue);
        v.a(secondValue);
        // Only a set optionalValue is passed to v.a, so an object read from a two-entry sequence
        // hands on just its two values.
        if (optionalValue != null) {
            v.a(optionalValue);
        }

        return new org.bouncycastle.asn1.l0(v);
    }
}
