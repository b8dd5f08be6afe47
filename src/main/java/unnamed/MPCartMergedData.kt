/*
 * Bundles the cart, optional waps, favorites, user and remote config into view-model wrappers. All
 * of them are built once, when the instance is constructed, and exposed as read-only properties.
 */
package unnamed

import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.api.models.Connect
import com.cybevel.core.exposed.models.Config
import com.cybevel.core.exposed.models.MPCartData
import com.cybevel.core.exposed.models.Waps

data class MPCartMergedData(private val _cart: MPCartData,
                     private val _waps: Waps?,
                     private val _favorite: List<ProductViewModel>,
                     private val _user: Connect,
                     private val _config: Config) {

    val cartSummary = MPCartViewModel(_cart, _favorite)

    /**
     * Null when no waps were given. It reads cartSummary, so it must stay declared after
     * cartSummary, because properties initialize in declaration order.
     */
    val wapsData = _waps?.run { WapsViewModel(_waps, cartSummary.mecaWaps) }

    val favoriteProducts = _favorite

    val userViewModel = ConnectViewModel(_user)

    val configHelper = RemoteConfig(_config)
}
