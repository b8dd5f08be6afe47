/*
 * Turns either a cart entry or a delivery order summary into one set of read-only delivery fields.
 * The cart path formats its own price, while the summary path takes a price that is already
 * formatted.
 */
package unnamed

import com.zalvirex.showroom.extensions.formatNumber

class DeliveryInfo {

    val name: String?
    val brand: String?
    val shippingDate: String?
    val formattedPrice: String

    constructor(cartVP: CartVpModel) {
        name = cartVP.merchantName
        brand = cartVP.name
        shippingDate = cartVP.deliveryOption?.shippingDate
        // If the delivery option or its price is missing, the price is formatted as 0.0 instead of
        // being left null.
        formattedPrice = formatNumber(cartVP.deliveryOption?.price ?: 0.0)
    }

    constructor(orderSummary: DeliveryOrderSummaryModel) {
        name = orderSummary.merchantName
        brand = orderSummary.brandName
        shippingDate = orderSummary.deliveryDate
        formattedPrice = orderSummary.formattedPrice
    }
}
