package unnamed;

import java.math.BigInteger;

public class BigIntegerKeyParameters extends ParamsBase {
  public BigIntegerKeyParameters(BigInteger key, KeyInfo params) {
    super(false, params);
  }
}
