package unnamed;

import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;

import org.bouncycastle.asn1.ASN1ParsingException;

public abstract class BaseRepository {

    public BaseRepository(int value) {
    }

    /**
     * return a string representation of the passed in name.
     *
     * @param name the name of interest.
     * @return a string representation of the name.
     */
    public abstract String formatName(DistinguishedName name);

    /**
     * turn the rdns inside a name into an array
     *
     * @param name the name of interest.
     * @return an array of GeneralNamesSequence objects
     */
    public abstract GeneralNamesSequence[] parseRdns(String name);

    public EncodableValue parseValue(
            org.bouncycastle.asn1.j oid,
            String val) {
        // A leading '#' means the rest is hex digit pairs. For example, "#0401ff" gives 3 bytes.
        // An odd trailing digit is dropped by the division.
        if (val.length() != 0 && val.charAt(0) == '#') {
            try {
                byte[] bytes = new byte[(val.length() - 1) / 2];

                for (int index = 0; index != bytes.length; index++) {
                    char c1 = val.charAt(index * 2 + 1);
                    char c2 = val.charAt(index * 2 + 2);

                    bytes[index] = (byte) ((NameStyleUtils.hexValue(c1) << 4)
                            | NameStyleUtils.hexValue(c2));
                }

                // An IOException while decoding these bytes becomes an ASN1ParsingException naming
                // the oid.
                return org.bouncycastle.asn1.l.l(bytes);
            } catch (IOException e) {
                throw new ASN1ParsingException("can't recode value for oid "
                        + oid.a);
            }
        } else {
            // Only one leading backslash is removed. An empty string goes straight to createValue.
            if (val.length() != 0 && val.charAt(0) == '\\') {
                val = val.substring(1);
            }

            return createValue(oid, val);
        }
    }

    public EncodableValue createValue(
            org.bouncycastle.asn1.j oid,
            String val) {
        return new org.bouncycastle.asn1.p0(val);
    }

    public int hashValue(EncodableValue value) {
        // The hash is taken from canonicalize's result, the same form rdnEquals compares.
        return NameStyleUtils.canonicalize(value).hashCode();
    }

    /**
     * compare two names RDN by RDN. When the types of the first elements of the first RDNs
     * differ, the RDNs of the second name are searched from the end.
     */
    public boolean namesEqual(DistinguishedName xName,
                              DistinguishedName yName) {
        GeneralNamesSequence[] xRdns = xName.getRdns();
        GeneralNamesSequence[] yRdns = yName.getRdns();

        // Names with different RDN counts never match.
        if (xRdns.length != yRdns.length) {
            return false;
        }

        boolean reverse = false;
        // Both names need at least one RDN here. When the first types differ, the y RDNs are
        // searched from the end.
        if (xRdns[0].getFirst() != null && yRdns[0].getFirst() != null) {
            reverse = !xRdns[0].getFirst().a.k(yRdns[0].getFirst().a);
        }

        // Each x RDN must use up a distinct y RDN. Matches are nulled in the array from getRdns,
        // so a y RDN cannot match twice.
        for (int i = 0; i != xRdns.length; i++) {
            if (!removeMatchingRdn(reverse, xRdns[i], yRdns)) {
                return false;
            }
        }

        return true;
    }

    /**
     * compare two given RDNs: they are equal when they have the same number of elements
     * and each pair of elements has the same type and the same canonical value.
     *
     * @param rdn1
     * @param rdn2
     * @return true if rdn1 matches rdn2.
     */
    public boolean rdnEquals(
            GeneralNamesSequence rdn1,
            GeneralNamesSequence rdn2) {
        // Lengths of sequence.a are compared first, before the general names are fetched.
        if (rdn1.sequence.a.length != rdn2.sequence.a.length) {
            return false;
        }

        n6[] atv1 = rdn1.getGeneralNames();
        n6[] atv2 = rdn2.getGeneralNames();

        if (atv1.length != atv2.length) {
            return false;
        }

        for (int j = 0; j != atv1.length; j++) {
            n6 o1 = atv1[j];
            n6 o2 = atv2[j];

            // Both null counts as equal. Otherwise the types must agree and the canonical values
            // must be equal.
            if (!(o1 == o2
                    || o1 != null && o2 != null
                    && (o1.a.k(o2.a))
                    && (NameStyleUtils.canonicalize(o1.b).equals(NameStyleUtils.canonicalize(o2.b))))) {
                return false;
            }
        }

        return true;
    }

    /**
     * find an entry of rdnArray that equals findRdn and set it to null.
     *
     * @param removeIfMatch  search the array from its end instead of its start
     * @param findRdn  the RDN to look for
     * @param rdnArray  the RDNs to search
     * @return true if a matching entry was found and cleared
     */
    public boolean removeMatchingRdn(boolean removeIfMatch,
                                     GeneralNamesSequence findRdn,
                                     GeneralNamesSequence[] rdnArray) {
        if (removeIfMatch) {
            // The first match found is cleared and the search stops, so at most one entry is
            // nulled per call.
            for (int index = rdnArray.length - 1; index >= 0; index--) {
                if (rdnArray[index] != null) {
                    if (rdnEquals(findRdn, rdnArray[index])) {
                        rdnArray[index] = null;

                        return true;
                    }
                }
            }
        } else {
            for (int index = 0; index != rdnArray.length; index++) {
                if (rdnArray[index] != null) {

                    if (rdnEquals(findRdn, rdnArray[index])) {
                        rdnArray[index] = null;

                        return true;
                    }
                }
            }
        }

        return false;
    }

    public abstract void handleFailure(final Throwable error,
                                       final Throwable exception);

    /**
     * Builds a new table with the same keys mapped to the same value objects. Only the table
     * itself is new.
     */
    public static Hashtable copyHashtable(Hashtable paramsPKIX) {
        Enumeration keys = paramsPKIX.keys();
        Hashtable newParams = new Hashtable();

        while (keys.hasMoreElements()) {
            Object key = keys.nextElement();

            newParams.put(key, paramsPKIX.get(key));
        }
        return newParams;
    }
}
