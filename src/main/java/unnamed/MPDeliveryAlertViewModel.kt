/*
 * Wraps a delivery alert and exposes its label, button data and brands.
 */
package unnamed

import com.cybevel.core.exposed.models.MPDeliveryAlert

data class MPDeliveryAlertViewModel(val alert: MPDeliveryAlert) {

    val label = alert.label
    /**
     * Each brand becomes DeliveryBrandViewData; a null brand list gives an empty list.
     */
    val brands = alert.brands?.map { DeliveryBrandViewData(it) }.orEmpty()
    val button = alert.button
    val buttonDescription = alert.buttonDesc

}
