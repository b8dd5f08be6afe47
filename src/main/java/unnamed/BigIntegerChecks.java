/*
 * Holds shared BigInteger constants and a guard that rejects null and any value below two.
 */
package unnamed;

import java.math.BigInteger;

public abstract class BigIntegerChecks {

    public static final BigInteger ONE = BigInteger.valueOf(1);
    public static final BigInteger TWO = BigInteger.valueOf(2);

    static {
        BigInteger.valueOf(3);
    }

    public static void requireAtLeastTwo(BigInteger value, String name) {
        // signum rejects zero and negatives, and bitLength rejects 1, whose bitLength is 1, while
        // 2 passes with bitLength 2.
        if (value == null || value.signum() < 1 || value.bitLength() < 2)
            throw new IllegalArgumentException("'"+name+"' must be non-null and >= 2");
    }
}
