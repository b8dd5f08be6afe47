/*
 * Changes the user's password through the subscription repository and exposes the raw Response to
 * observers through passwordResult, with the repository and autologin taken from the application's
 * AppComponent.
 */
package com.zalvirex.showroom.androidviewmodels

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.MobileApplication
import com.cybevel.core.api.repositories.SubscriptionRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.exposed.models.Response
import unnamed.AppComponent
import unnamed.BaseJobViewModel

class PasswordAndroidViewModel(application: Application) : BaseJobViewModel(application) {

    val passwordResult = MutableLiveData<Response<Any?>?>()

    private lateinit var subscriptionRepository: SubscriptionRepository

    init {
        val component = (application as MobileApplication).appComponent as AppComponent
        autologin = component.autologinProvider.get()
        subscriptionRepository = component.subscriptionRepositoryProvider.get()
    }

    fun setPassword(oldPassword: String, newPassword: String) {
        launchJob("job_set_password") {
            // CachePolicy(false) is passed along with the old and new passwords; the response is
            // posted unchanged, so handling success or failure is left to whoever observes
            // passwordResult.
            val response = subscriptionRepository.password(
                CachePolicy(false),
                oldPassword,
                newPassword
            )
            passwordResult.postValue(response)
        }
    }

    companion object
}
