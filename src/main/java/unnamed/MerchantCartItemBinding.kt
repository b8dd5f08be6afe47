package unnamed

import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.zalvirex.showroom.R

/** View binding of item_mp_cart_merchant: a shop's title above its brands. */
class MerchantCartItemBinding private constructor(private val rootView: View, val title: TextView) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = MerchantCartItemBinding(view, view.requireViewById(R.id.merchantTitle))
    }
}
