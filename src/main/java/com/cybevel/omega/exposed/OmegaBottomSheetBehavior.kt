/*
 * Extends the material bottom sheet behavior so that, when the parent OmegaCoordinatorLayout
 * allows swiping from outside, a mostly vertical drag beyond the touch slop is claimed even if it
 * began outside the sheet. It keeps the raw screen position of the down event and a blocked flag;
 * once the sheet is seen expanded, the flag stops this claiming until the gesture ends with
 * ACTION_UP or ACTION_CANCEL. Every other case defers to the superclass.
 */
package com.cybevel.omega.exposed

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewConfiguration
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs

class OmegaBottomSheetBehavior<V : View>(context : Context , attrs: AttributeSet?) : BottomSheetBehavior<V>(context,attrs)
{
    private var touchSlop = 0
    private var downX = 0f
    private var downY = 0f
    private var blocked = false

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        return if (!(parent is OmegaCoordinatorLayout && parent.allowSwipeFromOutside)) {
            super.onInterceptTouchEvent(parent, child, event)

        } else {
            if (state == STATE_EXPANDED) {
                blocked = true
                super.onInterceptTouchEvent(parent, child, event)

            } else {
                when (event.action) {
                    ACTION_CANCEL -> {
                        downX = 0F
                        downY = 0F
                        blocked = false
                        super.onInterceptTouchEvent(parent, child, event)
                    }
                    ACTION_UP -> {
                        downX = 0F
                        downY = 0F
                        blocked = false
                        super.onInterceptTouchEvent(parent, child, event)
                    }
                    ACTION_DOWN -> {
                        downX = abs(event.rawX)
                        downY = abs(event.rawY)
                        super.onInterceptTouchEvent(parent, child, event)
                    }
                    ACTION_MOVE -> {
                        // Raw coordinates measure the drag on the screen, not relative to the
                        // parent; a down at y 500 and a move to y 530 with 5 pixels of x drift
                        // gives dy 30 over dx 5, intercepted once 30 exceeds the slop.
                        val dx = abs(event.rawX - downX)
                        val dy = abs(event.rawY - downY)
                        if (!blocked && dy > dx && dy > touchSlop) {
                            true
                        } else
                            super.onInterceptTouchEvent(parent, child, event)
                    }
                    else -> super.onInterceptTouchEvent(parent, child, event)
                }

            }
        }
    }
}
