/*
 * Hosts the delivery navigation graph and lets a later VX update reopen delivery_fragment with new
 * arguments. onCreate passes the marketplace flag and delivery mode from the extras bundle to the
 * graph as start arguments. Prepare.update broadcasts the transaction's extras under
 * BROADCAST_ACTION; updateReceiver, registered only between onResume and onPause, navigates with
 * the nested bundle.
 */
package com.zalvirex.showroom.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import androidx.core.os.bundleOf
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

class DeliveryActivity : BaseActivity() {

    /**
     * Defaults when the bundle or key is missing: not marketplace, mode "classic".
     */
    private var isMarketplace: Boolean = false
    private var deliveryMode: String = "classic"
    /**
     * Set in onCreate; updateReceiver reads it and is registered only from onResume, after
     * onCreate.
     */
    private lateinit var navHostFragment: NavHostFragment

    private val updateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Broadcasts without extras or without the nested bundle cause no navigation.
            intent.extras?.also { extras ->
                extras.getBundle("com.cybevel.vortex.EXTRA_BUNDLE")?.also { bundle ->
                    navHostFragment.navController.navigate(R.id.delivery_fragment, bundle)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Results are forwarded to the fragment currently shown in the nav host; if the host or
        // that fragment is absent, nothing is forwarded.
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
            ?.childFragmentManager
            ?.primaryNavigationFragment
            ?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_delivery)

        intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")?.also { bundle ->
            isMarketplace = bundle.getBoolean("com.zalvirex.showroom.EXTRA_IS_MARKETPLACE", false)
            deliveryMode = bundle.getString("com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE", "classic")
        }

        // The cast throws if nav_host_fragment is not a NavHostFragment.
        navHostFragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        navHostFragment.navController.also { navController ->
            val navGraph = navController.navInflater.inflate(R.navigation.delivery).also {
                // Set before setGraph so the start arguments below reach delivery_fragment.
                it.startDestination = R.id.delivery_fragment
            }

            navController.setGraph(
                navGraph,
                bundleOf(
                    "com.zalvirex.showroom.EXTRA_IS_MARKETPLACE" to isMarketplace,
                    "com.zalvirex.showroom.EXTRA_EXTRA_DELIVERY_MODE" to deliveryMode
                )
            )
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Up behaves as back and always reports handled.
        onBackPressed()
        return true
    }

    override fun onPause() {
        // Registering and unregistering through the same application context use one manager, so
        // updates stop while paused.
        LocalBroadcastManager.getInstance(MobileApplication.context).unregisterReceiver(updateReceiver)
        super.onPause()
    }

    override fun onResume() {
        super.onResume()

        LocalBroadcastManager.getInstance(MobileApplication.context).registerReceiver(
            updateReceiver,
            IntentFilter(BROADCAST_ACTION)
        )
    }

    @VXPrepare
    class Prepare : VXPreparator() {
        override fun update(
            deferred: Deferred<VXTransaction, VXError, Any?>,
            vxTransaction: VXTransaction
        ): Promise<VXTransaction, VXError, Any?> {
            // Only a resumed DeliveryActivity has a receiver registered, so otherwise nothing
            // receives this broadcast.
            LocalBroadcastManager.getInstance(vxTransaction.context).sendBroadcast(Intent(BROADCAST_ACTION).also {
                it.putExtra(vxTransaction.vxBundle.extrasKey, vxTransaction.vxBundle.extrasValue)
            })
            return super.update(deferred, vxTransaction)
        }
    }

    companion object {
        /**
         * Built from the class name, e.g.
         * "com.zalvirex.showroom.activity.DeliveryActivity.UPDATE".
         */
        val BROADCAST_ACTION = "${DeliveryActivity::class.java.name}.UPDATE"
    }
}
