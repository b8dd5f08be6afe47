package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.zalvirex.showroom.viewmodels.QuantityViewModel
import com.cybevel.core.api.repositories.CartRepository
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.repositories.MarketplaceRepository
import unnamed.BaseJobViewModel
import unnamed.CartState
import unnamed.ProductSizeViewModel

/**
 * One purchase at a time: the quantity and sizes of the product, then its addition to the cart
 * (classic or marketplace).
 */
class PurchaseAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    val quantityLiveData = MutableLiveData<QuantityViewModel>()
    val cartLiveData = MutableLiveData<CartState>()
    val cartUpdateLiveData = MutableLiveData<CartState>()
    val addToCartResultLiveData = MutableLiveData<Boolean>()

    var productViewModel: ProductViewModel? = null
    var isMarketplace = false
    var productId: String? = null
    var cachedQuantity: Int? = null
    var offer: ProductSizeViewModel? = null
    var selectedQuantity = 0

    private val catalogRepository: CatalogRepository
    private val cartRepository: CartRepository
    private val marketplaceRepository: MarketplaceRepository

    init {
        val appComponent = (application as MobileApplication).appComponent
        catalogRepository = appComponent.catalogRepositoryProvider.get()
        cartRepository = appComponent.cartRepositoryProvider.get()
        marketplaceRepository = appComponent.marketplaceRepositoryProvider.get()
    }

    /** The marketplace quantity for a marketplace product, the catalogue's otherwise. */
    fun quantity(productId: String) {
        launchJob("JOB_QUANTITY") {
            val model = if (isMarketplace) {
                marketplaceRepository.getQuantity(productId)?.let { QuantityViewModel(it) }
            } else {
                QuantityViewModel(catalogRepository.quantity(productId))
            }
            model?.let { quantityLiveData.postValue(it) }
        }
    }

    fun cart(updates: Array<Map<String, Any?>>, liveData: MutableLiveData<CartState>, origin: CartRepository.CartOrigin) {
        launchJob("JOB_CART") {
            @Suppress("UNCHECKED_CAST")
            val result = cartRepository.cart(updates.toList() as List<Map<String, Any>>, origin)
            liveData.postValue(CartState(result))
        }
    }

    fun addToCartMarketplace(productId: String?, offerId: String?, quantity: Int) {
        launchJob("JOB_CART_MARKETPLACE") {
            marketplaceRepository.addToCart(productId ?: "", offerId ?: "", quantity)
            addToCartResultLiveData.postValue(true)
        }
    }
}
