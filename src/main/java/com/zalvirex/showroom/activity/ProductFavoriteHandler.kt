/*
 * Toggles a product's favorite state from a ProductsFragment. On a true status, it keeps the
 * product as the fragment's pending favorite, fetches its sale and logs an add-to-favorite event.
 */
package com.zalvirex.showroom.activity

import com.zalvirex.showroom.viewmodels.ProductViewModel
import unnamed.getPulsar
import unnamed.toPulsarProduct

class ProductFavoriteHandler(
    val receiver: Any
) : Function3<ProductViewModel, Int, Boolean, Unit> {

    override fun invoke(viewModel: ProductViewModel, position: Int, favoriteStatus: Boolean) {
        val fragment = this.receiver as ProductsFragment
        if (favoriteStatus) {
            fragment.pendingFavorite.product = viewModel
            val saleId = viewModel.saleId
            if (saleId != null) {
                // The sale fetch runs as the "job_get_sale" job and is skipped when the product
                // has no sale id. The pending favorite is still set in that case.
                fragment.viewModel.launchJob("job_get_sale") { fragment.viewModel.getSale(saleId) }
            }
            val context = fragment.context
            if (context != null) {
                val productsViewModel = fragment.viewModel
                val pulsar = getPulsar()
                val product = viewModel.toPulsarProduct(context, position = position)
                pulsar.addToFavorite(product, viewModel.saleId?.toString(), productsViewModel.getTitle())
            }
        } else {
            // Removal only launches the "job_delete_favorite" job. No Pulsar event is sent for it.
            fragment.viewModel.launchJob("job_delete_favorite") { fragment.viewModel.deleteFavorite(viewModel) }
        }
    }
}
