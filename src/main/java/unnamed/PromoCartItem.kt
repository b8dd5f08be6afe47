package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.PromoCartItemBindLambda

/**
 * Every instance passes the same constant -5 to ViewBindingItem.
 */
data class PromoCartItem constructor(
        val advantages: List<AdvantageViewModel2>,
        val onAdvantageDelete: (AdvantageViewModel2) -> Unit
) : ViewBindingItem<ListBinding>(-5L) {

    override fun bind(viewBinding: ListBinding, position: Int) {
        // The row shows both the advantages and the delete callback of this item.
        PromoCartItemBindLambda(this)(viewBinding)
    }

    override fun getLayout(): Int = R.layout.item_mp_cart_promo

    override fun createBinding(view: View): ListBinding {
        return ListBinding.bind(view)
    }
}
