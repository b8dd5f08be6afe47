/*
 * Runnable that, when run, rebinds the home fragment's tabs to its view pager, passing a
 * HomeFragmentScrollToPage built with the stored value.
 */
package unnamed

import unnamed.SnackbarUtils.bindTabsToPager
import com.zalvirex.showroom.fragments.HomeFragment
import com.zalvirex.showroom.fragments.HomeFragmentScrollToPage

class ScrollToPageRunnable : Runnable {
    private val kind: Int
    private val target: Any
    private val value: Int

    constructor(fragment: HomeFragment, value: Int) {
        this.kind = 1
        this.target = fragment
        this.value = value
    }

    override fun run() {
        // The only constructor sets kind to 1, and the when has just an else branch, so run always
        // calls run1.
        when (this.kind) {
            else -> this.run1()
        }
    }

    private fun run1() {
        val homeFragment = target as HomeFragment

        val homeFragmentBinding = homeFragment.binding
        // The binding is read when the runnable runs, so if it has become null by then, nothing
        // happens.
        if (homeFragmentBinding != null) {
            homeFragmentBinding.viewPager.bindTabsToPager(
                homeFragmentBinding.tabs.tabs,
                homeFragment.tabSelectedListener,
                homeFragment.pageChangeCallback,
                HomeFragmentScrollToPage(homeFragmentBinding, value)
            )
        }
    }
}
