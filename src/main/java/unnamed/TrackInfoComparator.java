/*
 * Comparator over objects cast from Object; other types throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

public final class TrackInfoComparator implements Comparator {
    public static final TrackInfoComparator INSTANCE = new TrackInfoComparator();

    // Descending by b, then ascending by c, then by d.
    @Override
    public final int compare(Object o1, Object o2) {
        com.google.android.exoplayer2.ui.d.c first = (com.google.android.exoplayer2.ui.d.c) o1;
        com.google.android.exoplayer2.ui.d.c second = (com.google.android.exoplayer2.ui.d.c) o2;
        int compare = Integer.compare(second.b, first.b);
        // c and d are compared with compareTo, so a null there throws. For example, b of 5 sorts
        // ahead of b of 3 before c is consulted.
        if (compare == 0 && (compare = first.c.compareTo(second.c)) == 0) {
            return first.d.compareTo(second.d);
        }
        return compare;
    }
}
