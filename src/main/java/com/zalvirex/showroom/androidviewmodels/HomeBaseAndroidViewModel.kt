package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Product
import kotlinx.coroutines.launch
import unnamed.BaseJobViewModel
import unnamed.DaggerAppComponent
import unnamed.parseDateTime
import unnamed.AppUtils
import unnamed.SaleModel

/**
 * Counts are built from the catalogue repository's live sales and products and summed into one
 * availability value.
 */
class HomeBaseAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    lateinit var catalogRepository: CatalogRepository

    /*- Store the count of sales the client is linked to -*/
    val saleFavorites = MutableLiveData<Int>()

    /*- Store the count of products the client is linked to -*/
    val productFavorites = MutableLiveData<Int>()

    /*- Calculate if this client has sales or products available-*/
    val saleAvailability: LiveData<Int>
    val productsAvailability: LiveData<Int>

    val availability = MediatorLiveData<Int>()

    /**
     * The application must be a MobileApplication with a component, or catalogRepository stays
     * unset and reading it below throws.
     */
    init {
        (application as? MobileApplication)?.appComponent?.also {
            val component = it as DaggerAppComponent
            autologin = component.autologinProvider.get()
            catalogRepository = component.catalogRepositoryProvider.get()
        }

        saleAvailability =
            catalogRepository.sales.map { productsMap ->
                var count = DEFAULT_COUNT
                if (productsMap!= null) {
                    // A null map gives 0; otherwise counts the sales whose end has not passed yet.
                    count = productsMap.count { !SaleModel(it.value).hasValidEnd }
                }
                return@map count
            }

        // Each new products map restarts the block below and drops the check still running for the
        // previous map.
        productsAvailability =
            catalogRepository.products.switchMap { salesMap ->
                liveData {
                    checkProductsAvailable(this, salesMap)
                }
            }

        // Each emission replaces that source's share of the total:
        // sales 2 then products 3 gives 5, and sales 2 again still gives 5.
        availability.apply {
            addSource(saleAvailability) {
                value = it.plus(productsAvailability.value ?: DEFAULT_COUNT)
            }

            addSource(productsAvailability) {
                value = (saleAvailability.value ?: DEFAULT_COUNT).plus(it)
            }
        }
    }

    fun getSaleFavoriteNumber() {
        launch {
            val sales = catalogRepository.favoriteSales(
                AppUtils.getClientNum(),
                CachePolicy(networkPriority = true)
            )
            saleFavorites.postValue(sales.size)
        }
    }

    fun getProductFavoriteNumber() {
        launch {
            val productLink = catalogRepository.getProductFavorites(AppUtils.getClientNum())
            productFavorites.postValue(productLink.size)
        }
    }

    private suspend fun checkProductsAvailable(scope: LiveDataScope<Int>, productsMap: Map<String, Product>) {
        var count = DEFAULT_COUNT
        // Products with no saleId ask for sale id 0.
        val salesListId = productsMap.values.map {it.saleId ?: DEFAULT_COUNT.toLong()  }
        val salesFromList =  catalogRepository.getSalesByIds(CachePolicy(networkPriority = true), salesListId)
        productsMap.values.forEach { product ->
            val sale = salesFromList.firstOrNull{ it.id == product.saleId}
            val endDate = parseDateTime(sale?.end)
            // A product counts only if its sale is found, its end date parses and is still to come.
            if(endDate?.isAfterNow == true)
                count++
        }
        scope.emit(count)
    }

    companion object {
        const val DEFAULT_COUNT = 0
    }
}
