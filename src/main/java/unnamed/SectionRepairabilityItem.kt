/*
 * List item that shows a product section's first block: the title and link text appear only when
 * they are non-empty, the icon is loaded for the fragment, and the whole row is clickable.
 */
package unnamed

import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.viewmodels.ProductSectionViewModel
import com.cybevel.holo2.exposed.with

data class SectionRepairabilityItem(
    val fragment: Fragment,
    val section: ProductSectionViewModel
) : ViewBindingItem<ViewBinding>() {

    override fun getLayout(): Int = R.layout.product_section_repairability

    override fun createBinding(view: View) = ProductRepairabilityBinding.bind(view)

    override fun bind(binding: ViewBinding, position: Int) {
        (binding as ProductRepairabilityBinding).apply {
            // A missing or empty block list gives null here, which hides both text views.
            val block = section.blocks?.getOrNull(0)

            title.text = block?.title
            title.isVisible = !block?.title.isNullOrEmpty()
            link.text = block?.text
            link.isVisible = !block?.text.isNullOrEmpty()

            with(icon, fragment).load(block?.icon)

            // The click listener receives the item itself rather than a link.
            root.setOnClickListener(ClickActionListener(this@SectionRepairabilityItem, binding))
        }
    }

}
