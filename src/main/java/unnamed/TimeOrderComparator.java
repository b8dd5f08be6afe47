/*
 * Shared stateless comparator that orders TimedEvent objects by ascending timestamp.
 */
package unnamed;

import java.util.Comparator;

public final class TimeOrderComparator implements Comparator {

    public final static TimeOrderComparator instance;

    static {
        instance = new TimeOrderComparator();
    }

    @Override
    public final int compare(Object timedEvent, Object timedEvent2) {

        final TimedEvent first = (TimedEvent) (timedEvent);
        final TimedEvent second = (TimedEvent) (timedEvent2);

        // Long.compare avoids the overflow a subtraction could cause; arguments that are not
        // TimedEvent throw ClassCastException at the casts.
        return Long.compare(first.timestamp, second.timestamp);
    }
}
