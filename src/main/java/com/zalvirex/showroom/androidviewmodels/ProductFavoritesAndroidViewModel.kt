/*
 * Loads the signed-in client's product favorites, pairs each favorite with its sale, and posts the
 * sorted list through favoritesLiveData. getFavorites runs as a named job that is skipped when
 * nobody is logged in. deleteFavorite and updateProductPrice change the stored favorites and then
 * call getFavorites without purging, so observers receive the refreshed list. getProduct fetches
 * one product again and posts it to productLiveData. init casts the Application to
 * MobileApplication, so any other Application type fails there.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Products
import com.cybevel.core.exposed.models.Sale
import kotlinx.coroutines.launch
import unnamed.DaggerAppComponent
import unnamed.AppStateHolder
import unnamed.AppUtils
import unnamed.BaseJobViewModel
import unnamed.MapUtils
import unnamed.ProductFavoritesData
import unnamed.SaleModel

class ProductFavoritesAndroidViewModel(application: Application) : BaseJobViewModel(application) {
    val selectedProductLiveData: MutableLiveData<ProductViewModel> = MutableLiveData()
    val favoritesLiveData: MutableLiveData<ProductFavoritesData> = MutableLiveData()
    val productLiveData: MutableLiveData<ProductViewModel> = MutableLiveData()

    lateinit var catalogRepository: CatalogRepository

    init {
        val component = (application as MobileApplication).appComponent as DaggerAppComponent
        autologin = component.autologinProvider.get()
        catalogRepository = component.catalogRepositoryProvider.get()
        component.clientRepositoryProvider.get()
    }

     fun getFavorites(purge: Boolean) {
         launchJob(
             "job_product_favorites",
             ignore = !AppUtils.isLoggedIn()
         ) {
             // The signed-in client, as the session holds it (no job here runs the autologin).
             connectViewModel = AppStateHolder.currentConnectViewModel()
             // A purge clears this client's stored favorites before they are read again.
             if (purge) catalogRepository.clearProductFavorites(AppUtils.getClientNum())
             val favorites = catalogRepository.getProductFavorites(AppUtils.getClientNum())
             // A favorite without a sale id asks for sale id 0, so the id list has one entry per
             // favorite.
             val sales =
                 catalogRepository.getSalesByIds(CachePolicy<List<Sale>>(true), favorites.map { it.saleId ?: DEFAULT_INT.toLong() })
             val salesById: Map<Long?, Sale> = MapUtils.prepare(sales.associateBy { it.id })
             favoritesLiveData.postValue(
                 ProductFavoritesData(
                     connectViewModel,
                     favorites.map {
                         // A favorite whose sale is not among the results gets a null sale, which
                         // leaves it unselected.
                         val sale = salesById[it.saleId]?.let { found -> SaleModel(found) }
                         ProductViewModel(
                             it,
                             salesById[it.saleId]
                         ).apply {
                             // selected is true only when the favorite's sale was found and
                             // hasValidEnd holds for it.
                             selected = sale?.hasValidEnd ?: false
                         }
                     }.sortedWith(
                         // By selection flag first, then most recently favorited first
                         FavoriteDateComparator(
                             FavoriteFlagComparator()
                         )
                     )
                 )
             )
         }
     }

    fun deleteFavorite(productId: String) {
        viewModelScope.launch {
            // The list is reloaded only after the delete call returns, so the deleted favorite is
            // not in the reload.
            catalogRepository.deleteProductFavorite(productId, AppUtils.getClientNum())
            getFavorites(purge = false)
        }
    }

    fun getProduct(productViewModel: ProductViewModel) {
        viewModelScope.launch {
            val product =
                catalogRepository.getProducts(productViewModel.id ?: "0", CachePolicy<Products>(false))
            // If the result holds no products, nothing is posted.
            product.products?.getOrNull(0)?.let { first ->
                first.expiration = productViewModel.product?.expiration ?: 0L
                productLiveData.postValue(ProductViewModel(first, product.sale))
            }
        }
    }

    fun updateProductPrice(productViewModel: ProductViewModel){
        viewModelScope.launch {
            val product = productViewModel.product
            if(product != null) {
                // The product is stored again as the model holds it, and then the list is
                // reloaded.
                catalogRepository.addProductFavorite(product)
                getFavorites(purge = false)
            }
        }
    }


    companion object {
       private class FavoriteFlagComparator :  Comparator<ProductViewModel>{
            override fun compare(a: ProductViewModel, b: ProductViewModel): Int {
                // Boolean false orders before true, so favorites that are not selected come first.
                return compareValuesBy(a, b) { it.selected }
            }
        }

       private class FavoriteDateComparator(private val comparator: Comparator<ProductViewModel>) :  Comparator<ProductViewModel>{
            override fun compare(a: ProductViewModel, b: ProductViewModel): Int {
                var value = comparator.compare(a, b)
                if (value == 0) {
                    // With the arguments swapped, newer dates come first, for example 20 before
                    // 10. Missing dates count as lowest, so here they sort last.
                    value = compareValuesBy(b, a) { it.product?.favoriteDate }
                }
                return value
            }
        }
        /**
         * This value is used as the sale id for favorites whose saleId is null.
         */
        const val DEFAULT_INT = 0
    }
}
