/*
 * Both kinds sort ascending. Each call casts its arguments, so using a kind with the wrong element
 * type throws ClassCastException.
 */
package unnamed;

import java.util.Comparator;

/**
 * Compares entries by index (kind 0) or by weight (any other kind).
 */
public final class SortOrderComparator implements Comparator {

    public static final SortOrderComparator BY_INDEX = new SortOrderComparator(0);

    public static final SortOrderComparator BY_WEIGHT = new SortOrderComparator(1);

    public final int kind;

    public SortOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object o, Object t1) {
        switch (kind) {
            case 0:
                return Integer.compare(((IndexedItems.Entry) o).item.index, ((IndexedItems.Entry) t1).item.index);
            default:
                // Float.compare orders NaN above every other weight and puts -0.0 before 0.0.
                return Float.compare(((WeightedSamples.Sample) o).weight, ((WeightedSamples.Sample) t1).weight);
        }
    }
}
