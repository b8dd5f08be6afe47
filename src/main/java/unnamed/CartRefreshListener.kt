package unnamed

/**
 * A screen showing the classic cart: its rows hand their cart changes back to it, and it shows
 * the stored cart again.
 */
interface CartRefreshListener {
    fun refreshCart()
}
