/*
 * Groupie item for a product shipping label: an optional icon loaded through the fragment, beside
 * text converted from HTML. Equality uses the fragment and the block.
 */
package unnamed

import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment

import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.ProductBlock
import com.cybevel.holo2.exposed.with

class ProductBlockItem(val fragment: Fragment, val productBlock: ProductBlock) : ViewBindingItem<ShippingLabelBinding>() {


    override fun createBinding(view: View): ShippingLabelBinding {
        return ShippingLabelBinding.bind(view)


    }


    override fun getLayout(): Int = R.layout.product_shipping_label

    override fun bind(binding: ShippingLabelBinding, position: Int) {
        with(binding.shippingLabelIcon) {
            // The icon view is hidden when the icon is null or empty; the load call is still made
            // in that case.
            isVisible = !productBlock.icon.isNullOrEmpty()
            this.with(fragment).load(productBlock.icon)
        }
        // The block text is treated as HTML, so tags are turned into plain string content before
        // display.
        binding.shippingLabelText.text = productBlock.text.htmlToString()
    }

    /**
     * Two items are equal only when they hold the same fragment and equal blocks, matching
     * hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductBlockItem) {
            return false
        }
        if (fragment != other.fragment) {
            return false
        }
        return productBlock == other.productBlock
    }

    override fun hashCode(): Int {
        return fragment.hashCode() * 31 + productBlock.hashCode()
    }

    override fun toString(): String {
        return "ShippingLabel(fragment=" + fragment + ", block=" + productBlock + ')'
    }
}
