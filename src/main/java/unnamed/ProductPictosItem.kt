/*
 * Renders a product section's pictograms as a titled horizontal strip. Each bind builds a new
 * Groupie adapter and attaches it with a horizontal linear layout and 4 dp spacing. It then sets
 * the section title and adds one PictoInfoItem per media entry, passing the fragment along.
 */
package unnamed

import com.xwray.groupie.GroupAdapter
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.dpToPx
import com.zalvirex.showroom.viewmodels.ProductSectionViewModel
import com.cybevel.core.exposed.models.Media
import com.cybevel.omega.exposed.SpacingItemDecorationV2

internal data class ProductPictosItem(
    private val fragment: Fragment,
    private val pictosInfo: List<Media>,
    private val section: ProductSectionViewModel
) : ViewBindingItem<ProductPictosBinding>() {

    override fun createBinding(view: View) = ProductPictosBinding.bind(view)

    override fun bind(binding: ProductPictosBinding, position: Int) = with(binding) {
        // Because each bind makes a fresh adapter, rebinding a recycled view never stacks old
        // pictos on top of new ones.
        val adapter = GroupAdapter<BindingViewHolder<*>>()
        pictos.adapter = adapter
        with(pictos) {
            layoutManager = LinearLayoutManager(root.context, RecyclerView.HORIZONTAL, false)
            setSingleItemDecoration(SpacingItemDecorationV2(root.context.dpToPx(4)))
        }
        title.text = section.title
        pictosInfo.forEach {
            adapter.add(PictoInfoItem(fragment, it))
        }
    }

    override fun getLayout(): Int =
        R.layout.product_pictos
}
