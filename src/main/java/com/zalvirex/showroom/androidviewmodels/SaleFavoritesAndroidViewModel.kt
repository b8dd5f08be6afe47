/*
 * Loads the client's favorite sales, marks each for notification from its brand's state, sorts
 * them and posts them with the session's client to favoritesLiveData. Subscribing and deleting run
 * as named background jobs that hand this view model to an action class. The delete action calls
 * back into fetchFavorites, and the subscribe action posts to subscribedSaleLiveData. The
 * repositories are injected in init, so every job relies on that injection having run first.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.common.CachePolicy
import javax.inject.Inject
import unnamed.AppStateHolder
import unnamed.AppUtils
import unnamed.BaseJobViewModel
import unnamed.SaleFavoritesData
import unnamed.SaleModel

class SaleFavoritesAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    @Inject
    lateinit var catalogRepository: CatalogRepository
    @Inject
    lateinit var clientRepository: ClientRepository

    init {
        (application as MobileApplication).appComponent
                .inject(this)
    }

    val favoritesLiveData = MutableLiveData<SaleFavoritesData>()
    val subscribedSaleLiveData = MutableLiveData<SaleModel>()

    fun fetchFavorites(purge: Boolean) {
        launchJob(jobName = "job_sale_favorites") {
            // The signed-in client, as the session holds it (no job here runs the autologin).
            connectViewModel = AppStateHolder.currentConnectViewModel()
            if (purge)
                catalogRepository.clearFavorites(AppUtils.getClientNum())
            val list = catalogRepository.favoriteSales(
                AppUtils.getClientNum(),
                CachePolicy(true)
            )
            val brands = clientRepository.getBrands(CachePolicy(true))
            val favorites = list.map { sale ->
                // A sale is notified when its brand is known and active
                val favorite = brands.brands?.any { brand -> (brand.id == sale.brandid && brand.active == true) } ?: false
                // Only sales whose brand is active are written back, and the write runs before
                // notification is assigned.
                if (favorite)
                    catalogRepository.updateSale(sale, AppUtils.getClientNum())
                sale.notification = favorite
                SaleModel(sale)
            }.sortedWith(FavoriteDateTieBreakComparator(PrimaryOrderComparator()))
            favoritesLiveData.postValue(SaleFavoritesData(connectViewModel, favorites))
        }
    }

    /**
     * The action reads both repositories and subscribedSaleLiveData through the view model passed
     * here.
     */
    fun subscribe(saleViewModel: SaleModel, subscribe: Boolean) =
        launchJob("job_subscribe") { SubscribeAction(saleViewModel, subscribe, this@SaleFavoritesAndroidViewModel)() }

    fun deleteFavorite(saleViewModel: SaleModel) =
        launchJob("job_delete_favorite") { DeleteFavoriteAction(this@SaleFavoritesAndroidViewModel, saleViewModel)() }

    companion object {
        const val DEFAULT_INDEX = 0
    }

}
