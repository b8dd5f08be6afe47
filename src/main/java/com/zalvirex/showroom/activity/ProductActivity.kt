/*
 * Shows a product screen by hosting the fragment that createFragment returns; subclasses can
 * override it to supply another ProductFragment. On first creation, onCreate inflates the binding,
 * sets up the toolbar, clears two transient-store keys and adds that fragment with the launching
 * intent's extras as its arguments. The nested Prepare class, marked @VXPrepare, passes each
 * transaction through updateTransaction before delegating to its superclass. In update, it also
 * broadcasts the transaction's extras locally under ProductFragment's action.
 */
package com.zalvirex.showroom.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXTransaction
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.setupToolbar
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.ActionClickListener2
import unnamed.ActivityProductsBinding
import unnamed.TransientStore
import unnamed.getPulsar

open class ProductActivity : BaseActivity() {

    lateinit var binding: ActivityProductsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductsBinding.inflate(layoutInflater)

        setContentView(binding.root)
        binding.root.findViewById<Toolbar>(R.id.toolbar)?.setupToolbar(this)

        // Drop values left in the transient store
        TransientStore.take("com.zalvirex.showroom.EXTRA_SALE_VIEW_MODEL")
        TransientStore.take("com.zalvirex.showroom.EXTRA_CATEGORY")

        // Only on first creation: after recreation the fragment manager restores the fragment it
        // already holds, so adding here again would stack a duplicate. A launch intent without
        // extras gives the fragment an empty Bundle rather than null arguments.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(binding.container.id, createFragment().apply { arguments = intent.extras ?: Bundle() })
                .commitAllowingStateLoss()
        }

    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        getPulsar().unlock()
    }

    override fun onSupportNavigateUp(): Boolean {
        // shared element transition back by default
        supportFinishAfterTransition()
        return true
    }


    open fun createFragment(): ProductFragment {
        return ProductFragment()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The toolbar's cart opens the cart. Returning true lets the menu be displayed.
        menuInflater.inflate(R.menu.menu_products, menu)
        // If the cart item has no action view, no listener is attached.
        menu.findItem(R.id.cart).let { it.actionView?.setOnClickListener(ActionClickListener2(it, this)) }
        return true
    }

    /**
     * Intercepting incoming permalink url and converting to an extra.
     */
    @VXPrepare
    open class Prepare : VXPreparator() {

        /**
         * The product-id extra is added before the superclass sees the transaction.
         */
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any?>, vxTransaction: VXTransaction)
                : Promise<VXTransaction, VXError, Any?> = super.prepare(deferred, updateTransaction(vxTransaction))

        override fun update(deferred: Deferred<VXTransaction, VXError, Any?>, vxTransaction: VXTransaction)
                : Promise<VXTransaction, VXError, Any?> {
            val trx = updateTransaction(vxTransaction)

            // Broadcast the transaction's extras to the product screen.
            val intent = Intent(ProductFragment.BROADCAST_ACTION)
            intent.putExtra(trx.vxBundle.extrasKey, trx.vxBundle.extrasValue)
            LocalBroadcastManager.getInstance(trx.context).sendBroadcast(intent)

            return super.update(deferred, trx)
        }

        /**
         * Mutates and returns the same instance; a URL ending in /products/42 adds "42". A URL
         * with no path segments gives a null lastPathSegment, so the transaction is returned
         * unchanged.
         */
        fun updateTransaction(vxTransaction: VXTransaction): VXTransaction {
            vxTransaction.vxPath.url.lastPathSegment?.let { vxTransaction.addStringExtra("com.zalvirex.showroom.EXTRA_PRODUCT_ID", it) }
            return vxTransaction
        }

    }
}
