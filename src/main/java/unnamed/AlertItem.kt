/*
 * Turns a DeliveryProduct into display-ready values, replacing missing numbers and lists with
 * defaults so the view never sees null for id, price, shop price or medias.
 */
package unnamed

import com.zalvirex.showroom.extensions.formatNumber
import com.cybevel.core.exposed.models.DeliveryProduct
import com.cybevel.core.exposed.models.Media

class AlertItem(deliveryProduct: DeliveryProduct) {
    /**
     * A missing id becomes 0.
     */
    val id: Long = deliveryProduct.id ?: 0
    val name: String? = deliveryProduct.name
    val sizeLabel: String? = deliveryProduct.sizeLabel
    val quantity: String = deliveryProduct.quantity.toString()
    /**
     * A null price is formatted as 0.0 rather than left empty.
     */
    val price: String = formatNumber(deliveryProduct.price ?: 0.0)
    val shopPrice: String = formatNumber(deliveryProduct.shopPrice ?: 0.0)
    val medias: List<Media> = deliveryProduct.medias ?: emptyList()
    /**
     * False both when medias is null and when it is an empty list.
     */
    val hasMedias: Boolean = deliveryProduct.medias?.isNotEmpty() ?: false
    /**
     * False when the shop price is null or exactly 0.0.
     */
    val hasShopPrice: Boolean = deliveryProduct.shopPrice != null && deliveryProduct.shopPrice != 0.0
}
