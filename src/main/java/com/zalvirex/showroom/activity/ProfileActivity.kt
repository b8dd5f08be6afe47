/*
 * Hosts the profile navigation graph and picks its screen from a string key carried in the Vortex
 * extras bundle. On creation, the key sets the graph's start destination. While the activity is
 * resumed, a local broadcast carrying the same bundle makes the live controller navigate instead.
 * The nested preparator builds the launching intent for a first open, and for an update it sends
 * that broadcast, so a later request reaches the running activity. The receiver is registered in
 * onResume and removed in onPause, so broadcasts sent while the activity is paused are not
 * received.
 */
package com.zalvirex.showroom.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.Menu
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.NavHostFragment
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise

class ProfileActivity : BaseActivity() {
    /**
     * Assigned in onCreate, which runs before onResume registers the receiver that reads it.
     */
    lateinit var navHostFragment: NavHostFragment

    // Navigates to the destination carried by an update broadcast
    val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val navigationBundle = intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")
            val navTarget = navigationBundle?.getString("com.zalvirex.showroom.EXTRA_ACCOUNT_NAV")
            // A missing bundle or key resolves to the profile home screen.
            navHostFragment.navController.navigate(resolveDestination(navTarget))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_generic_navigation)

        val navigationBundle = intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")
        val navTarget = navigationBundle?.getString("com.zalvirex.showroom.EXTRA_ACCOUNT_NAV")
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController.let {
            // The start destination must be set on the graph before the graph is assigned, because
            // assigning it navigates to the start destination.
            val graph = it.navInflater.inflate(R.navigation.profile)
            graph.startDestination = resolveDestination(navTarget)
            it.graph = graph
        }
    }

    override fun onPause() {
        LocalBroadcastManager.getInstance(MobileApplication.context).unregisterReceiver(updateReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        LocalBroadcastManager.getInstance(MobileApplication.context)
            .registerReceiver(updateReceiver, IntentFilter(BROADCAST_ACTION))
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }

    /**
     * Maps a key to a destination id. A null key or any unlisted key, for example "orders", falls
     * back to profile_fragment.
     */
    fun resolveDestination(destination: String?): Int {
        return when (destination) {
            "password" -> R.id.password_fragment
            "advantages" -> R.id.account_advantages_fragment
            "account" -> R.id.account_fragment
            "notifications" -> R.id.notifications_fragment
            "sale_notification" -> R.id.sale_notification_fragment
            "sponsorship" -> R.id.sponsorship_fragment
            "sponsorship_detail" -> R.id.sponsorship_detail_fragment
            "personal_infos"  -> R.id.personnal_info_fragment
            "addresses"  -> R.id.addresses
            "terms"  -> R.id.terms_fragment
            "copyright"  -> R.id.copyright_fragment
            "notification_settings"  -> R.id.notification_settings_fragment
            "infinity" -> R.id.webview_infinity_fragment
            else -> R.id.profile_fragment
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returns true without inflating any items, so the menu has no entries.
        return true
    }

    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(
            deferred: Deferred<VXTransaction, VXError, Any>,
            vxTransaction: VXTransaction
        ): Promise<VXTransaction, VXError, Any> {
            val context = vxTransaction.context
            // The resource must be present and its target must be a Class, or the !! and the cast
            // throw.
            vxTransaction.vxResource!!.let { vxResource ->
                val target = vxResource.target as Class<*>
                val activityIntent = Intent(context, target)
                // The transaction's extras are put on the intent unchanged, under the
                // transaction's own key.
                activityIntent.putExtra(
                    vxTransaction.vxBundle.extrasKey,
                    vxTransaction.vxBundle.extrasValue
                )
                vxResource.resource = activityIntent
            }
            // Preparation is synchronous: the deferred is resolved before it is returned.
            deferred.resolve(vxTransaction)
            return deferred
        }

        override fun update(
            deferred: Deferred<VXTransaction, VXError, Any>,
            vxTransaction: VXTransaction
        ): Promise<VXTransaction, VXError, Any> {
            // Sends the extras as a local broadcast with BROADCAST_ACTION, which updateReceiver
            // handles only while the activity is resumed.
            val intent = Intent(BROADCAST_ACTION)
            intent.putExtra(vxTransaction.vxBundle.extrasKey, vxTransaction.vxBundle.extrasValue)
            LocalBroadcastManager.getInstance(vxTransaction.context).sendBroadcast(intent)
            return super.update(deferred, vxTransaction)
        }
    }

    companion object {
        /**
         * Built from the class name, so the action is unique to this activity, e.g.
         * "com.zalvirex.showroom.activity.ProfileActivity.UPDATE".
         */
        val BROADCAST_ACTION: String = ProfileActivity::class.java.name + ".UPDATE"
    }
}
