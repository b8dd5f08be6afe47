/*
 * Pairs an optional user with product view models. Two instances are equal when both fields match,
 * including list order.
 */
package unnamed

import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.zalvirex.showroom.viewmodels.ProductViewModel

data class ProductFavoritesData(val user: ConnectViewModel?, val productViewModels: List<ProductViewModel>) {
    override fun equals(other: Any?) = this === other || (other is ProductFavoritesData &&
            user == other.user &&
            productViewModels == other.productViewModels)
}
