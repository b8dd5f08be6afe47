/*
 * Handles clicks on a no-connection screen by rechecking the connection through the fragment. With
 * action 0, a restored connection swaps the content view for the connected view and sends an
 * analytics event, and a failed check shows the no-connection view. Any other action only shows
 * the no-connection view while still offline.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.fragments.NoConnectionFragment
import com.zalvirex.showroom.tracking.SDKTracker

class NoConnectionClickListener(
    val fragment: NoConnectionFragment,
    val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> {
                // handleConnectionState is called once and its result is reused, so both checks
                // below see the same answer.
                val isInternetBackOn = fragment.handleConnectionState()
                if (isInternetBackOn) {
                    fragment.binding?.contentView.toggleVisibility(false)
                    fragment.binding?.connectedView.toggleVisibility(true)
                    SDKTracker.analyticsTracker(fragment.getString(R.string.ga_no_connection2))
                }

                if (!isInternetBackOn) {
                    fragment.binding?.noConnectionView.toggleVisibility(true)
                }
            }
            else -> {
                if (!fragment.handleConnectionState()) {
                    fragment.binding?.noConnectionView.toggleVisibility(true)
                }
            }
        }
    }
}
