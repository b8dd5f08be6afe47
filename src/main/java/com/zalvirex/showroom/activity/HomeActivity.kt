package com.zalvirex.showroom.activity

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.setupWithNavController
import com.zalvirex.showroom.MenuNavDirections
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.isConnected
import com.zalvirex.showroom.fragments.HomeFragment
import unnamed.ActivityHomeBinding
import unnamed.BackStackVisibilityListener
import unnamed.NavigationVisibilityListener

/**
 * The home screen: the tabs of nav_home_app under the bottom navigation. HomeRoutingActivity
 * brings it forward with the tab to show as EXTRA_NAVIGATION_GO_TO_ID in the router's bundle.
 */
class HomeActivity : BaseActivity() {

    lateinit var binding: ActivityHomeBinding

    lateinit var navController: NavController

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        navController = (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        binding.navigation.setupWithNavController(navController)
        // The bottom navigation hides on the no-connection screen.
        navController.addOnDestinationChangedListener(NavigationVisibilityListener(this))
        supportFragmentManager.addOnBackStackChangedListener(BackStackVisibilityListener(this))
        // Offline, the no-connection screen comes first; its retry goes back once the network is.
        if (!isConnected) navController.navigate(MenuNavDirections.actionGlobalNavigationNoConnection())

        goTo(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        goTo(intent)
    }

    /**
     * Selects the tab the router asked for; without one the current tab stays. The home takes the
     * router's bundle (the link's universe, filter or grid) as its arguments.
     */
    private fun goTo(intent: Intent?) {
        val bundle = intent?.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")
        val goToId = bundle?.getInt("EXTRA_NAVIGATION_GO_TO_ID", 0) ?: 0
        if (goToId != 0 && navController.currentDestination?.id != goToId) {
            binding.navigation.selectedItemId = goToId
        }
        val tabs = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager
        tabs.executePendingTransactions()
        val home = tabs.primaryNavigationFragment as? HomeFragment ?: return
        bundle?.let { home.arguments?.putAll(it) ?: run { home.arguments = Bundle(it) } }
        // A home already shown loads what the new arguments ask for.
        if (home.view != null) home.onNewIntent(intent)
    }
}
