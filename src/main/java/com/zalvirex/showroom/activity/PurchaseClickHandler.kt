/*
 * Handles a purchase tap from a ProductsFragment. It logs the tap, tags a Pulsar event describing
 * the product and its context, and then starts the purchase flow.
 */
package com.zalvirex.showroom.activity

import com.zalvirex.showroom.viewmodels.ProductViewModel
import unnamed.getPulsar

class PurchaseClickHandler(private val receiver: Any) : Function2<ProductViewModel, Int, Unit> {

    override fun invoke(viewModel: ProductViewModel, position: Int) {
        val fragment = this.receiver as ProductsFragment
        getPulsar().log("ProductsFragment - onPurchaseClick " + viewModel.id)
        val pulsar = getPulsar()
        // A shop takes precedence over search, and search over the sale or category case. For
        // example, a search made inside a shop is tagged FIREBASE_SHOP_QUANTITY.
        val eventName = if (fragment.viewModel.shop != null) "FIREBASE_SHOP_QUANTITY"
        else if (fragment.viewModel.isSearchResult) "FIREBASE_SEARCH_QUANTITY"
        else "FIREBASE_SALE_CATEGORY_QUANTITY"
        val category = fragment.viewModel.category
        pulsar.tag(
            eventName,
            mapOf(
                "shop_name" to fragment.viewModel.shop,
                "filter_name" to fragment.viewModel.searchResultLiveData.value?.searchViewModel?.filtersAppliedTracking(),
                "product_name" to viewModel.name,
                "product_id" to viewModel.id,
                "sale_name" to viewModel.saleName,
                "sale_id" to viewModel.saleId,
                "category_id" to viewModel.catId,
                "category_name" to category?.label
            )
        )
        fragment.purchaseComponent.startPurchase(viewModel, viewModel.isMarketPlace, cachedQuantity = position)
    }
}
