/*
 * Turns either a DeliveryMode or an MPDeliveryMode into one set of read-only display fields, so
 * both sources can be shown the same way. Each constructor wraps every delivery option together
 * with its parent mode and replaces nulls with defaults. The MPDeliveryMode constructor has no
 * source for infoMix, numVerifMessage or the item count, so it sets them to null and 0.
 */
package unnamed

import com.cybevel.core.exposed.models.DeliveryMode
import com.cybevel.core.exposed.models.MPDeliveryMode

class DeliveryHelpMode {

    val deliveryOptions: List<DeliveryOptionViewModel>
    val label: String?
    val minPrice: String?
    val infoMix: String?
    val nbItemsToDisplay: Int
    val isRelay: Boolean
    /**
     * This holds the source mode's hashCode as it was at construction. It does not change if that
     * mode changes later.
     */
    val hash: Int
    val numVerifMessage: String?

    constructor(deliveryMode: DeliveryMode) {
        this.deliveryOptions = deliveryMode.deliveryOptions
            ?.map {
                DeliveryOptionViewModel(
                    option = it,
                    modeParent = deliveryMode
                )
            } ?: emptyList()
        this.label = deliveryMode.label
        this.minPrice = deliveryMode.minPrice
        this.infoMix = deliveryMode.infoMix
        // A missing count becomes 0, the value the MPDeliveryMode constructor always uses.
        this.nbItemsToDisplay = deliveryMode.nbItemsToDisplay ?: 0
        this.isRelay = deliveryMode.isRelay ?: false
        this.hash = deliveryMode.hashCode()
        this.numVerifMessage = deliveryMode.numVerifMessage
    }

    constructor(deliveryMode: MPDeliveryMode) {
        this.deliveryOptions = deliveryMode.deliveryOptions
            ?.map {
                DeliveryOptionViewModel(
                    option = it,
                    modeParent = deliveryMode
                )
            } ?: emptyList()
        this.label = deliveryMode.label
        this.minPrice = deliveryMode.minPrice
        this.infoMix = null
        this.nbItemsToDisplay = 0
        this.isRelay = deliveryMode.isRelay ?: false
        this.hash = deliveryMode.hashCode()
        this.numVerifMessage = null
    }
}
