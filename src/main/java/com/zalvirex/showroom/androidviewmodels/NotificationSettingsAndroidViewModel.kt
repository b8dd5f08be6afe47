/*
 * Loads and updates a client's notification settings through the client repository and publishes
 * the results as LiveData. Both calls launch in the view model scope with one shared handler, so
 * any exception they throw ends up in errors instead of settingsState. The init block must resolve
 * the repository before either method runs.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.common.models.SRPError
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import unnamed.BaseJobViewModel
import unnamed.DaggerAppComponent
import unnamed.NotificationSectionsState

class NotificationSettingsAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    val settingsState = MutableLiveData<NotificationSectionsState>()
    val errors = MutableLiveData<SRPError>()
    private val settingsErrorHandler =
        ExceptionHandler(CoroutineExceptionHandler)

    lateinit var clientRepository: ClientRepository

    init {
        // Both casts are unchecked, so an application or component of any other type makes
        // construction throw.
        val component = (application as MobileApplication).appComponent as DaggerAppComponent
        autologin = component.autologinProvider.get()
        clientRepository = component.clientRepositoryProvider.get()
    }

    /**
     * Registering under CoroutineExceptionHandler.Key is what lets launch pick this element up as
     * its handler; being inner gives it access to errors.
     */
    inner class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            errors.postValue(toSrpError(exception))
        }
    }

    fun getNotificationSettings() {
        viewModelScope.launch(settingsErrorHandler) {
            val settings = clientRepository.getNotificationSettings(CachePolicy(networkPriority = false))
            settingsState.postValue(NotificationSectionsState(settings))
        }
    }

    fun updateNotificationSetting(type: String, optin: Boolean) {
        viewModelScope.launch(settingsErrorHandler) {
            // Nothing is posted on success; settingsState keeps its last loaded value until
            // getNotificationSettings runs again.
            clientRepository.updateNotificationSetting(type, optin, CachePolicy(networkPriority = false))
        }
    }

    companion object
}
