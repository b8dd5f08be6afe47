/*
 * Builds the universes menu: menu() refreshes the connected member, fetches remote settings and
 * the catalog menu, then posts all three together as one UniversesData. Items that were expanded
 * in the previously posted menu stay expanded in the new one. The repositories and the autologin
 * helper come from the application component at construction.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.repositories.SettingsRepository
import com.cybevel.core.common.CachePolicy
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.BaseJobViewModel
import unnamed.RemoteConfig
import unnamed.ShapeData
import unnamed.UniversesData

class UniversesAndroidViewModel(application: Application) : BaseJobViewModel(application) {
    val universesData = MutableLiveData<UniversesData>()

    lateinit var catalogRepository: CatalogRepository
    lateinit var settingsRepository: SettingsRepository

    init {
        val component = (application as MobileApplication).appComponent as AppComponent
        autologin = component.autologinProvider.get()
        catalogRepository = component.catalogRepositoryProvider.get()
        settingsRepository = component.settingsRepositoryProvider.get()
    }

    fun menu() {
        viewModelScope.launch(exceptionHandler) {
            // The connected member, if any, decides what the menu offers (search)
            autologin?.autologin { connectViewModel = it }
            val remoteConfig = RemoteConfig(settingsRepository.getConfig(CachePolicy(isQueued = true)))

            val universes = ShapeData(catalogRepository.menu(CachePolicy(isQueued = false)))
            // Carry the expanded state of the currently shown items over to the new menu
            universesData.value?.menu?.items?.forEach { menu ->
                universes.items.firstOrNull {
                    it.universeId == menu.universeId && it.label == menu.label
                }?.expanded = menu.expanded
            }
            universesData.postValue(UniversesData(connectViewModel, remoteConfig, universes))
        }
    }

    private companion object
}
