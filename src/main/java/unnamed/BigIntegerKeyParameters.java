/*
 * Holds one BigInteger key with its KeyInfo, passing false and that info up to ParamsBase.
 */
package unnamed;

import java.math.BigInteger;

public class BigIntegerKeyParameters extends ParamsBase {
  private final BigInteger key;

  public BigIntegerKeyParameters(BigInteger key, KeyInfo params) {
    super(false, params);
    this.key = key;
  }

  public BigInteger getKey() {
    return key;
  }
}
