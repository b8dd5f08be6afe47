/*
 * Hosts one ProductsFragment, whose arguments come from the bundle extra. The nested Prepare turns
 * an incoming transaction's query strings and numeric last parameter into extras before it hands
 * off to the base preparator. A back press first unwinds the fragment's filter drawer and its
 * navigation stack. Only then does it fall through to up navigation, which finishes the activity.
 */
package com.zalvirex.showroom.activity

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.setupToolbar
import org.jdeferred.Promise
import unnamed.ActionClickListener2
import unnamed.ActivityProductsBinding
import unnamed.findBaseActivity

import unnamed.getPulsar

class ProductsActivity : BaseActivity() {

    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(
            deferred: Deferred<VXTransaction, VXError, Any?>,
            vxTransaction: VXTransaction
        ): Promise<VXTransaction, VXError, Any?> {
            // Inside run the transaction is the receiver, and the block's last expression,
            // super.prepare, is the value returned.
            return vxTransaction.run {
                // Le dernier paramètre, s'il est numérique, sert de saleid
                lastParameter?.takeIf { it.toIntOrNull() != null }?.let { addStringExtra("saleid", it) }
                // Each key found in the query string becomes an extra, is logged and sets the
                // search flag. For example, query=shoes gives the extra "query"="shoes" and the
                // flag true.
                val key = listOf("shop","query","saleid","brand_id","merchant_id")
                key.forEach { k ->
                    getQueryString(k)?.let { o ->
                        addStringExtra(k, o)
                        getPulsar().log("Recherche : $o")
                        addBooleanExtra("EXTRA_PRODUCTS_FROM_SEARCH", true)
                    }
                }
                // catid is copied without setting the search flag.
                getQueryString("catid")?.let { addStringExtra("catid", it) }
                // vpid est mappé sur saleid
                getQueryString("vpid")?.let { addStringExtra("saleid", it) }
                super.prepare(deferred, vxTransaction)
            }
        }

        override fun update(
            deferred: Deferred<VXTransaction, VXError, Any?>,
            vxTransaction: VXTransaction
        ): Promise<VXTransaction, VXError, Any?> {
            // A transaction delivered to an existing instance gets the same extras as a new one.
            return prepare(deferred, vxTransaction)
        }
    }

    /**
     * Assigned in onCreate; calling currentFragment before that throws.
     */
    private lateinit var binding: ActivityProductsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityProductsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.root.findViewById<Toolbar>(R.id.toolbar)?.setupToolbar(this)

        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a duplicate.
        if (savedInstanceState == null) {
            val fragment = ProductsFragment.newInstance(
                intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE") ?: Bundle()
            )
            supportFragmentManager.beginTransaction()
                .add(binding.container.id, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // The toolbar's cart opens the cart.
        menuInflater.inflate(R.menu.menu_products, menu)
        // The listener goes on the item's action view; an item without one gets no listener.
        menu.findItem(R.id.cart).let { it.actionView?.setOnClickListener(ActionClickListener2(it, this)) }
        return true
    }

    override fun onBackPressed() {
        // Tracks whether a ProductsFragment handled the press, so super runs only when the first
        // fragment is something else.
        var hasCalledSuper = false
        supportFragmentManager.fragments.getOrNull(0)?.let { fragment ->
            if (fragment is ProductsFragment) {
                if (fragment.binding.drawerLayout.isDrawerOpen(GravityCompat.END)) {
                    val controller = fragment.filterNavHostFragment.navController
                    // At the filter graph's start destination the drawer closes; deeper in, one
                    // screen is popped, so back leaves nested filter screens before closing the
                    // drawer.
                    if (controller.currentDestination?.id == controller.graph.startDestination) {
                        fragment.binding.drawerLayout.closeDrawer(GravityCompat.END)
                    } else {
                        controller.popBackStack()
                    }
                } else {
                    // With the drawer closed, this goes to up navigation, which ends the activity.
                    fragment.findBaseActivity()?.onSupportNavigateUp()
                }
                hasCalledSuper = true
            }
        }

        if (!hasCalledSuper) {
            super.onBackPressed()
        }
    }

    override fun onResumeFragments() {
        super.onResumeFragments()
        getPulsar().unlock()
    }

    override fun onSupportNavigateUp(): Boolean {
        // Finishes after any reverse transition; true reports the navigation as handled.
        supportFinishAfterTransition()
        return true
    }

    fun currentFragment(): Fragment? {
        // Null until the fragment has been added to the container.
        return supportFragmentManager.findFragmentById(binding.container.id)
    }
}
