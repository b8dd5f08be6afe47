package unnamed

/** What a cart row asks of its screen. */
interface CartActionListener {
    fun onAdvantageDelete(advantage: CartAdvantageModel)
}
