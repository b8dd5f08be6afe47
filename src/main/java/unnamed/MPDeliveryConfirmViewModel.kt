/*
 * Works out the flags and child view models from an MPDeliveryConfirm once, at construction.
 * hasOrders is false when the summary or its order list is null or the list is empty.
 */
package unnamed

import com.cybevel.core.exposed.models.MPDeliveryConfirm

data class MPDeliveryConfirmViewModel(val confirm: MPDeliveryConfirm) {

    val hasAlert: Boolean = confirm.alert != null
    val hasOrders: Boolean = !confirm.summary?.mpDeliveryOrders.isNullOrEmpty()
    val action: String? = confirm.action
    val alertModel: MPDeliveryAlertViewModel? = confirm.alert?.let { MPDeliveryAlertViewModel(it) }
    val summaryModel: MultiTask? = confirm.summary?.let { MultiTask(it) }
}
