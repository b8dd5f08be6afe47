/*
 * Listens for navigation changes on the home screen and hides the bottom navigation bar with GONE
 * while the no-connection destination is shown, making it visible again for any other destination.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.HomeActivity

class NavigationVisibilityListener(private val activity: HomeActivity) :
    NavController.OnDestinationChangedListener {
    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        val bottomNavigationView = activity.binding.navigation
        bottomNavigationView.visibility =
            if (destination.id == R.id.navigation_no_connection) View.GONE else View.VISIBLE
    }
}
