/*
 * Turns a CartResult into display-ready cart values: flags, formatted amounts, counts and wrapped
 * view models, with a missing cart giving zeros, false and empty lists instead of null for
 * non-nullable properties.
 */
package unnamed

import com.zalvirex.showroom.extensions.formatNumber
import com.cybevel.core.api.models.Cart
import com.cybevel.core.api.models.CartOption
import com.cybevel.core.api.models.CartResult
import com.cybevel.core.api.models.CartUpdateResult
import com.cybevel.core.exposed.models.Oney

class CartState(val cartResult: CartResult) {
    val cart: Cart? = cartResult.cart
    val vpsEmpty: Boolean
    val products: List<CartProductViewModel>

    val hasMedia: Boolean = cart?.oney?.media != null

    val isEconomy: Boolean = cart?.isEconomy == true

    val hasPromotions = !cartResult.promotions.isNullOrEmpty()

    val hasDiscount = (cart?.totalDiscount ?: 0.0) > 0.0

    val hasMultipleVps: Boolean

    val oney: Oney? = if (cart != null) cart.oney else null

    val cartUrl: String? = cartResult.cartUrl

    val paymentUrl: String? = cartResult.paymentUrl

    val fingerprintId: String? = cartResult.fingerprintId

    val mecaWapsSlot: String? = cartResult.mecaWapsSlot

    val advantages: List<CartAdvantageModel>

    val vps: List<CartVpModel>

    val promotions: List<AdvantageViewModel>

    val updates: List<CartUpdateResult>? = cartResult.updates

    val options: List<CartOption>? = cartResult.options

    /**
     * Formatted with a leading minus and space; with no cart the amount formatted is 0.0.
     */
    val discountText: String = "-" + " " + formatNumber(cart?.totalDiscount ?: 0.0).toString()

    val totalText: String = formatNumber(cart?.total ?: 0.0).toString()

    val economyText: String = formatNumber(cart?.economy ?: 0.0).toString()

    val shippingText: String = formatNumber(cart?.shipping ?: 0.0).toString()

    /**
     * Sums quantities across every vp, counting a null quantity or product list as 0; vps holding
     * quantities 2 and 1, and 3, give 6.
     */
    val productCount: Int = cartResult.cart?.vps?.sumOf { v ->
        v.products?.sumOf { it.quantity ?: 0 } ?: 0
    } ?: 0

    val totalAmount: Double = cart?.total ?: 0.0

    val advantageDescriptions: String? = cart?.advantages?.map { it.desc }?.joinToString(", ")

    val displayRecap: Boolean = cartResult.displayRecap ?: false

    init {
        // When cart or its vps is null the safe call yields null, so the elvis sets vpsEmpty to
        // true.
        vpsEmpty = cart?.vps?.isNullOrEmpty() ?: true
        vps = cart?.vps?.map { CartVpModel(it) } ?: emptyList()
        this.hasMultipleVps = (cart?.vps?.size ?: 0) > 1
        advantages = cart?.advantages?.map { CartAdvantageModel(it) } ?: emptyList()
        promotions = cartResult.promotions?.map { AdvantageViewModel(it) } ?: emptyList()
        // Relies on vps being assigned earlier in this block; the product objects the map receives
        // are tagged with their vp's id and name and returned as they are, not copied.
        products = vps.flatMap { vp ->
            vp.products.map { product ->
                product.selectedOptionId = vp.id
                product.selectedOption = vp.name
                product
            }
        }
    }
}
