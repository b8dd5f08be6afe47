/*
 * Supplies a new, empty TreeSet on each get call and ignores the context holder.
 */
package unnamed;

import java.util.TreeSet;

public class TreeSetSupplier implements ValueSupplier<Object> {
  public TreeSetSupplier(ContextHolder contextHolder) {
    // No special dependencies
  }

  @Override
  public Object get() {
    return new TreeSet<>();
  }
}
