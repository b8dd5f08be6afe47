/*
 * Comparator for Integer values; non-Integer arguments fail the cast and null ones fail unboxing.
 */
package unnamed;

import java.util.Comparator;

public final class MissingLastIntComparator implements Comparator {
    public static final MissingLastIntComparator INSTANCE = new MissingLastIntComparator();

    // -1 sorts before every other value.
    @Override
    public final int compare(Object o1, Object o2) {
        Integer num = (Integer) o1;
        Integer num2 = (Integer) o2;
        int[] noTracks = TrackSelector.NO_TRACKS;
        int intValue = num.intValue();
        int intValue2 = num2.intValue();
        // Two -1s are equal; any other pair compares by difference, e.g. compare(3, 7) returns -4.
        return intValue == -1 ? intValue2 == -1 ? 0 : -1 : intValue2 == -1 ? 1 : intValue - intValue2;
    }
}
