/*
 * Puts a fresh empty ArrayList under key, replacing any earlier value, and returns that list for
 * the caller to fill.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;

public final class ListMapUtils {

  public static ArrayList putNewList(Map map, Object key) {
    ArrayList newList = new ArrayList();
    map.put(key, newList);
    return newList;
  }
}
