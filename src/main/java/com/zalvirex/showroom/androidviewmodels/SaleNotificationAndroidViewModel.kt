/*
 * A view model that loads, searches and edits brands through a ClientRepository and publishes the
 * results as BrandsViewState values on two LiveData streams, one for the brand list and one for
 * search results. Every public method runs its work inside launchJob under its own job name. The
 * cachedBrands field is a snapshot that updateBrands compares against the stored brands to skip an
 * unneeded reload, and updateBrandsCall is the one place that refreshes that snapshot.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Brand
import com.cybevel.core.exposed.models.Brands
import unnamed.BaseJobViewModel
import unnamed.BrandsViewState

class SaleNotificationAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    lateinit var clientRepository: ClientRepository

    /**
     * Snapshot compared in updateBrands; loadBrands sets it only once, while updateBrandsCall
     * overwrites it on every call.
     */
    private var cachedBrands: Brands? = null

    val brandsLiveData = MutableLiveData<BrandsViewState>()

    val searchLiveData = MutableLiveData<BrandsViewState>()

    /**
     * Takes its dependencies from the application's component, so the Application passed in must
     * be a MobileApplication or the cast fails.
     */
    init {
        val appComponent = (application as MobileApplication).appComponent
        autologin = appComponent.autologinProvider.get()
        clientRepository = appComponent.clientRepositoryProvider.get()
    }

    fun loadBrands() {
        launchJob("JOB_BRANDS") {
            val brands = clientRepository.getBrands(CachePolicy(false))
            if (cachedBrands == null)
                cachedBrands = brands

            brandsLiveData.postValue(BrandsViewState(brands))
        }
    }

    fun updateBrands(onPause: Boolean) {
        launchJob("JOB_UPDATE_BRANDS") {
            if (onPause) {
                val homeBrands = clientRepository.getBrands(CachePolicy(noNetwork = true))
                // Nothing to reload when the stored brands did not change
                if (cachedBrands?.brands?.sortedBy { it.id } == homeBrands.brands?.sortedBy { it.id })
                    return@launchJob
            }

            updateBrandsCall()
        }
    }

    /**
     * Deactivates the brand with delete left false and posts the list that the repository returns,
     * without touching cachedBrands.
     */
    fun removeBrand(brand: Brand) {
        launchJob("JOB_REMOVE_BRAND") {
            val brands = clientRepository.updateBrand(
                brand.copy(
                    active = false,
                    delete = false
                )
            ) ?: return@launchJob

            brandsLiveData.postValue(BrandsViewState(brands))
        }
    }

    fun removeBrand(position: Int) {
        launchJob("JOB_REMOVE_BRAND_POSITION") {
            val repository = clientRepository
            // The brand at the given position is marked for deletion.
            repository.brands?.brands?.get(position)?.let {
                repository.updateBrand(
                    it.copy(
                        delete = true,
                        active = false
                    )
                )
            }

            // Starts a separate job that always reloads, because onPause is false.
            updateBrands(false)
        }
    }

    fun findBrands(numberOfValidCharacters: Int, search: String) {
        launchJob("JOB_FIND_BRANDS") {

            // The cache is wiped only at exactly three valid characters: 3 gives true, while 2 or
            // 4 give false.
            val shouldWipeCache = numberOfValidCharacters == 3
            val searchedBrands = clientRepository.findBrands(
                CachePolicy(noNetwork = true),
                shouldWipeCache,
                search
            )

            searchLiveData.postValue(BrandsViewState(searchedBrands))
        }
    }

    fun addBrand(brand: Brand) {
        launchJob("JOB_ADD_BRAND") {
            clientRepository.updateBrand(
                brand.copy(
                    delete = false,
                    active = true
                )
            ) ?: return@launchJob
            // Unlike activateBrand, this reloads the full list, which also refreshes cachedBrands.
            updateBrandsCall()
        }
    }

    fun activateBrand(brand: Brand) {
        launchJob("JOB_ACTIVATE_BRAND") {
            val result = clientRepository.updateBrand(
                brand.copy(
                    delete = false,
                    active = true
                )
            ) ?: return@launchJob
            brandsLiveData.postValue(BrandsViewState(result))
        }
    }

    private suspend fun updateBrandsCall() {
        val brands = clientRepository.getBrands(CachePolicy(false))
        cachedBrands = brands
        brandsLiveData.postValue(BrandsViewState(brands))
    }

    companion object
}
