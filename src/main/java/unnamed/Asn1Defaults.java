/*
 * Holds one statically created t instance, shared through the public DEFAULT field.
 */
package unnamed;

public class Asn1Defaults {

  public static final org.bouncycastle.asn1.t DEFAULT = new org.bouncycastle.asn1.t();
}
