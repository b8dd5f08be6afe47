package com.cybevel.omega.exposed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spaces the items of a grid or a wrapping list: each item gets half of [spaceHorizontal] on its
 * left and right and half of [spaceVertical] above and below, so two neighbours stand a full
 * space apart.
 */
class SpacingItemDecoration(
    private val spaceHorizontal: Int,
    private val spaceVertical: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.set(spaceHorizontal / 2, spaceVertical / 2, spaceHorizontal / 2, spaceVertical / 2)
    }
}
