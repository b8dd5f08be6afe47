/*
 * Orders exoplayer2 l objects by their h field, largest first, and one shared INSTANCE serves all
 * callers.
 */
package unnamed;

import java.util.Comparator;

public final class PriorityComparator implements Comparator {

  public static final PriorityComparator INSTANCE = new PriorityComparator();

  @Override
  public final int compare(Object left, Object right) {
    com.google.android.exoplayer2.l leftFormat = (com.google.android.exoplayer2.l) left;
    com.google.android.exoplayer2.l rightFormat = (com.google.android.exoplayer2.l) right;
    // Subtracting left from right puts a larger h first: comparing h 5 with h 3 gives 3 - 5 = -2,
    // so 5 sorts ahead.
    return rightFormat.h - leftFormat.h;
  }
}
