/*
 * Holds one shared duration: three minutes, which is 180,000 milliseconds.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class TimeConstants {

    public static final long threeMinutesMillis = TimeUnit.MINUTES.toMillis(3);

}
