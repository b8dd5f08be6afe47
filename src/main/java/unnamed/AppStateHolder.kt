package unnamed

import com.zalvirex.showroom.viewmodels.ConnectViewModel

/**
 * What the running app knows of its state: the remote configuration, the signed-in client and the
 * cart, as the last answers from the servers left them. Signing out clears the client.
 */
object AppStateHolder {

    /** The remote configuration last received, null until the first one. */
    @JvmStatic
    var config: RemoteConfig? = null

    @JvmStatic
    var loggedIn = false

    /** Set when the client's data changed on the server and must be read again. */
    @JvmStatic
    var needsRefresh = false

    /** The session window in force, null when none; the cart's recommendations are tracked as "Mix" while it is enabled. */
    @JvmStatic
    var session: TimeWindow? = null

    private var connectViewModel: ConnectViewModel? = null

    private var cart: CartState? = null

    /** The signed-in client, null when signed out. */
    @JvmStatic
    fun currentConnectViewModel(): ConnectViewModel? = connectViewModel

    @JvmStatic
    fun setConnected(viewModel: ConnectViewModel?) {
        connectViewModel = viewModel
    }

    @JvmStatic
    fun isLoggedIn(): Boolean = loggedIn

    /** The cart as the server last returned it, null before the first cart call. */
    @JvmStatic
    fun getCart(): CartState? = cart

    @JvmStatic
    fun setCart(cartState: CartState?) {
        cart = cartState
    }
}
