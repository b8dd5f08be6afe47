/*
 * Fetches the terms list from the client repository and publishes it as a TermsViewModel through
 * the terms LiveData, after taking the repository and the autologin helper from the application
 * component.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.common.CachePolicy
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.BaseJobViewModel
import unnamed.TermsViewModel

class TermsAndroidViewModel(application: Application) : BaseJobViewModel(application) {
    val terms = MutableLiveData<TermsViewModel>()

    lateinit var clientRepository: ClientRepository

    init {
        val component = (application as MobileApplication).appComponent as AppComponent
        autologin = component.autologinProvider.get()
        clientRepository = component.clientRepositoryProvider.get()
    }

    fun getTerms() {
        // A failure in the repository call goes to the base class's exceptionHandler and skips
        // postValue, so observers keep the terms they already had.
        viewModelScope.launch(exceptionHandler) {
            val termList = clientRepository.terms(CachePolicy(isQueued = false))
            terms.postValue(TermsViewModel(termList))
        }
    }

    private companion object
}
