package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Utilities to manipulate MultiMaps using Java Collections Framework.
 */
public final class ListMapUtils2 {
    /** Creates a new ArrayList value for the passed key, and returns it. */
    public static ArrayList putNewList(LinkedHashMap map, Object key) {
        ArrayList newList = new ArrayList<>();
        // Any list already stored under the key is replaced and dropped from the map.
        map.put(key, newList);
        return newList;
    }
}
