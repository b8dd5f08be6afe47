/*
 * Grid layout manager over the given span count that always reports predictive item animations as
 * unsupported.
 */
package com.zalvirex.showroom.activity

import androidx.recyclerview.widget.GridLayoutManager

class NoPredictiveGridLayoutManager(
    activity: BaseActivity,
    spanCount: Int
) : GridLayoutManager(activity, spanCount) {

    override fun supportsPredictiveItemAnimations(): Boolean {
        return false
    }

}
