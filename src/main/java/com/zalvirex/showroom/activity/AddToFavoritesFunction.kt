package com.zalvirex.showroom.activity

import com.zalvirex.showroom.tracking.SDKTracker
import com.zalvirex.showroom.viewmodels.ProductViewModel
import unnamed.SaleModel
import unnamed.getPulsar
import unnamed.toPulsarProduct

class AddToFavoritesFunction(private val receiver: Any): Function1<SaleModel, Unit> {
    override fun invoke(p1: SaleModel) {
        val fragment = receiver as ProductFragment
        val product = fragment.viewModel.productData.value?.details?.productViewModel?.product
        // Nothing happens, tracking included, until product details are loaded.
        if (product != null) {
            SDKTracker.analyticsEventTracker("engagement", "ajout favoris", "Fiche produit")
            getPulsar().tag("ADD_PRODUCT_TO_WISHLIST", mapOf("brandid" to p1.brandId, "salename" to p1.name))
            val context = fragment.context
            // Pulsar favorite tracking needs a context and is skipped when the fragment has none.
            // The favorite itself is still added below.
            if (context != null) {
                getPulsar().addToFavorite(
                    ProductViewModel(product, p1.sale).toPulsarProduct(context)
                )
            }
            fragment.viewModel.addFavorite(p1, product)
        }
    }
}
