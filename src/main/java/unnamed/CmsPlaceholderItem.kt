/*
 * A placeholder list row for CMS content. Binding first resizes the root view to defaultHeight,
 * then asks the adapter's cmsItemLoader to load content for pageType at this row's position.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import com.zalvirex.showroom.R
import com.cybevel.omega.exposed.GroupieFastItem

data class CmsPlaceholderItem(
    val pageType: Int,
    val defaultHeight: Int = 1
) : GroupieFastItem<ItemAdapter2, FrameLayoutBinding>() {

    override fun getLayout(): Int {
        return R.layout.cms_placeholder
    }

    override fun createBinding(view: View): FrameLayoutBinding {
        return FrameLayoutBinding.bind(view)
    }

    override fun bind(adapter: ItemAdapter2, viewBinding: FrameLayoutBinding, position: Int) {
        viewBinding.root.updateLayoutParams<ViewGroup.LayoutParams> {
            // LayoutParams height is in pixels, so the default of 1 leaves a one-pixel-tall row.
            height = defaultHeight
        }

        adapter.cmsItemLoader().invoke(pageType, position)
    }
}
