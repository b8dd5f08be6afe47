/*
 * Flattens delivery details from either of two sources into one read-only set of lists and display
 * flags. One constructor wraps a single DeliveryInfo2 and copies the flags it already exposes. The
 * other converts an MPDeliveryData: it wraps each raw address and delivery, and derives each flag
 * from which optional fields are present. Each field is assigned once in whichever constructor
 * runs, and both list fields are non-null, so readers can use them without checks.
 */
package com.cybevel.core.local.models

import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.DeliveryNotification
import com.cybevel.core.exposed.models.MPDeliveryData
import unnamed.DeliveryAddress2
import unnamed.DeliveryInfo2
import unnamed.MPDeliveryAlertViewModel

class DeliveryData {
    val shouldShowNotification: Boolean
    val returnFees: String?
    val shouldShowInfoButton: Boolean
    val deliveryMixLabel: String?
    val isAddressEmpty: Boolean
    val notification: DeliveryNotification?
    val isWithoutDelivery: Boolean
    val shouldShowHelpButton: Boolean
    val shouldShowAlert: Boolean
    val shouldShowDeliveries: Boolean
    val deliveries: List<DeliveryInfo2>
    val addresses: List<DeliveryAddress2>
    val alert: MPDeliveryAlertViewModel?
    val addressId: Long
    val deliveriesSize: Int
    val shouldShowNotificationLearnMore: Boolean
    val shouldShowDeliveryMixLabel: Boolean
    val helpButton: Button?
    val validButton: Button?

    constructor(deliveryViewModel: DeliveryInfo2) {
        addressId = deliveryViewModel.addressId
        addresses = deliveryViewModel.addresses
        // On this path alert is always null, and shouldShowAlert and shouldShowDeliveryMixLabel
        // are always false.
        alert = null
        // The single source becomes a one-item list, so deliveriesSize is 1 and
        // shouldShowDeliveries is always true here.
        deliveries = listOf(deliveryViewModel)
        deliveriesSize = deliveries.size
        deliveryMixLabel = null
        notification = deliveryViewModel.notification
        helpButton = deliveryViewModel.helpButton
        returnFees = deliveryViewModel.infoRetour
        validButton = deliveryViewModel.validButton
        isAddressEmpty = deliveryViewModel.hasNoAddress
        shouldShowDeliveries = deliveries.isNullOrEmpty().not()
        shouldShowHelpButton = deliveryViewModel.hasHelpButtonLabel
        shouldShowInfoButton = deliveryViewModel.isSendInfoRetour
        shouldShowNotification = deliveryViewModel.displayNotificationDeliver
        shouldShowNotificationLearnMore = deliveryViewModel.displayInfoToContact
        shouldShowAlert = false
        shouldShowDeliveryMixLabel = false
        isWithoutDelivery = deliveryViewModel.withoutDelivery
    }

    constructor(mpDeliveryData: MPDeliveryData) {
        // A missing addressId becomes -1.
        addressId = mpDeliveryData.addressId ?: -1L
        // A null list becomes an empty list. Otherwise each raw item is wrapped in order, so a raw
        // list of 3 gives 3 addresses; the capacity of 10 is only a starting size.
        addresses = mpDeliveryData.addresses?.let { list ->
            ArrayList<DeliveryAddress2>(10).apply {
                list.forEach { add(DeliveryAddress2(it)) }
            }
        } ?: listOf()
        alert = mpDeliveryData.alert?.let { MPDeliveryAlertViewModel(it) }
        deliveries = mpDeliveryData.deliveries?.let { list ->
            ArrayList<DeliveryInfo2>(10).apply {
                list.forEach { add(DeliveryInfo2(it)) }
            }
        } ?: listOf()
        deliveriesSize = deliveries.size
        deliveryMixLabel = mpDeliveryData.deliveryMixLabel
        notification = mpDeliveryData.notification
        helpButton = mpDeliveryData.helpButton
        returnFees = mpDeliveryData.infoRetour
        validButton = mpDeliveryData.validButton
        // Emptiness is read from the raw list, so a null list and an empty list both count as no
        // address.
        isAddressEmpty = mpDeliveryData.addresses.isNullOrEmpty()
        shouldShowDeliveries = deliveries.isNullOrEmpty().not()
        shouldShowHelpButton = mpDeliveryData.helpButton?.label != null
        shouldShowInfoButton = mpDeliveryData.infoRetour != null
        shouldShowNotification = mpDeliveryData.notification?.displayNotification ?: false
        // Learn more shows only when learnMore, popinTitle and popinDescription are all non-null;
        // a null notification fails all three checks.
        shouldShowNotificationLearnMore = mpDeliveryData.notification?.learnMore != null &&
                mpDeliveryData.notification?.popinTitle != null &&
                mpDeliveryData.notification?.popinDescription != null
        // A null alert and a null displayAlert both give false.
        shouldShowAlert =
            if (mpDeliveryData.alert != null) mpDeliveryData.alert?.displayAlert ?: false
            else false
        shouldShowDeliveryMixLabel = mpDeliveryData.deliveryMixLabel != null
        // Unlike the other constructor, this path always sets isWithoutDelivery to false.
        isWithoutDelivery = false
    }
}
