/*
 * Reacts once to the default network becoming active: it unregisters itself, then asks the
 * fragment to recheck its connection state.
 */
package unnamed

import android.net.ConnectivityManager
import com.zalvirex.showroom.extensions.withConnectivityManager
import com.zalvirex.showroom.fragments.NoConnectionFragment

class NoConnectionNetworkListener(private val fragment: NoConnectionFragment) : ConnectivityManager.OnNetworkActiveListener {

    override fun onNetworkActive() {
        // With no context, removal is skipped but the recheck still runs.
        fragment.context?.withConnectivityManager {
            removeDefaultNetworkActiveListener(this@NoConnectionNetworkListener)
        }
        fragment.handleConnectionState()
    }
}
