/*
 * Sends a password-recovery request for an email through the client repository and posts the
 * repository's result on a LiveData for observers. passwordRecovery needs clientRepository to be
 * set, which happens only when the application is a MobileApplication with a non-null component.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.ClientRepository
import kotlinx.coroutines.launch
import unnamed.AppComponent
import unnamed.BaseJobViewModel

class PasswordRecoveryAndroidViewModel(application: Application) : BaseJobViewModel(application) {


    //region Properties
    val passwordRecoveryResult = MutableLiveData<Any>()
    lateinit var clientRepository: ClientRepository
    //endregion

    init {
        (application as? MobileApplication)?.appComponent?.let { component ->
            (component as AppComponent).let { appComponent ->
                autologin = appComponent.autologinProvider.get()
                clientRepository = appComponent.clientRepositoryProvider.get()
            }
        }
    }

    fun passwordRecovery(email: String) {
        launch {
            val result = clientRepository.forgotPassword(email)
            // postValue hands the result to observers on the main thread, whatever thread the
            // coroutine resumes on.
            passwordRecoveryResult.postValue(result)
        }
    }

    companion object
}
