package unnamed

import com.zalvirex.showroom.extensions.formatNumber
import com.cybevel.core.exposed.models.MPDeliverySummary

/**
 * The delivery summary: first holds the order lines, second the order total, third the delivery
 * total. (Its library roles stand in MiscPieces.kt, as MultiTaskPieces.)
 */
open class MultiTask {

    val kind: Int
    var first: Any?
    var second: Any?
    var third: Any?

    constructor(mpDeliverySummary: MPDeliverySummary) {
        this.kind = 7
        // A missing total is formatted as 0.0. A missing order list becomes empty.
        this.second = formatNumber(mpDeliverySummary.totalOrder ?: 0.0)
        this.third = formatNumber(mpDeliverySummary.totalDelivery ?: 0.0)
        this.first = mpDeliverySummary.mpDeliveryOrders?.map {
            DeliveryOrderSummaryModel(it)
        } ?: emptyList<DeliveryOrderSummaryModel>()
    }
}
