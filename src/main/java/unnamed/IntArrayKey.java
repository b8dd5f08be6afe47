/*
 * Wraps an int array for use as a key whose equality depends on the array's contents.
 */
package unnamed;

import java.util.Arrays;

public class IntArrayKey {

  public final int[] values;

  public IntArrayKey(int[] values) {
    // Because the array is cloned, later writes to the caller's array change neither equals nor
    // the hash of this key.
    this.values = values.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof IntArrayKey)) return false;
    IntArrayKey that = (IntArrayKey) o;
    return Arrays.equals(values, that.values);
  }

  @Override
  public int hashCode() {
    return ByteArrays.hashOf(values);
  }
}
