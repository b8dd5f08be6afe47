package unnamed

/**
 * Puts this value into [map] under [key].
 */
fun Any.fillInto(map: MutableMap<String, Any>, key: String) {
    map[key] = this
}
