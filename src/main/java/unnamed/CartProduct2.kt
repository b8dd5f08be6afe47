/*
 * Turns an MPCartProduct into a display model: null fields get defaults, derived flags are
 * computed once at construction, and three mutable fields hold the user's current selection.
 */
package unnamed

import com.cybevel.core.exposed.models.MPCartProduct
import com.cybevel.core.exposed.models.Media

data class MPCartProductViewModel(
        val cartProduct: MPCartProduct
) {
    val addFavorite: Boolean = cartProduct.addFavorite ?: false
    /**
     * Zoom needs both media and zoomable set to true; a null zoomable counts as false.
     */
    val hasZoom: Boolean = !cartProduct.medias.isNullOrEmpty() && cartProduct.zoomable == true
    val disabled: Boolean = cartProduct.disable ?: false
    val maxDeliveryDate: String? = cartProduct.maxDeliveryDate
    val hasMaxDeliveryDate: Boolean? = maxDeliveryDate?.isNotBlank()
    val hasAdvantage: Boolean = !cartProduct.promos.isNullOrEmpty()
    /**
     * Fewer than 10 counts as low stock: 9 gives true, 10 gives false. An unknown remaining gives
     * false, though remaining below reads it as 0.
     */
    val lowStock: Boolean = cartProduct.remaining?.let { it < 10 } ?: false
    val showQuantity: Boolean = cartProduct.showQuantity ?: false
    val showShopPrice: Boolean = cartProduct.showShopPrice ?: false
    val action: String? = cartProduct.action
    val analytics: Map<String, String?> = cartProduct.analytics ?: mapOf()
    val id: String? = cartProduct.id
    /**
     * Falls back to the normal medias when no high-resolution list is given.
     */
    val highResMedias: List<Media> = cartProduct.mediasHigh ?: cartProduct.medias ?: listOf()
    val name: String? = cartProduct.name
    val price: Double = cartProduct.price ?: 0.0
    val promos: List<AdvantageViewModel2> = cartProduct.promos?.map { AdvantageViewModel2(it) } ?: listOf()
    val quantity: Int = cartProduct.quantity ?: 0
    val remaining: Int = cartProduct.remaining ?: 0
    val shopPrice: Double = cartProduct.shopPrice ?: 0.0
    var selectedQuantity: Long? = null
    var selectedSize: String? = null
    val sizedId: String? = cartProduct.sized?.id
    val sizedName: String? = cartProduct.sized?.name
    var selected: Boolean = false
}
