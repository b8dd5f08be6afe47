/*
 * Hides the home bottom navigation on the no-connection destination and shows it everywhere else.
 */
package unnamed

import android.view.View
import androidx.fragment.app.FragmentManager
import com.zalvirex.showroom.R
import com.zalvirex.showroom.activity.HomeActivity

class BackStackVisibilityListener(val activity: HomeActivity) : FragmentManager.OnBackStackChangedListener {
    override fun onBackStackChanged() {
        // This is rechecked on each back-stack change; a null destination shows the navigation.
        activity.binding.navigation.visibility =
            if (activity.navController.currentDestination?.id?.equals(R.id.navigation_no_connection) == true) View.GONE else View.VISIBLE
    }
}
