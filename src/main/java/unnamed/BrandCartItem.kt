/*
 * List item for one brand in the cart. It carries the host fragment, the brand's view model and
 * five callbacks for moving to favorites, deleting a product, changing quantity, clicking a
 * product and deleting an advantage. As a data class, equality compares every property, lambdas
 * included.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.BrandCartItemBinder

data class BrandCartItem(
    val fragment: Fragment,
    val brand: MPBrandViewModel,
    val moveToFavorites: (String, Long?) -> Unit,
    val deleteProduct: (MPCartProductViewModel, Boolean) -> Unit,
    val modifyProductQuantity: (MPCartProductViewModel, Int) -> Unit,
    val productClicked: (MPCartProductViewModel, Int) -> Unit,
    val deleteAdvantage: (AdvantageViewModel2) -> Unit
) : ViewBindingItem<ViewBinding>() {
    override fun getId(): Long {
        // A brand with no id falls back to the base item's id.
        return brand.id ?: super.getId()
    }

    override fun createBinding(view: View): ViewBinding = ItemMpCartBrandBinding.bind(view)

    override fun getLayout(): Int = R.layout.item_mp_cart_brand

    /**
     * The cast holds because createBinding builds ItemMpCartBrandBinding from this item's layout.
     */
    override fun bind(binding: ViewBinding, position: Int) {
        (binding as ItemMpCartBrandBinding).bind(BrandCartItemBinder(this))
    }
}
