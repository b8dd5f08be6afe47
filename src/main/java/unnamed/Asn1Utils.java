/*
 * Builds a j from the given string and returns the result of calling w on it.
 */
package unnamed;

public final class Asn1Utils {

  public static org.bouncycastle.asn1.j parse(String asn1) {
    return new org.bouncycastle.asn1.j(asn1).w();
  }
}
