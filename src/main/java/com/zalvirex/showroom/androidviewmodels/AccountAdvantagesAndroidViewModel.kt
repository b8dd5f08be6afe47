/*
 * Loads the client's account advantages for a screen. The init block takes autologin and the
 * client repository from the application's component. getAccountAdvantages then fetches promos in
 * a coroutine and posts them, wrapped in AdvantagesData, to advantagesLiveData for observers.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.models.AccountAdvantages
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.common.CachePolicy

import kotlinx.coroutines.launch

import unnamed.AdvantagesData
import unnamed.DaggerAppComponent
import unnamed.BaseJobViewModel

class AccountAdvantagesAndroidViewModel(application: Application) : BaseJobViewModel(application) {
    val advantagesLiveData = MutableLiveData<AdvantagesData>()
    private lateinit var clientRepository: ClientRepository


    init {
        // Both casts throw ClassCastException unless the application is a MobileApplication whose
        // appComponent is a DaggerAppComponent.
        val appComponent = (application as MobileApplication).appComponent as DaggerAppComponent
        autologin = appComponent.autologinProvider.get()
        clientRepository = appComponent.clientRepositoryProvider.get()
    }

    fun getAccountAdvantages() {
        launch {
            // Only this call passes useCacheIfNetWorkFailed = false, and whatever promos returns
            // is wrapped without any check.
            val accountAdvantagesCachePolicy = CachePolicy<AccountAdvantages>(useCacheIfNetWorkFailed = false)
            val advantages = clientRepository.promos(accountAdvantagesCachePolicy)
            val advantagesData = AdvantagesData(advantages)

            // postValue rather than setValue, because the coroutine may run off the main thread;
            // LiveData hands the latest value to observers on the main thread.
            advantagesLiveData.postValue(advantagesData)
        }
    }

    companion object

}
