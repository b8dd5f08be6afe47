package unnamed

/** A screen told the answer to a disclaimer it asked for: the disclaimer's id and whether it was accepted. */
interface LoadListener {
    fun onResult(id: Int, result: Boolean)
}
