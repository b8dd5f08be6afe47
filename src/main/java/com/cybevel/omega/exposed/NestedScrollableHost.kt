/*
 * Lets a scrollable child sit inside ViewPager2 or RecyclerView ancestors. On each intercepted
 * touch it walks the ancestor chain, reads each ancestor's orientation, and asks the direct parent
 * to stop or resume intercepting depending on the gesture's dominant axis and on whether the first
 * child can still scroll that way. The position stored on ACTION_DOWN is the reference for later
 * moves.
 */
package com.cybevel.omega.exposed

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs
import kotlin.math.sign

class NestedScrollableHost : FrameLayout {
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    /**
     * Collects ancestors from the nearest parent up to the root; the list is empty when none
     * exists.
     */
    private fun getAncestorViewPagers(): List<View> {
        var currentParent = parent as? View
        val parents = mutableListOf<View>()
        while (currentParent != null) {
            if (currentParent is ViewPager2 || currentParent is RecyclerView){
                parents.add(currentParent)
            }
            currentParent = currentParent.parent as? View
        }
        return parents
    }

    private fun getChild(): View? {
        return if (childCount > 0) getChildAt(0) else null
    }

    /**
     * The direction is the opposite sign of delta, since dragging a finger right (positive)
     * reveals content on the left; a delta of 0 gives direction 0. Orientation 0 is horizontal and
     * 1 vertical, matching the ViewPager2 and LinearLayoutManager constants; any other value
     * throws. With no child, the result is false.
     */
    fun canScroll(orientation: Int, delta: Float): Boolean {
        val direction = -sign(delta).toInt()
        return when (orientation) {
            0 -> getChild()?.canScrollHorizontally(direction) ?: false
            1 -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        // Iterate through all ancestor ViewPagers and RecyclerViews
        for (parentVp in getAncestorViewPagers()) {
            val orientation = when (parentVp) {
                is ViewPager2 -> parentVp.orientation
                is RecyclerView -> (parentVp.layoutManager as? LinearLayoutManager)?.orientation
                else -> null
            } ?: continue

            // Skips an ancestor whose axis the child cannot scroll either way, so this host does
            // nothing for it.
            if (!(canScroll(orientation, -1f) || canScroll(orientation, 1f))) {
                continue
            }
            if (ev.action == MotionEvent.ACTION_DOWN) {
                downX = ev.x
                downY = ev.y
                parent.requestDisallowInterceptTouchEvent(true)
            } else if (ev.action == MotionEvent.ACTION_MOVE) {
                val dx = ev.x - downX
                val dy = ev.y - downY
                val isVpHorizontal = orientation == ViewPager2.ORIENTATION_HORIZONTAL

                // Movement along the pager axis counts half, so a perpendicular drag wins sooner;
                // with a horizontal pager, dx 30 and dy 20 give 15 and 20, dy dominates, and the
                // parent may intercept again.
                val scaledDx = abs(dx) * if (isVpHorizontal) .5f else 1f
                val scaledDy = abs(dy) * if (isVpHorizontal) 1f else .5f

                if (scaledDx > touchSlop || scaledDy > touchSlop) {
                    if (isVpHorizontal == (scaledDy > scaledDx)) {
                        parent.requestDisallowInterceptTouchEvent(false)
                    } else {
                        val delta = if (isVpHorizontal) dx else dy
                        if (canScroll(orientation, delta)) {
                            parent.requestDisallowInterceptTouchEvent(true)
                        } else {
                            parent.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }
}
