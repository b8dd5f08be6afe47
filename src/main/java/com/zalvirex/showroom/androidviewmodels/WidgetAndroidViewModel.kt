package com.zalvirex.showroom.androidviewmodels

import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.CatalogRepository
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.api.repositories.SettingsRepository
import unnamed.DaggerAppComponent

/** What the app widgets show: the daily sales with the remote config, and the client's orders. */
class WidgetAndroidViewModel {
    private val component = MobileApplication.context.appComponent as DaggerAppComponent
    val settingsRepository: SettingsRepository = component.settingsRepositoryProvider.get()
    val catalogRepository: CatalogRepository = component.catalogRepositoryProvider.get()
    val clientRepository: ClientRepository = component.clientRepositoryProvider.get()
}
