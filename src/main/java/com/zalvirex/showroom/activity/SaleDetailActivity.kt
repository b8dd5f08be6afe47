package com.zalvirex.showroom.activity

import android.os.Bundle
import com.zalvirex.showroom.R
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.zalvirex.showroom.fragments.SaleDetailFragment
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise

/**
 * A sale's page: SaleDetailFragment, for the sale id that ends the route.
 */
class SaleDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_app)
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, SaleDetailFragment().apply { arguments = intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE") ?: Bundle() })
                .commitAllowingStateLoss()
        }
    }

    /** The route's last segment is the sale id; on the screen already shown it is broadcast. */
    @VXPrepare
    class Prepare : VXPreparator() {

        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any?>, vxTransaction: VXTransaction)
                : Promise<VXTransaction, VXError, Any?> = super.prepare(deferred, updateTransaction(vxTransaction))

        override fun update(deferred: Deferred<VXTransaction, VXError, Any?>, vxTransaction: VXTransaction)
                : Promise<VXTransaction, VXError, Any?> {
            val trx = updateTransaction(vxTransaction)
            val intent = Intent(SaleDetailFragment.BROADCAST_ACTION)
            intent.putExtra(trx.vxBundle.extrasKey, trx.vxBundle.extrasValue)
            LocalBroadcastManager.getInstance(trx.context).sendBroadcast(intent)
            return super.update(deferred, trx)
        }

        fun updateTransaction(vxTransaction: VXTransaction): VXTransaction {
            vxTransaction.vxPath.url.lastPathSegment?.toLongOrNull()?.let {
                vxTransaction.vxBundle.extrasValue.putLong("com.zalvirex.showroom.EXTRA_SALE_ID", it)
            }
            return vxTransaction
        }
    }
}
