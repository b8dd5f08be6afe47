/*
 * Hosts the authentication navigation graph and reacts to login results. onCreate first registers
 * an observer on the login data, then starts a logout job if the extras carry the logout flag, and
 * then sets the graph with those extras. If the flush flag is set and the start destination is the
 * landing screen, it moves straight to login. When login data with no signup errors arrives, it
 * stores login flags, resets and enables tracking, and refreshes the orders widget. It then either
 * returns RESULT_OK to a calling activity or routes to the sales list, and finishes. The nested
 * Prepare builds the launch Intent for Vortex and clears stored session values when the logout
 * flag is present.
 */
package com.zalvirex.showroom.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.activity.viewModels
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel
import com.zalvirex.showroom.appwidget.OrdersWidgetProvider
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.AppComponent
import unnamed.AppStateHolder
import unnamed.MainViewModel
import unnamed.FailCallback
import unnamed.VxTransactionHandler
import unnamed.navigateToRoute
import unnamed.observeWithSource
import unnamed.putBoolean
import unnamed.putString

/**
 * Activity hosting the client authentication flow
 */
class AuthenticationActivity : BaseActivity() {

    /**
     * Both view models are scoped to this activity through the viewModels delegate, so they
     * survive configuration changes together.
     */
    private val authViewModel by viewModels<AuthenticationAndroidViewModel>()
    private val sessionViewModel by viewModels<MainViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_authentication)
        // Login data that carries signup errors falls to the else branch and returns, so the
        // screen stays open for the user to correct the input.
        authViewModel.loginData.observeWithSource(this) { data ->
            when {
                data.connectViewModel.signupErrors.isEmpty() -> {
                    // startMme is skipped when the remote config disables it during
                    // authentication.
                    if (!data.configViewModel.disableInAuth) {
                        sessionViewModel.startMme()
                    }
                    putBoolean("GDPR_LOGIN_SHOULD_TRACK", true)
                    // The registration flag mirrors consentPending, the same value that picks
                    // "Inscription" over "Connexion" in the analytics event below.
                    putBoolean(
                        "GDPR_LOGIN_IS_REGISTRATION",
                        data.connectViewModel.consentPending
                    )
                    putString("client_num", data.connectViewModel.clientNum)
                    SDKTracker.resetSaleAnalytics()
                    SDKTracker.enableTrackers(AppStateHolder.currentConnectViewModel())
                    OrdersWidgetProvider.refreshWidget(this@AuthenticationActivity)

                    // A null consentAction opens no extra route.
                    data.connectViewModel.consentAction?.let { navigateToRoute(this, it) }
                    SDKTracker.analyticsEventTracker(
                        "Default", "Compte Acme",
                        if (data.connectViewModel.consentPending) "Inscription" else "Connexion"
                    )

                    // The bundle this activity was launched with is forwarded, so the caller or
                    // the sales list receives the original inputs.
                    val extras = intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")
                    // apply returns the non-null ComponentName, so the Vortex branch after ?: runs
                    // only when there is no calling activity. Inside apply, intent is this
                    // activity's intent, which is returned with RESULT_OK. Routing failures in the
                    // Vortex branch go to FailCallback.
                    callingActivity?.apply {
                        intent.putExtra("com.cybevel.vortex.EXTRA_BUNDLE", extras)
                        setResult(Activity.RESULT_OK, intent)
                    } ?: Vortex.from(
                        Vortex.get(getString(R.string.ROUTE_SRP_APP_SALES_LIST))
                            .setExtras("com.cybevel.vortex.EXTRA_BUNDLE", extras), this
                    ).done(VxTransactionHandler)
                        .fail(FailCallback(this))

                    // Runs after either branch, so a successful login closes the authentication
                    // screen in both cases.
                    supportFinishAfterTransition()
                }

                else -> return@observeWithSource
            }
        }
        // The logout job is launched under the key job_logout, and the flag is then removed from
        // that bundle.
        intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")?.run {
            if (getBoolean("com.zalvirex.showroom.EXTRA_LOGOUT")) {
                authViewModel.launchJob("job_logout") { authViewModel.logout() }
                remove("com.zalvirex.showroom.EXTRA_LOGOUT")
            }
        }
        // Setup Navigation graph reset policy
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        val graph = navController.navInflater.inflate(R.navigation.authentication)
        val extras = intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")
        // A missing bundle and a missing key both give false.
        val shouldRedirectToLogin =
            extras?.getBoolean("com.zalvirex.showroom.EXTRA_FLUSH", false) ?: false
        // The extras become the start destination's arguments.
        navController.setGraph(graph, extras)
        when {
            shouldRedirectToLogin -> {
                // The redirect happens only when the current destination is landingFragment, and
                // the flush flag is passed on to the login screen.
                navController.currentDestination?.run {
                    if (this.id == R.id.landingFragment) {
                        navController.navigate(
                            R.id.action_landing_to_login,
                            bundleOf("com.zalvirex.showroom.EXTRA_FLUSH" to true)
                        )
                    }
                }
            }
        }
        extras?.remove("com.zalvirex.showroom.EXTRA_FLUSH")
    }

    /**
     * Up always finishes the activity and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean = true.also {
        finish()
    }

    /**
     * Returning true while adding no items.
     */
    override fun onCreateOptionsMenu(menu: Menu) = true

    /**
     * Override of [VXPreparator] to be processed by Vortex
     */
    @VXPrepare
    class Prepare : VXPreparator() {
        /**
         * The target class comes from the resource; a failed cast leaves it null. A path
         * fallback's action becomes the intent data, and the bundle's key and value are copied as
         * an extra. If that bundle carries the logout flag, the stored token, language, client
         * number and coordinates are removed and storage is cleared before the intent is attached.
         * The deferred is then resolved with the transaction and returned as the promise.
         */
        override fun prepare(
            deferred: Deferred<VXTransaction, VXError, Any>,
            vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
            val intent =
                Intent(vxTransaction.context, vxTransaction.vxResource?.target as? Class<*>).apply {
                    vxTransaction.vxPathFallback?.let {
                        data = it.action
                    }
                    putExtra(
                        vxTransaction.vxBundle.extrasKey,
                        vxTransaction.vxBundle.extrasValue
                    )
                    getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")?.run {
                        if (getBoolean("com.zalvirex.showroom.EXTRA_LOGOUT")) {
                            //Delete token, langue, client num, lat and lon
                            unnamed.remove("token")
                            unnamed.remove("langue")
                            unnamed.remove("client_num")
                            unnamed.remove("lat")
                            unnamed.remove("lon")
                            (MobileApplication.context.appComponent as AppComponent).storageProvider.get()
                                .deleteAll()
                            OrdersWidgetProvider.refreshWidget(MobileApplication.context)
                            SDKTracker.resetSaleAnalytics()
                        }
                    }
                }
            vxTransaction.vxResource?.resource = intent
            deferred.resolve(vxTransaction)
            return deferred
        }
    }

    companion object {
        const val defaultCode = 0
    }
}
