/*
 * Returns value modulo mod as an int; BigInteger.mod never returns negatives.
 */
package unnamed;

import java.math.BigInteger;

public final class BigIntegerUtil {
    public static int modToInt(long mod, BigInteger value) {
        return value.mod(BigInteger.valueOf(mod)).intValue();
    }
}
