package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.cybevel.holo2.exposed.with

/** One image of a CMS carousel; a click tracks the entry's tags and opens its link. */
data class CmsCarouselImageItem(
    val fragment: Fragment,
    val block: CmsBlockViewModel,
    val item: CmsCarouselItem
) : ViewBindingItem<CmsCarouselImageBinding>() {

    override fun getId(): Long = item.id ?: 0L

    override fun createBinding(view: View): CmsCarouselImageBinding = CmsCarouselImageBinding.bind(view)

    override fun bind(viewBinding: CmsCarouselImageBinding, position: Int) {
        viewBinding.image.with(fragment).load(item.imageUrl)
        viewBinding.root.setOnClickListener(ActionClickListener2(this, viewBinding))
    }

    override fun getLayout(): Int = com.zalvirex.showroom.R.layout.cms_carousel_image
}
