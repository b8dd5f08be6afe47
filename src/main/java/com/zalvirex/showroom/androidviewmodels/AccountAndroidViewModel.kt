/*
 * Three view models for account screens share one pattern. The init block takes autologin and
 * repositories from the application's component, and each public method starts a coroutine that
 * fetches data and posts it to a LiveData. AccountAndroidViewModel loads personal information, or
 * reloads it with a birthday, into accountLiveData. ProfileAndroidViewModel runs named jobs
 * through launchJob: one posts the autologin client, the other the unread inbox count.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.PersonalInformations

import kotlinx.coroutines.launch

import unnamed.AccountPersonalInfos
import unnamed.DaggerAppComponent
import unnamed.BaseJobViewModel
import unnamed.PushTokenManager
import com.zalvirex.showroom.viewmodels.ConnectViewModel
import unnamed.AppComponent

class AccountAndroidViewModel(application: Application) : BaseJobViewModel(application) {
    val accountLiveData = MutableLiveData<AccountPersonalInfos>()
    private lateinit var clientRepository: ClientRepository
    init {
        val appComponent = (application as MobileApplication).appComponent as DaggerAppComponent
        autologin = appComponent.autologinProvider.get()
        clientRepository = appComponent.clientRepositoryProvider.get()
    }
    fun getAccount() {
        launch {
            val personalInformationsCachePolicy = CachePolicy<PersonalInformations>(useCacheIfNetWorkFailed = false)
            val personalInfos = clientRepository.fetchPersonalInformations(forceRefresh = true, cachePolicy = personalInformationsCachePolicy)
            val accountPersoData = AccountPersonalInfos(personalInfos)
            accountLiveData.postValue(accountPersoData)
        }
    }
    fun updateBirthday(birthday: String) {
        launch {
            val personalInformationsCachePolicy = CachePolicy<PersonalInformations>(useCacheIfNetWorkFailed = false)
            // This is the getAccount call plus the birthday argument. The returned record replaces
            // whatever accountLiveData held, so observers of getAccount also see it.
            val accountPersoInfos = clientRepository.fetchPersonalInformations(birthday = birthday,
                forceRefresh = true, cachePolicy = personalInformationsCachePolicy)
            accountLiveData.postValue(AccountPersonalInfos(accountPersoInfos))
        }
    }

    companion object
}

/**
 * What the profile screen shows: the connected client, or null when logged out.
 */
data class ProfileData(val connect: ConnectViewModel?)

/**
 * Profile screen: the client from the autologin check and the count of unread inbox messages.
 */
class ProfileAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    val profileLiveData = MutableLiveData<ProfileData>()
    val notificationCountLiveData = MutableLiveData<Int>()

    private val inboxRepository: PushTokenManager

    init {
        // Unlike the other models, this casts to AppComponent rather than DaggerAppComponent, and
        // throws ClassCastException if the component is not one.
        val component = (application as MobileApplication).appComponent as AppComponent
        autologin = component.autologinProvider.get()
        inboxRepository = component.inboxRepositoryProvider.get()
    }

    fun getProfile() {
        launchJob("job_get_profile") {
            // If autologin is null the callback never runs and profileLiveData keeps its previous
            // value; otherwise each connect the callback receives, null included, is posted.
            autologin?.autologin { connect -> profileLiveData.postValue(ProfileData(connect)) }
        }
    }

    fun getHasNotification() {
        launchJob("job_get_notification_count") {
            // Counts the entries whose isRead is false; for example, five messages with two read
            // posts 3.
            notificationCountLiveData.postValue(inboxRepository.fetchWithPolicy().count { !it.isRead })
        }
    }
}
