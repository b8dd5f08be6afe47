/*
 * Screen shown while the device has no connection. While its view exists, it registers a
 * NoConnectionNetworkListener bound to this fragment for the default network becoming active. The
 * listener is added in onViewCreated and removed in onDestroyView. The retry button calls
 * handleConnectionState, which checks the activity's isConnected; when connected, it runs the
 * activity's deep link handling and pops this screen off the navigation back stack. The settings
 * button opens the system wireless settings, and an analytics event is sent each time the view is
 * created.
 */
package com.zalvirex.showroom.fragments

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.isConnected
import com.zalvirex.showroom.extensions.withConnectivityManager
import com.zalvirex.showroom.tracking.SDKTracker.analyticsTracker
import unnamed.BaseFragment
import unnamed.NoConnectionBinding
import unnamed.NoConnectionNetworkListener
import unnamed.findBaseActivity
import unnamed.handleDeepLink
import unnamed.pulsarManager

class NoConnectionFragment : BaseFragment() {


    var binding: NoConnectionBinding? = null
    /**
     * A single instance lives as long as the fragment, so the object removed in onDestroyView is
     * the same one that was added.
     */
    private val networkActiveListener: ConnectivityManager.OnNetworkActiveListener = NoConnectionNetworkListener(this)

    companion object {
        const val INITIAL_FLAG = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NoConnectionBinding.inflate(inflater, container, false)
        return binding!!.rootLayout
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
        // Runs after the binding is cleared and is skipped when no context is attached.
        context?.withConnectivityManager {
            pulsarManager.log("NoConnectionFragment - removeConnectListener")
            removeDefaultNetworkActiveListener(networkActiveListener)
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        pulsarManager.log("NoConnectionFragment - onViewCreated")
        context?.withConnectivityManager {
           pulsarManager.log("NoConnectionFragment - addConnectListener")
            addDefaultNetworkActiveListener(networkActiveListener)
        }
        // The Boolean that handleConnectionState returns is ignored here.
        binding!!.retryButton.setOnClickListener {
                handleConnectionState()
            }
        binding!!.settingsButton.setOnClickListener {
            startActivity(Intent(Settings.ACTION_WIRELESS_SETTINGS))
        }
        analyticsTracker(getString(R.string.ga_no_connection1))
    }


    // Pops the back stack once connected; returns false only when no activity is attached
    fun handleConnectionState():Boolean {
        // The result depends only on whether an activity was found: !connected is a non-null
        // Boolean, so the result is true whether connected is true or false, and false only when
        // findBaseActivity returns null.
        return findBaseActivity()?.let {
            val connected = it.isConnected

            if (connected) {
                // When connected, the deep link is handled first and then this screen is popped.
                it.handleDeepLink()
                findNavController().popBackStack()
            }
            !connected
        } != null
    }
}
