package com.zalvirex.showroom.widget

import android.graphics.Rect
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * Behavior of the podium image in a CoordinatorLayout: holds the view's start geometry and the
 * target geometry that PodiumImageAnimator moves it toward, step by step.
 */
class PodiumImageBehavior : CoordinatorLayout.Behavior<View>() {
    @JvmField var pivotY = 0f
    @JvmField val viewPadding = Rect()
    @JvmField val targetPadding = Rect()
    @JvmField val viewMargin = Rect()
    @JvmField val targetMargin = Rect()
    @JvmField var viewHeight = 0
    @JvmField var targetHeight = 0
}
