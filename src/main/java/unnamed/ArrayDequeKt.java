/*
 * Turns a logical index into a storage slot: deque.head plus i, wrapped by the second deque's
 * positiveMod.
 */
package unnamed;

import kotlin.collections.ArrayDeque;

public final class ArrayDequeKt {
    
    public static int physicalIndex(final ArrayDeque deque, final int i, final ArrayDeque arrayDeque) {
        return arrayDeque.positiveMod(deque.head + i);
    }
}
