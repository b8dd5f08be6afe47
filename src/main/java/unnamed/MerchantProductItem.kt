/*
 * List item that shows one ProductViewModel with the product recommendation layout, binding
 * through a MerchantProductItemBinder built from this item.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.MerchantProductItemBinder
import com.zalvirex.showroom.viewmodels.ProductViewModel

data class MerchantProductItem(
        val fragment: Fragment,
        val product: ProductViewModel
) : ViewBindingItem<MerchantProductItemBinding>() {

    override fun createBinding(view: View): MerchantProductItemBinding = MerchantProductItemBinding.bind(view)

    override fun getLayout(): Int {
        return R.layout.item_product_recommendation
    }

    override fun bind(viewBinding: MerchantProductItemBinding, position: Int) {
        viewBinding.bind(MerchantProductItemBinder(this))
    }

    /**
     * Ids come from the product id's hash, so two items with the same product id share an id, and
     * a product without an id maps to 0.
     */
    override fun getId(): Long {
        return product.id?.hashCode()?.toLong() ?: 0
    }
}
