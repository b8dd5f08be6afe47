/*
 * Parameter subtype whose constructor passes a fixed true flag and the key info to ParamsBase.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerParams extends ParamsBase {
    public BigIntegerParams(final BigInteger modulus, final KeyInfo keyInfo) {
        super(true, keyInfo);
    }
}
