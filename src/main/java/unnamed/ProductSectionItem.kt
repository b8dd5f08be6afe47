/*
 * Binds one product section row: it shows the title and preview text, hides the description and
 * the icon when their values are null or empty, and loads the icon through the fragment only when
 * it is shown; a layout listener and a click handler then both get this item.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.viewmodels.ProductSectionViewModel
import com.cybevel.holo2.exposed.with

data class ProductSectionItem(
    val fragment: Fragment,
    val section: ProductSectionViewModel,
    val onSectionClicked: (ProductSectionViewModel) -> Unit,
) : ViewBindingItem<ProductSectionItemBinding>() {

    override fun bind(viewBinding: ProductSectionItemBinding, position: Int) {
        viewBinding.apply {
            actionText.text = section.title
            description.text = section.previewText
            description.visibility = if (section.previewText.isNullOrEmpty())
                View.GONE
            else View.VISIBLE
            icon.visibility =
                if (section.icon.isNullOrEmpty()) View.GONE else View.VISIBLE

            // The check reads the visibility set just above, so a null or empty icon is never
            // loaded.
            if (icon.visibility == View.VISIBLE)
                icon.with(fragment).load(section.icon)

            description.addOnLayoutChangeListener(ArrowEllipsisLayoutListener(this, this@ProductSectionItem))

            root.setOnClickListener(ClickHandler(this@ProductSectionItem))
        }
    }

    override fun createBinding(view: View): ProductSectionItemBinding = ProductSectionItemBinding.bind(view)
    override fun getLayout(): Int = R.layout.product_section_item

    /**
     * Replaces the generated data class text with the label SectionItem.
     */
    override fun toString(): String =
        "SectionItem(fragment=$fragment, section=$section, onSectionClicked=$onSectionClicked)"
}
