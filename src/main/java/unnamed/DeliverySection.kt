/*
 * A list item that shows one warranty picture for a sale and product. Equality covers all five
 * properties. The bound view is clickable, and a tap hands this item and its binding to
 * ClickActionListener.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.cybevel.holo2.exposed.with

data class DeliverySection(
    val fragment: Fragment,
    val warranty: WarrantyViewModel,
    val saleName: String,
    val saleId: Long,
    val productId: String) : ViewBindingItem<ViewBinding>() {
    override fun equals(other: Any?) = this === other || (other is DeliverySection &&
            fragment == other.fragment &&
            warranty == other.warranty &&
            saleName == other.saleName &&
            saleId == other.saleId &&
            productId == other.productId)

    override fun toString() =
        "WarrantyItem(fragment=$fragment, warranty=$warranty, saleName=$saleName, saleId=$saleId, productId=$productId)"

    override fun getLayout() = R.layout.content_warranty

    override fun createBinding(view: View) = ContentWarrantyBinding.bind(view)

    override fun bind(binding: ViewBinding, position: Int) {
        // The cast relies on the binding coming from createBinding, which always builds a
        // ContentWarrantyBinding.
        val warrantyBinding = binding as ContentWarrantyBinding
        warrantyBinding.warrantyImage.with(fragment).load(warranty.pictoUrl)
        warrantyBinding.root.setOnClickListener(ClickActionListener(this, warrantyBinding))
    }
}
