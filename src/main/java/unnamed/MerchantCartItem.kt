package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.MerchantCartItemBinder

/** The header of one shop of the marketplace cart; [index] is the shop's place in the cart. */
data class MerchantCartItem(val index: Int, val cart: MPShopViewModel) : ViewBindingItem<MerchantCartItemBinding>() {

    override fun getLayout(): Int = R.layout.item_mp_cart_merchant

    override fun createBinding(view: View) = MerchantCartItemBinding.bind(view)

    override fun bind(viewBinding: MerchantCartItemBinding, position: Int) {
        MerchantCartItemBinder(this)(viewBinding)
    }
}
