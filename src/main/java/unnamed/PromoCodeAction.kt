package unnamed

import com.zalvirex.showroom.adapters.CartAdapter

/**
 * What the promo code field of the cart's buttons row does with its text: kind 0 (each change)
 * clears the error of an earlier attempt and allows validating only a non-empty code; kind 1 (the
 * keyboard's action) sends the code.
 */
class PromoCodeAction(private val holder: CartAdapter.ButtonViewHolder, private val kind: Int) : (String) -> Unit {
    override fun invoke(text: String) {
        when (kind) {
            0 -> {
                holder.promoCodeLayout.isErrorEnabled = false
                holder.promoCodeValidate.isEnabled = text.isNotEmpty()
            }
            else -> holder.addAdvantage()
        }
    }
}
