/*
 * Collection whose elements can also be obtained as a Set through toSet.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

public interface SetBackedCollection<E> extends Collection<E> {
    Set<E> toSet();
}
