/*
 * Tracks an add-to-cart from a ProductsFragment. It sets the Pulsar "bloc" entry, picks a list
 * name and calls addToCart on the product with the quantity, size and position.
 */
package com.zalvirex.showroom.activity

import com.zalvirex.showroom.viewmodels.ProductViewModel
import unnamed.ProductSizeViewModel
import unnamed.getPulsar

class TrackAddToCartHandler(
    private val receiver: Any
) : Function4<ProductViewModel, Int, ProductSizeViewModel?, Int?, Unit> {

    override fun invoke(viewModel: ProductViewModel, quantity: Int, size: ProductSizeViewModel?, position: Int?) {
        val fragment = this.receiver as ProductsFragment
        // The "bloc" entry is set even when there is no context and addToCart is skipped.
        getPulsar().updateDataLayer("bloc", Pair("BTN", "ADD"))
        // The list name depends on the case. A search inside a non-empty shop gives "Boutique".
        // Any other search gives "Moteur de recherche". A non-search list gives "Catégorie".
        val listName = if (fragment.viewModel.isSearchResult) {
            val shopName = fragment.viewModel.shop
            if (shopName != null && shopName.isNotEmpty()) "Boutique" else "Moteur de recherche"
        } else {
            "Cat\u00e9gorie"
        }
        val context = fragment.context
        if (context != null) {
            // When no size is chosen, a null size id and a null label are passed.
            viewModel.addToCart(context, listName, quantity, size?.id, size?.label, position)
        }
    }
}
