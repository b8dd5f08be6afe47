package unnamed;

import java.util.LinkedHashMap;

public final class LongMapUtils {

  public static void putLongValue(
      Long value, LinkedHashMap dataMap, String propertyKey) {
    // Unboxes first, so a null value throws NullPointerException and nothing is put.
    dataMap.put(propertyKey, value.longValue());
  }
}
