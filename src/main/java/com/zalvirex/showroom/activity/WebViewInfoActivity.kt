package com.zalvirex.showroom.activity

import android.os.Bundle
import com.zalvirex.showroom.R
import com.zalvirex.showroom.fragments.WebViewInfoFragment
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise

/**
 * The offline information page: WebViewInfoFragment showing the link's "url" parameter.
 */
class WebViewInfoActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_app)
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, WebViewInfoFragment.newInstance(intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE") ?: Bundle()))
                .commitAllowingStateLoss()
        }
    }

    /** Carries the link's "url" query parameter to the fragment as EXTRA_URL. */
    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any?>, vxTransaction: VXTransaction)
                : Promise<VXTransaction, VXError, Any?> {
            vxTransaction.getQueryString("url")?.let {
                vxTransaction.addStringExtra("com.zalvirex.showroom.EXTRA_URL", it)
            }
            return super.prepare(deferred, vxTransaction)
        }
    }
}
