/*
 * Wraps a CartVP for display: it copies its fields, turns advantages and products into their own
 * models and replaces missing lists with empty ones.
 */
package unnamed

import com.cybevel.core.api.models.CartVP
import com.cybevel.core.exposed.models.DeliveryOption

class CartVpModel(val cartVP: CartVP) {
    val endDate: String? = cartVP.endDate
    val name: String? = cartVP.name
    val merchantName: String? = cartVP.merchantName
    /**
     * A missing id becomes -1.
     */
    val id: Long = cartVP.id ?: -1L
    val deliveryOption: DeliveryOption? = cartVP.deliveryOption
    val info: String? = cartVP.info
    val advantages: List<CartAdvantageModel> = cartVP.advantages?.map { CartAdvantageModel(it) } ?: emptyList()
    val products: List<CartProductViewModel> = cartVP.products?.map { CartProductViewModel(it) } ?: emptyList()
}
