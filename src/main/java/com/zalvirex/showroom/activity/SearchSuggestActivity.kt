package com.zalvirex.showroom.activity

import android.content.Intent
import android.os.Bundle
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXPrepare
import unnamed.BaseFragment


/**
 * The search screen: SearchSuggestFragment, which reads the router's bundle inside its arguments.
 */
class SearchSuggestActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fragment_app)
        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .add(R.id.container, SearchSuggestFragment.newInstance(intent.extras ?: Bundle()))
                .commitAllowingStateLoss()
        }
    }

    /** A new search from the router reaches the fragment already shown (reset of the field). */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        (supportFragmentManager.findFragmentById(R.id.container) as? BaseFragment)?.onNewIntent(intent)
    }

    /** The router opens this screen with an Intent carrying the route's extras. */
    @VXPrepare
    class Prepare : VXPreparator()
}
