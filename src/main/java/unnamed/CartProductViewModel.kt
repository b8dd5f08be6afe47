/*
 * Turns a CartProduct into display values. Null fields become false, an empty string, 0 or 0.0,
 * and prices become formatted strings. selectedOption and selectedOptionId are mutable and start
 * null; CartActionHandler reads them when it adds the product to the cart.
 */
package unnamed

import com.zalvirex.showroom.extensions.formatNumber
import com.cybevel.core.api.models.CartProduct

class CartProductViewModel(val product: CartProduct){

    val isZoomable: Boolean
    val showQuantity: Boolean
    val name: String
    val id: Long
    val price: String
    val maxDeliveryDate: String
    val advantages: List<CartAdvantageModel>

    var selectedOption: String? = null
    var selectedOptionId: Long? = null

    init {
        // A product is zoomable only when it has at least one media and zoomable is exactly true;
        // a null flag counts as false.
        isZoomable = !product.medias.isNullOrEmpty() && product.zoomable == true
        showQuantity = product.showQuantity?: false
        name = product.name?: ""
        id = product.id?: 0
        formatNumber(product.unitPrice?: 0.0)
        price = formatNumber(product.price?: 0.0)
        product.warranty?.run { WarrantyViewModel(this) }
        product.advantages?.sumByDouble { it.amount?: 0.0 }?.let { formatNumber(it) }
        maxDeliveryDate = this.product.maxDeliveryDate?:""
        // A missing advantages list gives an empty list, so advantages is never null.
        advantages = (this.product.advantages?: emptyList()).map { CartAdvantageModel(it) }
    }

}
