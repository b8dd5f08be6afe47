package unnamed

/**
 * Stocke temporairement une valeur associée à un identifiant.
 */
object TransientStore {
    /**
     * A value stays until take removes it or put replaces it.
     */
    private val store: MutableMap<String, Any?> = mutableMapOf()

    /**
     * Récupère la valeur associée à une clé et supprime cette valeur du [store].
     */
    @JvmStatic
    fun take(key: String): Any? {
        // A missing key and a stored null both give null.
        val result = store[key]
        store.remove(key)
        return result
    }

    /**
     * Ajoute la valeur associée à une clé au [store] et retourne la précédente affectation s'il y a en a une.
     */
    @JvmStatic
    fun put(key: String, value: Any?): Any? = store.put(key, value)
}
