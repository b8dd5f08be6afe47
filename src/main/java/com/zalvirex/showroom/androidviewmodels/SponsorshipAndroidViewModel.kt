/*
 * Exposes two independent loads for a sponsorship screen: shares from the catalog repository and
 * sponsorships from the client repository, each posted to its own LiveData. The repositories and
 * the autologin helper are taken from the application's component at construction. Either load can
 * therefore be called in any order and more than once, and each call launches a new coroutine
 * whose result replaces the previously posted value.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Sponsors
import kotlin.collections.emptyList
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.BaseJobViewModel
import unnamed.ShareViewModelV2
import unnamed.SponsorsState

class SponsorshipAndroidViewModel(application: Application) : BaseJobViewModel(application) {
    val sponsorships = MutableLiveData<SponsorsState>()
    val shares = MutableLiveData<ShareViewModelV2>()

    lateinit var clientRepository: ClientRepository
    lateinit var catalogRepository: CatalogRepository

    init {
        // Construction throws ClassCastException unless the application is a MobileApplication
        // whose component is an AppComponent.
        val component = (application as MobileApplication).appComponent as AppComponent
        autologin = component.autologinProvider.get()
        clientRepository = component.clientRepositoryProvider.get()
        catalogRepository = component.catalogRepositoryProvider.get()
    }

    fun getShares() {
        viewModelScope.launch {
            val result = catalogRepository.shares(CachePolicy(isQueued = false))
            shares.postValue(ShareViewModelV2(result))
        }
    }

    fun getSponsorship() {
        viewModelScope.launch {
            val sponsorsPolicy = CachePolicy<Sponsors>(isQueued = false)
            // An empty invitation list is passed here, while the detail view model forwards
            // whatever list its caller gives.
            val result = clientRepository.getSponsorshipsFromPolicy(sponsorsPolicy, emptyList())
            sponsorships.postValue(SponsorsState(result))
        }
    }

    private companion object
}
