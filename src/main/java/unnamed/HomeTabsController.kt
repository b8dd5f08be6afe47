/*
 * Builds the custom view for each home tab from the view model's navigation links, and serves as
 * the swipe-to-refresh listener. The tab mediator calls onConfigureTab once per tab index, and a
 * pull-to-refresh gesture calls onRefresh.
 */
package unnamed

import androidx.core.view.isGone
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.zalvirex.showroom.R
import com.zalvirex.showroom.fragments.HomeFragment
import com.zalvirex.showroom.fragments.PictureErrorHandler
import com.cybevel.holo2.exposed.with

class HomeTabsController(
    val homeFragment: HomeFragment,
    private val position: Int
) :
    SwipeRefreshLayout.OnRefreshListener, TabLayoutMediator.TabConfigurationStrategy {

    override fun onConfigureTab(tab: TabLayout.Tab, i: Int) {
        // getOrNull makes a missing grid or an index past the end of the links give null, so the
        // tab gets an empty label instead of throwing.
        val navMenuItem = homeFragment.homeViewModel.getGrid()?.navigationLinks?.getOrNull(i)
        tab.setCustomView(R.layout.item_filter_tab_v2)
        tab.customView?.let {
            val pictureBinding = PictureBinding.bind(it)
            pictureBinding.label.text = navMenuItem?.label
            // A null or empty url hides the picture, so a link with no url shows only its label.
            pictureBinding.picture.isGone = navMenuItem?.url.isNullOrEmpty()
            pictureBinding.picture.with(homeFragment).onError(PictureErrorHandler(pictureBinding)).load(navMenuItem?.url)
        }
    }

    override fun onRefresh() {
        // The single else branch means every position reloads the whole home screen.
        when (position) {
            else -> homeFragment.reloadHome()
        }
    }

}
