/*
 * Loads and updates the signed-in client's personal information through the client repository.
 * Each call posts its outcome, wrapped in AccountPersonalInfos, to one LiveData. When the
 * repository returns a member, that member becomes the current ConnectViewModel's connect member.
 * An update also flags AppStateHolder for refresh, passes the user to the repository and registers
 * a new ConnectViewModel as connected.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.PersonalInformations
import kotlinx.coroutines.launch
import unnamed.AccountPersonalInfos
import unnamed.AppComponent
import unnamed.AppStateHolder
import unnamed.BaseJobViewModel

internal class PersonalInformationsAndroidViewModel(application: Application) :
    BaseJobViewModel(application) {


    //region Properties
    val personalInformationsResult = MutableLiveData<AccountPersonalInfos?>()
    lateinit var clientRepository: ClientRepository
    //endregion

    init {
        (application as MobileApplication).appComponent.let { component ->
            (component as AppComponent).let { appComponent ->
                autologin = appComponent.autologinProvider.get()
                clientRepository = appComponent.clientRepositoryProvider.get()
            }
        }
    }

    fun getPersonalInformations() {
        launch {
            val result =
                clientRepository.fetchPersonalInformations(
                    forceRefresh = true,
                    cachePolicy = CachePolicy(false),
                )
            // A null member leaves the current connect data untouched, but the result is still
            // posted below.
            result.member?.apply {
                AppStateHolder.currentConnectViewModel()?.let { it.connect.member = this }
            }
            personalInformationsResult.postValue(AccountPersonalInfos(result))
        }
    }

    fun setPersonalInformations(
        email: String,
        lastName: String,
        firstName: String,
        birthdate: String?,
    ) {
        launch {
            val result =
                clientRepository.updatePersonalInformations(
                    email,
                    lastName,
                    firstName,
                    birthdate,
                    true,
                    CachePolicy<PersonalInformations>(false),
                )
            result.member?.apply {
                AppStateHolder.currentConnectViewModel()?.let { it.connect.member = this }
            }
            // Runs only when a ConnectViewModel is current; it wraps that model's connect, already
            // holding any updated member, in a new ConnectViewModel that setConnected then
            // installs.
            AppStateHolder.currentConnectViewModel()?.apply {
                val connectViewModel = ConnectViewModel(connect)
                AppStateHolder.needsRefresh = true
                val authentication =
                    (MobileApplication.context.appComponent as AppComponent).clientRepositoryProvider.get()
                authentication.setUser(connectViewModel.connect)
                AppStateHolder.setConnected(connectViewModel)
            }
            // Posted whether or not a ConnectViewModel exists.
            personalInformationsResult.postValue(AccountPersonalInfos(result))
        }
    }

    companion object
}
