/*
 * Applies login and logout across the app: login clears the sale cache, stores the user and
 * refreshes trackers, while logout clears the connected state, trackers, caches and a fixed set of
 * stored keys.
 */
package unnamed

import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.tracking.SDKTracker
import com.zalvirex.showroom.viewmodels.ConnectViewModel
import com.cybevel.core.api.models.Connect
import com.cybevel.core.api.repositories.ClientRepository

/**
 * [SessionManager] handle and persist the session for the current time
 */
class SessionManager(private val app: MobileApplication) : ConnectListener {

    override fun onLogin(user: Connect) {
        MobileApplication.clearSaleCache()
        saveUser(user)
        MobileApplication.trackProfileUpdate()
        SDKTracker.sendClientInformations()
    }

    override fun saveUser(user: Connect) {
        SDKTracker.enableTrackers(ConnectViewModel(user))
        val appComponent: AppComponent = app.appComponent
        // The repository is fetched from the app component's provider on every save.
        val session: ClientRepository = appComponent.clientRepositoryProvider.get()
        session.setUser(user)
        val viewModel = ConnectViewModel(user)
        // loggedIn is set before the connected view model is published.
        AppStateHolder.loggedIn = true
        AppStateHolder.setConnected(viewModel)
    }

    override fun logout() {
        AppStateHolder.setConnected(null)
        SDKTracker.disableTrackers()
        pulsarManager.logout()
        MobileApplication.clearCache()
        remove("app_load")
        remove("PREF_CART_ITEMS")
        remove("PREF_CART_TIME")
        remove("FACEBOOK_PROFILE_PICTURE")
        remove("ab_home_ordo_predictive")
        remove("ab_list")
        remove("custom_dim")
        // Any Throwable from the Facebook logout is logged through logCrash instead of escaping,
        // so the cleanup done above stands.
        try {
            // on se déconnecte de facebook si connecté
            if (AccessToken.getCurrentAccessToken() != null)
                LoginManager.getInstance().logOut()
        } catch (e: Throwable) {
            e.logCrash()
        }
    }
}
