/*
 * Runs autologin checks one at a time under a mutex and reports the result through a callback and
 * two LiveData objects. When the user is logged in, it loads the connect and config data with
 * CachePolicy(true), wraps the connect in a ConnectViewModel, calls the callback and posts
 * LoginData. Otherwise the callback receives null. postingEnabled is cleared in finally after the
 * first call, whether that call succeeds or throws. Later calls therefore post nothing unless the
 * flag is set again.
 */
package com.zalvirex.showroom.activity

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.cybevel.core.api.models.Connect
import com.cybevel.core.api.repositories.ClientRepository
import com.cybevel.core.api.repositories.SettingsRepository
import com.cybevel.core.common.CachePolicy
import com.cybevel.core.common.models.SRPError
import com.cybevel.core.exposed.models.Config
import com.cybevel.core.local.models.LoginData
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import unnamed.AppUtils
import unnamed.RemoteConfig
import unnamed.toSrpError

class AutologinComponent(
    val application: Application,
    val clientRepository: ClientRepository,
    val settingsRepository: SettingsRepository
) {
    val loginLiveData = MutableLiveData<LoginData>()
    val errorLiveData = MutableLiveData<SRPError>()
    /**
     * The mutex serializes concurrent callers, so the check and reset of postingEnabled cannot
     * interleave.
     */
    val mutex = Mutex()
    var postingEnabled = true
    var autoLoginEnabled = true

    /**
     * Checks whether the client is connected and passes the resulting [ConnectViewModel] (or null) to [function].
     * While posting is enabled, the login data or the resulting error is also posted to the live data.
     */
    suspend fun autologin(function: (connectViewModel: ConnectViewModel?) -> Unit) {
        mutex.withLock {
            try {
                if (AppUtils.isLoggedIn()) {
                    // Both fetches must succeed before the callback runs. A failure in either one
                    // skips function and goes to catch.
                    val connect: Connect = clientRepository.getConnect(CachePolicy(true))
                    val config: Config = settingsRepository.getConfig(CachePolicy(true))
                    ConnectViewModel(connect).also {
                        val remoteConfigSettings = RemoteConfig(config)
                        // The callback runs inside the lock, so another autologin cannot start
                        // until it returns.
                        function(it)
                        if (postingEnabled) with(loginLiveData) {
                            postValue(
                                LoginData(it, remoteConfigSettings))
                        }
                    }
                } else {
                    function(null)
                }
            } catch (e: Throwable) {
                // The error is posted only while posting is enabled, then rethrown so the caller
                // also sees it.
                if (postingEnabled) with(errorLiveData) { postValue(e.toSrpError(application)) }
                throw e
            } finally {
                postingEnabled = false
            }
        }
    }
}
