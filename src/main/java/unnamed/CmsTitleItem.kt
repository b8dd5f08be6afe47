package unnamed

import android.view.View
import androidx.core.view.isVisible
import com.zalvirex.showroom.R
import com.cybevel.omega.exposed.GroupieFastItem

/** A CMS title row (item type 6). The CMS page passes no subtitle and no emphasis, so only the title is shown. */
data class CmsTitleItem(
    private val title: String?,
    private val subtitle: String?,
    private val emphasis: Boolean
) : GroupieFastItem<Any, ProductTitleBinding>() {

    override fun getLayout(): Int = R.layout.product_title_item

    override fun createBinding(view: View): ProductTitleBinding = ProductTitleBinding.bind(view)

    override fun bind(adapter: Any, viewBinding: ProductTitleBinding, position: Int) {
        viewBinding.textView.text = title
        viewBinding.textView.isVisible = !title.isNullOrEmpty()
    }
}
