package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R

/**
 * Every instance passes the same constant -5 to ViewBindingItem.
 */
data class PromoCartItem constructor(
        val advantages: List<AdvantageViewModel2>,
        val onAdvantageDelete: (AdvantageViewModel2) -> Unit
) : ViewBindingItem(-5L) {

    override fun bind(viewBinding: ViewBinding, position: Int) {
        (viewBinding as ListBinding).bind {
            // The layout reads both the advantages and the delete callback from this item.
            item = this@PromoCartItem
        }
    }

    override fun getLayout(): Int = R.layout.item_mp_cart_promo

    override fun createBinding(view: View): ViewBinding {
        return ListBinding.bind(view)
    }
}
