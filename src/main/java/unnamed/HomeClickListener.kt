/*
 * Handles a click on the home screen according to `kind`: 0 opens search labelled from the current
 * grid, and any other value reloads the home screen.
 */
package unnamed

import android.view.View
import com.zalvirex.showroom.extensions.openSearch
import com.zalvirex.showroom.fragments.HomeFragment

class HomeClickListener(val homeFragment: HomeFragment, val kind: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> with(homeFragment) {
                val homeGridBox = homeViewModel.getGrid()
                // With no grid loaded, a kind 0 click does nothing.
                if (homeGridBox != null) {
                    openSearch(
                        null,
                        if (homeGridBox.isSubUniverse) "Onglet " + homeGridBox.universeLabel else "Accueil"
                    )
                } else Unit
            }
            else -> homeFragment.reloadHome()
        }
    }
}
