/*
 * Reports a product shown in a ProductsFragment list to Pulsar as a view-item-list event, tagged
 * with the product's position and the view model's title.
 */
package com.zalvirex.showroom.activity

import com.zalvirex.showroom.viewmodels.ProductViewModel
import unnamed.getPulsar
import unnamed.toPulsarProduct

class ProductShownHandler(private val receiver: Any) : Function2<ProductViewModel, Int, Unit> {

    override fun invoke(viewModel: ProductViewModel, position: Int) {
        val fragment = this.receiver as ProductsFragment
        val context = fragment.context
        if (context != null) {
            val productsViewModel = fragment.viewModel
            val pulsar = getPulsar()
            val product = viewModel.toPulsarProduct(context, position = position)
            // Search results always use the list id "0". Other lists use the product's sale id,
            // which may be null.
            val itemListId = if (productsViewModel.isSearchResult) {
                "0"
            } else {
                viewModel.saleId?.toString()
            }
            pulsar.viewItemList(product, itemListId, productsViewModel.getTitle())
        }
    }
}
