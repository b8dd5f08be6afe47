/*
 * Backs a sale detail screen: the init block takes repositories from the application's injection
 * component, and each public method runs a named job through launchJob that calls those
 * repositories and posts results to MutableLiveData fields. getSaleDetail starts the connect, waps
 * and favorites requests together, awaits the sales content first, then merges connect, sale and
 * favorite status into one SaleDetailData post and posts the waps slot last.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.extensions.getVersionCode
import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.api.repositories.WapsRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.extensions.asyncOptional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import unnamed.DaggerAppComponent
import unnamed.AppUtils
import unnamed.BaseJobViewModel
import unnamed.ProductHeaderState
import unnamed.SaleDetailData
import unnamed.SaleModel
import unnamed.StatsRepository
import unnamed.WapsViewModel

class SaleDetailAndroidViewModel(application: Application): BaseJobViewModel(application) {

    // Repositories
    lateinit var catalogRepository: CatalogRepository
    private lateinit var wapsRepository: WapsRepository
    private lateinit var clientRepository: ClientRepository
    private lateinit var statsRepository: StatsRepository

    // Models
    var saleViewModel: SaleModel? = null

    // LiveData
    val favoriteState = MutableLiveData<Boolean>()
    val saleDetailState = MutableLiveData<SaleDetailData>()
    val wapsSlotState = MutableLiveData<WapsViewModel>()
    val recommendationsState = MutableLiveData<ProductHeaderState>()

    // When set, the next sale detail load with a valid sale id logs the catalog view once
    var shouldLogStats: Boolean = false

    init {
        // Throws ClassCastException unless the application is a MobileApplication whose component
        // is DaggerAppComponent.
        with((application as MobileApplication).appComponent as DaggerAppComponent) {
            autologin = autologinProvider.get()
            catalogRepository = catalogRepositoryProvider.get()
            clientRepository = clientRepositoryProvider.get()
            wapsRepository = wapsRepositoryProvider.get()
            statsRepository = statsRepositoryProvider.get()
        }
    }

    // Reco products
    fun loadRecoProducts(saleId: Long) {
        launchJob("job_get_reco_products") {
            // A logged-out user gets no post at all, so recommendationsState keeps whatever value
            // it had.
            if (!AppUtils.isLoggedIn()) return@launchJob
            val recoProducts = catalogRepository.recoProductsBySale(saleId)
            recommendationsState.postValue(ProductHeaderState(recoProducts))
        }
    }

    /**
     * favoriteState turns true only once addFavorite returns without throwing.
     */
    fun addFavoriteV2(saleViewModel: SaleModel) = launchJob("job_add_favorite") {
        catalogRepository.addFavorite(saleViewModel.sale)
        favoriteState.postValue(true)
    }

    fun deleteFavoriteV2(saleViewModel: SaleModel) = launchJob("job_delete_favorite") {
        catalogRepository.deleteFavorite(saleViewModel.sale)
        favoriteState.postValue(false)
    }

    // Load sale data
    fun getSaleDetail(saleId: Long, cache: Boolean) = launchJob("job_get_sale_detail") {
        // Request started first (not awaited here yet)
        val connectAsync = if (AppUtils.isLoggedIn()) {
            async {
                clientRepository.getConnect(CachePolicy(true))
            }
        } else {
            null
        }
        // Its awaited value is handled as nullable below, so a null waps result posts null to
        // wapsSlotState instead of blocking the detail post.
        val wapsAsync = asyncOptional {
            wapsRepository.wapsForSaleDetail(getVersionCode(), saleId)
        }
        val favoritesAsync = async {
            catalogRepository.favoriteSales(AppUtils.getClientNum(), CachePolicy(true))
        }

        // Fetch sales (we will await it right now)
        val salesContent = async {
            catalogRepository.salesContent(saleId, CachePolicy(cache))
        }.await()
        // A saleId of zero or below skips logging and leaves the flag set, so a later load with a
        // positive id still logs; the log job is never awaited.
        if (shouldLogStats && saleId > 0) {
            asyncOptional {
                statsRepository.logCatalog(saleId.toString())
            }
            shouldLogStats = false
        }

        // Both fields are written first and then copied to locals, so the post uses one fixed
        // snapshot; with sales ids [3, 7], saleId 7 yields a SaleModel for sale 7 and saleId 9
        // yields null.
        this@SaleDetailAndroidViewModel.connectViewModel = connectAsync?.await()?.let { ConnectViewModel(it) }
        this@SaleDetailAndroidViewModel.saleViewModel = salesContent.sales?.find { it.id == saleId }?.let { SaleModel(it) }
        val connectViewModel = connectViewModel
        val saleViewModel = saleViewModel
        val favorites = favoritesAsync.await()
        // With favorites holding ids [7, 12] and saleId 7, isFavorite is true.
        val isFavorite: Boolean = favorites.any { it.id == saleId }
        saleDetailState.postValue(
                SaleDetailData(connectViewModel, saleViewModel, isFavorite)
        )
        // The waps slot is awaited only after the detail post, so a slow waps request never delays
        // the detail data.
        wapsSlotState.postValue(wapsAsync.await()?.let { WapsViewModel(it, salesContent.mecaWapsSlot) })
    }

    companion object {
    }
}
