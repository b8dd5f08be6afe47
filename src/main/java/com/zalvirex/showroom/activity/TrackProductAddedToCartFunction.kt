/*
 * Records an add to cart. It sets the Pulsar data layer bloc to BTN/ADD, then calls addToCart on
 * the product, passing the size id and label when a size is given.
 */
package com.zalvirex.showroom.activity

import com.zalvirex.showroom.viewmodels.ProductViewModel
import unnamed.ProductSizeViewModel
import unnamed.getPulsar

class TrackProductAddedToCartFunction(private val receiver: Any) : Function4<ProductViewModel, Int, ProductSizeViewModel?, Int?, Unit> {
    override fun invoke(p1: ProductViewModel, p2: Int, p3: ProductSizeViewModel?, p4: Int?) {
        val fragment = receiver as ProductFragment
        getPulsar().updateDataLayer("bloc", Pair("BTN", "ADD"))
        val context = fragment.context
        // Without a context, the data layer is still updated but addToCart is skipped.
        if (context != null) {
            p1.addToCart(context, "Fiche Produit", p2, p3?.id, p3?.label, p4)
        }
    }
}
