package unnamed;

import org.joda.time.Instant;

/**
 * A point in time, readable as milliseconds, as an Instant or with its chronology, and ordered
 * against other values.
 */
public interface Timestamped extends Comparable<Timestamped> {

    long getMillis();

    /**
     * Returns the time as an Instant.
     */
    Instant toInstant();

    TimeChronology getChronology();

}
