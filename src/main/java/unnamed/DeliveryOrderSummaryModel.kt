/*
 * Copies an order summary's brand, merchant and delivery date as they are, and formats its price
 * for display, treating a missing price as 0.0.
 */
package unnamed

import com.zalvirex.showroom.extensions.formatNumber
import com.cybevel.core.exposed.models.MPDeliveryOrderSummary

class DeliveryOrderSummaryModel(orderSummary: MPDeliveryOrderSummary){

    val brandName: String?
    val deliveryDate: String?
    val merchantName: String?
    val formattedPrice: String

    init {
        this.brandName = orderSummary.brandName
        this.deliveryDate = orderSummary.deliveryDate
        this.merchantName = orderSummary.merchantName
        this.formattedPrice = formatNumber(orderSummary.price ?: 0.0)
    }
}
