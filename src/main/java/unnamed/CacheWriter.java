/*
 * Stores the value under key in the cache, then returns what the supplier produces, so the write
 * always happens before the supplier runs.
 */
package unnamed;

public final class CacheWriter {

    public static Object writeThenProduce(Long value, Cache2 cache, String key, Supplier2 blockSupplier) {
        cache.put(key, value);
        return blockSupplier.get();
    }
}
