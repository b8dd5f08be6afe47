/*
 * Reacts to a tap on a product in a ProductsFragment by sending analytics, storing navigation data
 * and opening the product's route. First it sends an ecommerce click hit whose shape depends on
 * whether the list is a search result or a sale. Next it puts the waps slot, the product, a
 * minimal sale and the category into TransientStore. Then it starts the Vortex transaction for the
 * product's action. Last, it updates the Pulsar "src" data layer entry and reports a select-item
 * event.
 */
package com.zalvirex.showroom.activity

import android.os.Bundle
import com.google.android.gms.analytics.ecommerce.ProductAction
import com.zalvirex.showroom.tracking.SDKTracker
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.exposed.models.Sale
import com.cybevel.vortex.exposed.Vortex
import unnamed.EcommerceBuilders
import unnamed.FailCallback
import unnamed.SaleModel
import unnamed.TransientStore
import unnamed.VxTransactionHandler
import unnamed.getPulsar
import unnamed.toPulsarProduct

class ProductClickHandler(private val receiver: Any) : Function2<ProductViewModel, Int, Unit> {

    override fun invoke(viewModel: ProductViewModel, position: Int) {
        val fragment = this.receiver as ProductsFragment
        val context = fragment.context
        // With no context, nothing happens: no tracking, no stored data and no navigation.
        if (context != null) {
            val isSearch = fragment.viewModel.isSearchResult
            // Search clicks are listed under "Produit|" plus the sale id, using a screen view
            // built from the product alone. Sale clicks are listed under "Vente|" and use a screen
            // built from the sale name and category.
            if (isSearch) {
                val product = SDKTracker.getProductBuilder(viewModel.product)
                    .setId(viewModel.id)
                    .setName(viewModel.name)
                    .setBrand(viewModel.saleId?.toString())
                    .setPosition(position)
                val action = ProductAction("click")
                    .setProductActionList("Produit|" + viewModel.saleId?.toString())
                val builder = EcommerceBuilders.buildScreenViewWithProduct(product).setProductAction(action)
                SDKTracker.getTracker()?.send(builder.build())
            } else {
                val product = SDKTracker.getProductBuilder("1", fragment.viewModel.sale?.name, viewModel.product)
                    .setId(viewModel.id)
                    .setName(viewModel.name)
                    .setBrand(viewModel.saleId?.toString())
                    .setPosition(position)
                val action = ProductAction("click")
                    .setProductActionList("Vente|" + viewModel.saleId?.toString())
                val builder = SDKTracker.getScreenBuilderFromProductList(
                    "1",
                    fragment.viewModel.sale?.name,
                    fragment.viewModel.category,
                    viewModel.product
                ).addProduct(product).setProductAction(action)
                SDKTracker.getTracker()?.send(builder.build())
            }
            getPulsar().log("ProductsAdapterV2 - onProductClick " + viewModel.id)
            val mergedData = fragment.viewModel.productsLiveData.value
            // The waps slot is stored only when products data and its model are both present.
            if (mergedData != null) {
                val info = mergedData.productsModel
                if (info != null) {
                    TransientStore.put("com.zalvirex.showroom.EXTRA_MECA_WAPS_SLOT", info.mecaWapsSlot)
                }
            }
            // These TransientStore entries are written before the Vortex transaction below is
            // started.
            TransientStore.put("com.zalvirex.showroom.EXTRA_PRODUCT_VIEW_MODEL", viewModel)
            // Minimal sale holding only the id and name known from the product
            val sale = Sale(
                viewModel.saleId ?: -1L, viewModel.saleName ?: "", null, null,
                null, null, null, null, null, -1L, null, null, null, null, null, null, null, null, null, null, null,
                null, null, null, null
            )
            // When the product has no sale id, the sale id falls back to -1. When it has no sale
            // name, the name is an empty string.
            TransientStore.put("com.zalvirex.showroom.EXTRA_SALE_VIEW_MODEL", SaleModel(sale))
            TransientStore.put("com.zalvirex.showroom.EXTRA_CATEGORY", fragment.viewModel.category)
            val vortex = Vortex.get(viewModel.action)
            val bundle = Bundle()
            // The tapped position goes to the route in the bundle, not in TransientStore.
            bundle.putInt("com.zalvirex.showroom.EXTRA_POSITION", position)
            vortex.setExtras("com.cybevel.vortex.EXTRA_BUNDLE", bundle)
                .from(context)
                .done(VxTransactionHandler)
                .fail(FailCallback(context))
            val trackingContext = fragment.context
            if (trackingContext != null) {
                val productsViewModel = fragment.viewModel
                // A category takes precedence and gives ("CAT", -1). Without a category, a shop
                // gives ("B", shopName). With neither, the current "src" value is read back, so
                // the update writes it again unchanged.
                val source: Any? = if (productsViewModel.category != null) {
                    Pair("CAT", -1)
                } else {
                    val shopName = productsViewModel.shop
                    if (shopName != null) Pair("B", shopName) else getPulsar().dataLayer["src"]
                }
                getPulsar().updateDataLayer("src", source)
                val pulsar = getPulsar()
                // The position is passed through so the select-item event carries the item's place
                // in the list.
                val product = viewModel.toPulsarProduct(trackingContext, position = position)
                pulsar.selectItem(product, viewModel.saleId?.toString(), productsViewModel.getTitle())
            }
        }
    }
}
