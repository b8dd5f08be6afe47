/*
 * Mutable start and end times in milliseconds, plus an enabled flag.
 */
package unnamed;

public final class TimeWindow {
    public long startMillis;
    public long endMillis;
    public boolean enabled;
}
