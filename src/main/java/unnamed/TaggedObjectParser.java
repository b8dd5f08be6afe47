/*
 * Holds a tag number and an ASN.1 value and builds a primitive object from them. Kind 0 makes a q
 * and any other kind makes an s, each from tagNo and value.c(). toPrimitive calls d and turns any
 * IOException into ASN1ParsingException.
 */
package unnamed;

import java.io.IOException;

import org.bouncycastle.asn1.ASN1ParsingException;

public class TaggedObjectParser implements PrimitiveSource, org.bouncycastle.asn1.d1 {
    public final int kind;
    public final int tagNo;
    public final org.bouncycastle.asn1.o value;

    public TaggedObjectParser(int i, org.bouncycastle.asn1.o oVar, int kind) {
        this.kind = kind;
        // Both branches assign the same two fields, so kind only matters later, in d.
        if (kind != 1) {
            this.tagNo = i;
            this.value = oVar;
            return;
        }
        this.tagNo = i;
        this.value = oVar;
    }

    @Override
    public org.bouncycastle.asn1.l toPrimitive() {
        switch (kind) {
            case 0: {
                try {
                    return d();
                } catch (IOException e) {
                    // Rethrown as an unchecked exception with the cause attached, because
                    // toPrimitive declares no IOException.
                    throw new ASN1ParsingException(e.getMessage(), e);
                }
            }
            default: {
                try {
                    return d();
                } catch (IOException e2) {
                    throw new ASN1ParsingException(e2.getMessage(), e2);
                }
            }
        }
    }

    @Override
    public org.bouncycastle.asn1.l d() throws IOException {
        switch (kind) {
            case 0:
                // value.c() is called on each call to d, so every call builds a new object.
                return new org.bouncycastle.asn1.q(tagNo, value.c());
            default:
                return new org.bouncycastle.asn1.s(tagNo, value.c());
        }
    }
}
