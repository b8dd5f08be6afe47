/*
 * Holds one Scheduler, built with argument 1 when the class first loads, that every caller shares.
 */
package unnamed;

public final class SchedulerHolder {
    public static final Scheduler instance = new Scheduler(1);
}
