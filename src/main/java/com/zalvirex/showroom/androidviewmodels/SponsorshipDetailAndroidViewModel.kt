/*
 * Loads sponsorships with a cache policy and invitation list chosen by the caller, and posts the
 * result wrapped in SponsorsState. The repository is taken from the application component during
 * construction, so callSponsorship can run as soon as the view model exists.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Sponsors
import unnamed.AppComponent
import unnamed.BaseJobViewModel
import unnamed.SponsorsState

class SponsorshipDetailAndroidViewModel(application: Application) : BaseJobViewModel(application) {
    val sponsorships = MutableLiveData<SponsorsState>()

    lateinit var clientRepository: ClientRepository

    init {
        val component = (application as MobileApplication).appComponent as AppComponent
        autologin = component.autologinProvider.get()
        clientRepository = component.clientRepositoryProvider.get()
    }

    fun callSponsorship(cachePolicy: CachePolicy<Sponsors>, invitations: List<String>?) {
        launchJob("JOB_ACCOUNT_SPONSORSHIP") {
            val sponsorships = clientRepository.getSponsorshipsFromPolicy(cachePolicy, invitations)
            // The qualified this is needed to reach the LiveData field, because the local val of
            // the same name shadows it.
            this@SponsorshipDetailAndroidViewModel.sponsorships.postValue(SponsorsState(sponsorships))
        }
    }

    private companion object
}
