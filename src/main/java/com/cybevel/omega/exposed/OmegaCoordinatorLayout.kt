/*
 * A CoordinatorLayout with an allowSwipeFromOutside flag read from XML, which
 * OmegaBottomSheetBehavior checks before claiming drags that start outside the sheet.
 */
package com.cybevel.omega.exposed

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.cybevel.omega.R

class OmegaCoordinatorLayout : CoordinatorLayout {

    internal var allowSwipeFromOutside: Boolean = false
    /**
     * Defaults to this layout; the hit test uses it as the substitute target when a point misses a
     * child.
     */
    var proxyView: OmegaCoordinatorLayout = this

    constructor(context: Context) : super(context) {
        applyAttributes(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyAttributes(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyAttributes(attrs)
    }

    /**
     * Without attributes the flag keeps its current value, false unless changed.
     */
    fun applyAttributes(attrs: AttributeSet?) {
        if (attrs != null) {
            val ta =
                context.obtainStyledAttributes(attrs, R.styleable.OmegaCoordinatorLayout)
            allowSwipeFromOutside =
                ta.getBoolean(
                    R.styleable.OmegaCoordinatorLayout_allowSwipeFromOutside,
                    allowSwipeFromOutside
                )
        }
    }

    /**
     * A point outside the child still counts as inside it when allowSwipeFromOutside is set and
     * the point falls within proxyView, so callers hit-testing through this method accept touches
     * beyond the child's own bounds.
     */
    override fun isPointInChildBounds(child: View, x: Int, y: Int): Boolean {

        return if (super.isPointInChildBounds(child, x, y)) {
            true
        } else {
            if (allowSwipeFromOutside) {
                super.isPointInChildBounds(proxyView, x, y)
            } else {
                false
            }
        }
    }

}
