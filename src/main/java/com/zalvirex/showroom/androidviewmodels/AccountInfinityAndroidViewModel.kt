/*
 * Builds the infinity screen's state in a single coroutine. It fetches the client's Connect data
 * and then the infinity catalog entry, one after the other, and posts both together as one
 * InfinityResult. Observers therefore never see one without the other.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.cybevel.core.api.models.Connect
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Infinity

import kotlinx.coroutines.launch

import unnamed.DaggerAppComponent
import unnamed.BaseJobViewModel
import unnamed.InfinityData
import unnamed.InfinityResult

class AccountInfinityAndroidViewModel(application: Application) : BaseJobViewModel(application) {
    val infinityLiveData = MutableLiveData<InfinityResult>()
    private lateinit var catalogRepository: CatalogRepository
    private lateinit var clientRepository: ClientRepository

    init {
        val appComponent = (application as MobileApplication).appComponent as DaggerAppComponent
        autologin = appComponent.autologinProvider.get()
        catalogRepository = appComponent.catalogRepositoryProvider.get()
        clientRepository = appComponent.clientRepositoryProvider.get()
    }

    fun getInfinity() {
        launch {
            // Only the Connect fetch uses useCacheIfNetWorkFailed = true; the infinity policy
            // below sets it to false.
            val connectCachePolicy = CachePolicy<Connect>(useCacheIfNetWorkFailed = true)
            val connectResult = clientRepository.getConnect(cachePolicy = connectCachePolicy)
            val infinityCachePolicy = CachePolicy<Infinity>(useCacheIfNetWorkFailed = false)
            // This runs only after getConnect returns. If either call throws, the postValue below
            // is skipped and infinityLiveData keeps its old value.
            val infinity = catalogRepository.getInfinity(infinityCachePolicy)
            infinityLiveData.postValue(InfinityResult(ConnectViewModel(connectResult), InfinityData(infinity)))
        }
    }

    companion object

}
