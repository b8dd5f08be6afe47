/*
 * Adds an int to a UInt's raw bits with wrapping int addition and reboxes the sum.
 */
package unnamed;

import kotlin.UInt;

public final class UIntMathKt {
   public static int plus(UInt value, int other) {
      return UInt.constructor_impl(value.unbox_impl() + other);
   }
}
