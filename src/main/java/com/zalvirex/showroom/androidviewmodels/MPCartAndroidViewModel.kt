/*
 * Holds a marketplace cart screen's state in LiveData that is filled by repository calls, run
 * either through launchJob or as suspend functions. loadCart fetches user, config, waps, cart and
 * favorites and posts them as one merged object to cartData. cartResult takes that object's
 * cartSummary and every promoResult value, and mergedCart copies cartResult, so observers of
 * mergedCart see the latest cart from each path. Calls that change the cart send a map payload to
 * marketplaceRepository.cart and post a new MPCartViewModel paired with getCartProducts, which
 * reads favorites from the last loaded cartData.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.extensions.getVersionCode
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.api.repositories.MarketplaceRepository
import com.cybevel.core.api.repositories.SettingsRepository
import com.cybevel.core.api.repositories.WapsRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.extensions.asyncOptional
import kotlinx.coroutines.async
import unnamed.AppComponent
import unnamed.AppUtils
import unnamed.BaseJobViewModel
import unnamed.MPCartViewModel
import unnamed.MPCartMergedData
import unnamed.addSourceObserver

class MPCartAndroidViewModel(application: Application) : BaseJobViewModel(application) {
    lateinit var marketplaceRepository: MarketplaceRepository
    lateinit var catalogRepository: CatalogRepository
    lateinit var wapsRepository: WapsRepository
    lateinit var clientRepository: ClientRepository
    lateinit var settingsRepository: SettingsRepository

    /**
     * Only loadCart sets this, so getCartProducts returns an empty list until the first load has
     * been posted.
     */
    val cartData = MutableLiveData<MPCartMergedData>()
    /**
     * Besides its two sources, addProduct, cartDeleteAdvantage and cartModifyProduct post to it
     * directly.
     */
    val cartResult = MediatorLiveData<MPCartViewModel>()
    val promoResult = MutableLiveData<MPCartViewModel>()
    val favoriteProduct = MutableLiveData<ProductViewModel>()
    val mergedCart = MediatorLiveData<MPCartViewModel>()

    var promoCode: String? = null

    companion object {
        const val INITIAL_VALUE = 0
    }

    init {
        // The cast smart-casts application, which lets the next line read appComponent.
        application as MobileApplication
        (application.appComponent as AppComponent).run {
            autologin = autologinProvider.get()
            marketplaceRepository = marketplaceRepositoryProvider.get()
            catalogRepository = catalogRepositoryProvider.get()
            wapsRepository = wapsRepositoryProvider.get()
            clientRepository = clientRepositoryProvider.get()
            settingsRepository = settingsRepositoryProvider.get()
        }
        // Null values are skipped, so cartResult keeps its previous summary.
        cartResult.addSource(cartData) { it: MPCartMergedData? ->
            if (it != null)
                cartResult.value = it.cartSummary
        }
        cartResult.addSourceObserver(promoResult) { cartResult.value = it }
        mergedCart.addSourceObserver(cartResult) { mergedCart.value = it }
    }

    fun loadCart() {
        launchJob("job_cart") {
            // All requests run in parallel; the merged data is posted once every one has completed
            val userRequest = async { clientRepository.getConnect(CachePolicy(fromCache = true)) }
            val configRequest = async { settingsRepository.getConfig(CachePolicy(fromCache = true)) }
            // Unlike the user and config requests, this one passes fromCache = false.
            val wapsRequest = asyncOptional { wapsRepository.wapsForCart(getVersionCode(), CachePolicy(fromCache = false)) }
            val cartRequest = async { marketplaceRepository.cart() }
            val favoritesRequest = async { catalogRepository.getProductFavorites(AppUtils.getClientNum()).map { ProductViewModel(it) } }

            // The cart result is force-unwrapped, so a null cart throws inside the job and nothing
            // is posted to cartData.
            cartData.postValue(MPCartMergedData(cartRequest.await()!!, wapsRequest.await(), favoritesRequest.await(), userRequest.await(), configRequest.await()))
        }
    }

    fun addAdvantage(id: Long?, saleId: Long?, type: Int?) {
        launchJob("job_cart_advantage_add") {
            val cart = marketplaceRepository.cart(mapOf("promo" to mapOf("id" to id, "type" to type, "saleid" to saleId)))

            // promoResult is a source of cartResult, so this value also reaches cartResult and
            // then mergedCart.
            promoResult.postValue(MPCartViewModel(cart!!, getCartProducts()))
        }
    }

    fun addProduct(sku: String, offerId: String, quantity: Int) {
        launchJob("job_cart_infinity") {
            // This local shadows the cartResult property, which is why the next line qualifies the
            // property with this@.
            val cartResult = marketplaceRepository.cart(mapOf("product" to mapOf("product_id" to sku, "offer_id" to offerId, "quantity" to quantity)))

            this@MPCartAndroidViewModel.cartResult.postValue(MPCartViewModel(cartResult!!, getCartProducts()))
        }
    }

    /**
     * A null product id is sent as an empty string and a null sale id as 0L. When the lookup
     * returns no first product, nothing is added or posted.
     */
    suspend fun addToFavorite(cartProductId: String?, cartVpId: Long?) {
        val product = catalogRepository.getProducts(cartProductId.orEmpty(), CachePolicy(fromCache = true)).products?.getOrNull(0)
        val sale = catalogRepository.getSale(cartVpId ?: 0L, CachePolicy(fromCache = true))

        product?.let {
            catalogRepository.addProductFavorite(it, sale)
            favoriteProduct.postValue(ProductViewModel(it, sale))
        }
    }

    suspend fun cartDeleteAdvantage(id: Long?, type: Int?) {
        cartResult.postValue(MPCartViewModel(marketplaceRepository.cart(mapOf("promo" to mapOf("id" to id, "type" to type, "remove" to true)))!!, getCartProducts()))
    }

    /**
     * The callback runs only after the post, and is skipped if the cart call returns null.
     */
    suspend fun cartModifyProduct(sku: String, offerId: String, quantity: Int, callback: () -> Unit) {
        cartResult.postValue(MPCartViewModel(marketplaceRepository.cart(mapOf("product" to mapOf("product_id" to sku, "offer_id" to offerId, "quantity" to quantity)))!!, getCartProducts()))
        callback()
    }

    suspend fun cartPromoCode(code: String) {
        // apply stores the code on the view model and sets isLoading on the model before it is
        // posted.
        promoResult.postValue(MPCartViewModel(marketplaceRepository.cart(mapOf("promo_code" to code))!!, getCartProducts()).apply {
            this@MPCartAndroidViewModel.promoCode = code
            isLoading = true
        })
    }

    /**
     * postValue takes effect later on the main thread, so right after a post this may still return
     * the older value.
     */
    fun cartResultValue(): MPCartViewModel? {
        return cartResult.value
    }

    fun getCartProducts(): List<ProductViewModel> {
        return cartData.value?.favoriteProducts.orEmpty()
    }
}
