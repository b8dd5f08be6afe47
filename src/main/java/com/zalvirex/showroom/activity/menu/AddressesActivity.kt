/*
 * Hosts the addresses navigation graph and seeds it with the Vortex bundle, or else the plain
 * intent extras, as start arguments. The nested Prepare preparator builds the launch intent for a
 * Vortex transaction and resolves it at once. Up navigation is routed to back handling, and the
 * keyboard is hidden whenever the activity pauses.
 */
package com.zalvirex.showroom.activity.menu

import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.BaseActivity
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.ActivityAddressBinding
import unnamed.getPulsar
import unnamed.toggleVisibility

class AddressesActivity : BaseActivity() {
    private lateinit var binding: ActivityAddressBinding

    @VXPrepare
    class Prepare : VXPreparator() {
        /**
         * Builds an intent for the resource's target class. It sets the fallback path's action as
         * data when a fallback exists and adds the bundle's single extras entry. The intent is
         * stored on the resource and the deferred is resolved directly, without calling the base
         * preparator.
         */
        override fun prepare(
            deferred: Deferred<VXTransaction, VXError, Any>,
            vxTransaction: VXTransaction
        ): Promise<VXTransaction, VXError, Any> {
            val target = vxTransaction.vxResource?.target as? Class<*>
            val intent = Intent(vxTransaction.context, target)
            if (vxTransaction.vxPathFallback != null) {
                intent.data = vxTransaction.vxPathFallback?.action
            }
            intent.putExtra(
                vxTransaction.vxBundle.getExtrasKey(),
                vxTransaction.vxBundle.getExtrasValue()
            )
            vxTransaction.vxResource?.setResource(intent)
            deferred.resolve(vxTransaction)
            return deferred
        }
    }

    override fun onCartItemsChanged(cnt: Int) {
        super.onCartItemsChanged(cnt)
        // Visibility follows whether the cart count is positive, so a count of 0 passes false.
        binding.progressBar.toggleVisibility(cnt > 0)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAddressBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The Vortex bundle takes precedence. If both sources are absent, the graph starts with
        // null arguments.
        val bundle = intent?.getBundleExtra(
            "com.cybevel.vortex.EXTRA_BUNDLE") ?:  intent?.extras
        val navHost = findNavController(R.id.nav_host_fragment)
        navHost.setGraph(R.navigation.addresses, bundle)
        getPulsar().log("AddressesActivity - onCreate")
    }

    /**
     * Up is handled as a back press and always reported as consumed.
     */
    override fun onSupportNavigateUp() = true.also {
        onBackPressed() }

    override fun onNavigateUp(): Boolean {
        // The activity is finished before the default up handling runs.
        finish()
        return super.onNavigateUp()
    }

    override fun onPause() {
        super.onPause()
        hideKeyboard()
    }
}
