package com.zalvirex.showroom.activity

import android.os.Bundle
import com.zalvirex.showroom.R
import com.zalvirex.showroom.fragments.WarrantyDetailFragment
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator

/**
 * A warranty's detail: WarrantyDetailFragment, which takes the warranty from the TransientStore.
 */
class WarrantyDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_app)
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, WarrantyDetailFragment.newInstance(intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE") ?: Bundle()))
                .commitAllowingStateLoss()
        }
    }

    /** The router opens this screen with an Intent carrying the route's extras. */
    @VXPrepare
    class Prepare : VXPreparator()
}
