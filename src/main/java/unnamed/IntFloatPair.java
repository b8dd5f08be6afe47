/*
 * Immutable pair of an int and a float, compared by value.
 */
package unnamed;

import androidx.annotation.Nullable;

public final class IntFloatPair {
  public final int index;
  public final float scale;

  public IntFloatPair(int index, float scale) {
    this.index = index;
    this.scale = scale;
  }

  @Override
  public boolean equals(@Nullable Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    IntFloatPair that = (IntFloatPair) o;
    // Float.compare treats NaN as equal to NaN and treats 0.0f as different from -0.0f. This
    // matches the bit-based hash below.
    return index == that.index && Float.compare(that.scale, scale) == 0;
  }

  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + index;
    result = 31 * result + Float.floatToIntBits(scale);
    return result;
  }
}
