package unnamed

/**
 * Map helpers for the favourites lists.
 */
object MapUtils {
    /**
     * The map ready for lookups by key: the map itself, unchanged.
     */
    fun <K, V> prepare(map: Map<K, V>): Map<K, V> = map
}
