/*
 * A click listener that opens a route on the profile fragment, and a done-callback that sends a
 * logout analytics event once the logout transaction completes.
 */
package unnamed

import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.DoneCallback
import com.zalvirex.showroom.tracking.SDKTracker
import android.view.View
import com.zalvirex.showroom.fragments.ProfileFragment

class ProfileClickListener(val fragment: ProfileFragment, val argument: String,
                           val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Both kinds pass the argument unchanged to openRoute.
        when (kind) {
            0 -> {
                val address = argument
                fragment.openRoute(address)
            }
            else -> {
                val info = argument
                fragment.openRoute(info)
            }
        }
    }
}

/**
 * Runs once the logout route is done: the logout is tracked.
 */
object LogoutDoneCallback : DoneCallback<VXTransaction> {
    /**
     * The transaction result is not read; only the fixed event is sent.
     */
    override fun onDone(result: VXTransaction) {
        SDKTracker.analyticsEventTracker("Default", "Compte Acme", "Deconnexion")
    }
}
