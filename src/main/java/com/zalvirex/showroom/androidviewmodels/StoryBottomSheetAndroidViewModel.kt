/*
 * Loads and updates the data behind a story bottom sheet, and publishes every result through a
 * MutableLiveData that the UI observes. The repositories come from the application's Dagger
 * component in the init block, so they are set before any method runs. Each public method hands
 * its work to launchJob under its own string key. The repository call runs there, and its outcome
 * is posted afterwards. storyBottomSheet combines four requests into one StoryBottomSheetData. The
 * favorite, brand and share methods each post their own narrower result.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Brand
import com.cybevel.core.local.models.StoryBottomSheetData
import kotlinx.coroutines.async
import unnamed.DaggerAppComponent
import unnamed.AppUtils
import unnamed.BaseJobViewModel
import unnamed.BrandsViewState
import unnamed.SaleModel
import unnamed.ShareViewModelV2

class StoryBottomSheetAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    lateinit var catalogRepository: CatalogRepository
    lateinit var clientRepository: ClientRepository

    init {
        // Dependencies are pulled from the application's component providers
        val appComponent = (application as MobileApplication).appComponent as DaggerAppComponent
        // autologin is not declared in this class, so this assigns a member inherited from
        // BaseJobViewModel.
        autologin = appComponent.autologinProvider.get()
        catalogRepository = appComponent.catalogRepositoryProvider.get()
        clientRepository = appComponent.clientRepositoryProvider.get()
    }

    // region async

    val storyBottomSheetData = MutableLiveData<StoryBottomSheetData>()

    /**
     * All four requests start with async before any await, so they run side by side. Favorites and
     * the story allow the cache, brands allow it only when useBrandCache is true, and sales always
     * skip it.
     */
    fun storyBottomSheet(saleId: Long, useBrandCache: Boolean) {
        launchJob("job_story_bottom_sheet") {

            val favoritesDeferred = async {
                catalogRepository.favoriteSales(AppUtils.getClientNum(), CachePolicy(true))
            }

            val storyDeferred = async {
                catalogRepository.story(saleId, CachePolicy(true))
            }

            val brandsDeferred = async {
                clientRepository.getBrands(CachePolicy(useBrandCache))
            }

            val salesContentDeferred = async {
                catalogRepository.sales(saleId, CachePolicy(false))
            }

            val favorites = favoritesDeferred.await()
            val story = storyDeferred.await()
            val brands = brandsDeferred.await()
            val salesContent = salesContentDeferred.await()
            // The sale is the one whose id equals saleId. If the chain holds a null or nothing
            // matches, sale is null and is still posted. For example, saleId 42 against sales with
            // ids 7 and 9 gives null.
            val sale = salesContent.vplist?.data?.sales?.firstOrNull { it.id == saleId }

            storyBottomSheetData.postValue(StoryBottomSheetData(
                favorites,
                story,
                brands,
                sale
            ))
        }
    }

    // endregion async

    // region favorites

    val favoriteUpdated = MutableLiveData<Boolean>()

    /**
     * True is posted only after addFavorite returns, so an exception stops the post.
     */
    fun addFavoriteV2(saleViewModel: SaleModel) {
        launchJob("job_add_favorite") {
            catalogRepository.addFavorite(saleViewModel.sale)
            favoriteUpdated.postValue(true)
        }
    }

    fun deleteFavoriteV2(saleViewModel: SaleModel) {
        launchJob("job_delete_favorite") {
            catalogRepository.deleteFavorite(saleViewModel.sale)
            favoriteUpdated.postValue(false)
        }
    }

    // endregion favorites

    // region BrandSelection //

    val brandsData = MutableLiveData<BrandsViewState>()

    /**
     * The brand is set first, and the list is then read past the cache so that it shows the new
     * selection.
     */
    fun setBrand(brand: Brand) {
        launchJob("job_set_brand") {
            clientRepository.setBrand(brand)

            val brands = clientRepository.getBrands(CachePolicy(false))

            brandsData.postValue(BrandsViewState(brands))
        }
    }

    // endregion BrandSelection //

    // region ShareVM

    val sharesData = MutableLiveData<ShareViewModelV2>()

    fun shareSale(saleId: Long) {
        launchJob("job_share_sale") {
            // Shares are always fetched without the cache.
            val shares = catalogRepository.shareSale(saleId, CachePolicy(false))
            sharesData.postValue(ShareViewModelV2(shares))
        }
    }

    // endregion ShareVM

    companion object
}
