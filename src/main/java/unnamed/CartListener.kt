package unnamed

/**
 * Told by the cart repository when the number of items in the cart changes.
 */
interface CartListener {
    fun onCartItemsChanged(count: Int)
}
