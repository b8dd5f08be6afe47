package unnamed

import com.google.android.exoplayer2.c
import unnamed.SnackbarUtils.bindTabsToPager
import com.zalvirex.showroom.fragments.HomeFragment
import com.zalvirex.showroom.fragments.HomeFragmentScrollToPage

/**
 * One runnable for two targets; kind, fixed by the constructor, chooses which run method casts
 * target back.
 */
class ScrollToPageRunnable : Runnable {
    private val kind: Int
    private val target: Any
    private val value: Int

    constructor(listener: c.a, value: Int) {
        this.kind = 0
        this.target = listener
        this.value = value
    }

    constructor(fragment: HomeFragment, value: Int) {
        this.kind = 1
        this.target = fragment
        this.value = value
    }

    override fun run() {
        when (this.kind) {
            0 -> this.run0()
            else -> this.run1()
        }
    }

    private fun run0() {
        val listener = this.target as c.a

        val manager = listener.`this$0`
        val value = this.value

        // -3 takes the same path as -2 only when attributes are present with contentType 1. Values
        // other than -3, -2, -1 and 1 do nothing.
        if (value == -3 || value == -2) {
            if (value == -2) {
                manager.b(0)
                manager.c(2)
            } else {
                val attributes = manager.d
                if (attributes == null || attributes.contentType != 1) {
                    manager.c(3)
                } else {
                    manager.b(0)
                    manager.c(2)
                }
            }
        } else if (value == -1) {
            manager.b(-1)
            manager.a()
        } else if (value == 1) {
            manager.c(1)
            manager.b(1)
        }
    }

    private fun run1() {
        val homeFragment = target as HomeFragment

        val homeFragmentBinding = homeFragment.binding
        // A null binding skips the rebinding entirely.
        if (homeFragmentBinding != null) {
            // value reaches the pager only through HomeFragmentScrollToPage.
            homeFragmentBinding.viewPager.bindTabsToPager(
                homeFragmentBinding.tabs.tabs,
                homeFragment.tabSelectedListener,
                homeFragment.pageChangeCallback,
                HomeFragmentScrollToPage(homeFragmentBinding, value)
            )
        }
    }
}
