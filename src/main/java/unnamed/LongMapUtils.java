/*
 * Puts a Long into a raw Map after unboxing; a null value throws NullPointerException.
 */
package unnamed;

import java.util.Map;

public final class LongMapUtils {

  public static void putLongValue(
      Long value, Map dataMap, String propertyKey) {
    dataMap.put(propertyKey, value.longValue());
  }
}
