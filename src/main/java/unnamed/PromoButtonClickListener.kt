package unnamed

import android.view.View
import com.zalvirex.showroom.R
import com.zalvirex.showroom.adapters.CartAdapter
import com.cybevel.vortex.exposed.Vortex

/**
 * The buttons of the cart's promo row: kind 0 (the field's end icon) clears the code, kind 1
 * opens the cart's advantages, kind 2 sends the code.
 */
class PromoButtonClickListener(private val holder: CartAdapter.ButtonViewHolder, private val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> holder.promoCode.text.clear()
            1 -> Vortex.get(view.context.getString(R.string.ROUTE_SRP_APP_CART_ADVANTAGES))
                .from(view.context)
                .done(VxTransactionHandler)
                .fail(FailCallback(view.context))
            else -> holder.addAdvantage()
        }
    }
}
