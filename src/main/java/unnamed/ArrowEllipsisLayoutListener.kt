/*
 * Checks once, after a layout pass, whether the description text was cut short, and shows the
 * arrow when it was or when the section is already expanded.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible

class ArrowEllipsisLayoutListener(
    val holder: ProductSectionItemBinding,
    val viewModel: ProductSectionItem
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int
    ) {
        // Unregistering first means the check runs on a single layout only.
        view.removeOnLayoutChangeListener(this)
        var isEllipsized = false
        // The layout is null until the text is measured; then the arrow shows only for an expanded
        // section.
        val lineCount = holder.description.layout?.lineCount
        if (lineCount != null && lineCount > 0) {
            isEllipsized = (0 until lineCount).any { holder.description.layout.getEllipsisCount(it) > 0 }
        }
        holder.arrow.isVisible = isEllipsized || viewModel.section.expanded
    }
}
