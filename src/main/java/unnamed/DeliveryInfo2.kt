/*
 * Holds delivery data ready for display, built from either a Delivery or an MPDelivery through the
 * two secondary constructors; the primary constructor is private. Each constructor copies or
 * converts the source lists into view types, replaces missing values with fixed defaults, and
 * precomputes the boolean flags the views read. Fields that an MPDelivery lacks get empty lists,
 * null or false.
 */
package unnamed

import com.cybevel.core.api.models.Delivery
import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.DeliveryNotification
import com.cybevel.core.exposed.models.MPDelivery

class DeliveryInfo2 private constructor(
    val deliveryId : Long,
    val addresses : List<DeliveryAddress2>,
    val brands : List<DeliveryBrandViewData>,
    val modes : List<DeliveryHelpMode>,
    val options : List<DeliveryOptionViewModel>?,

    val helpButton : Button?,
    val addressId : Long,
    val label: String?,
    val leadTimeToShip: Int?,
    val name: String?,
    val notification: DeliveryNotification?,
    val products: List<String>,
    val infoRetour: String?,
    val validButton: Button?,

    val hasBrand : Boolean,
    val hasLabel : Boolean,
    val hasNoAddress : Boolean,

    val hasHelpButtonLabel : Boolean,
    val isSendInfoRetour : Boolean,
    val displayNotificationDeliver : Boolean,

    val displayInfoToContact : Boolean,
    val withoutDelivery : Boolean
) {
    /**
     * The address id defaults to -1, while deliveryId and leadTimeToShip are always 0 and products
     * is always empty. Options are filled only when the first mode is a relay and has delivery
     * options; each option is paired with that raw first mode. In every other case options is an
     * empty list. displayInfoToContact needs all three notification texts to be non-empty, and
     * displayNotificationDeliver is set as soon as displayNotification is non-null.
     */
    constructor(delivery: Delivery) : this(
        addressId = delivery.addressId ?: -1,
        addresses = delivery.addresses?.map { address -> DeliveryAddress2(address) } ?: listOf(),
        brands = delivery.brands?.map { brand -> DeliveryBrandViewData(brand) } ?: listOf(),
        modes = delivery.modes?.map { mode -> DeliveryHelpMode(mode) } ?: listOf(),
        label = delivery.label,
        helpButton = delivery.helpButton,
        leadTimeToShip = 0,
        notification = delivery.notification,
        products = listOf(),
        options =
            if (firstMode(delivery)?.isRelay != true)
                listOf()
            else
                if (firstMode(delivery)?.deliveryOptions.isNullOrEmpty())
                    listOf()
                else
                    delivery.modes?.getOrNull(0)?.let { mode ->
                        mode.deliveryOptions?.map { option ->
                            DeliveryOptionViewModel(option, mode)
                        }
                    },
        infoRetour = delivery.infoRetour,
        deliveryId = 0,
        validButton = delivery.validButton,
        hasBrand = !delivery.brands.isNullOrEmpty(),
        hasLabel = delivery.label != null,
        hasNoAddress = delivery.addresses.isNullOrEmpty(),
        name = delivery.name,
        hasHelpButtonLabel = delivery.helpButton?.label != null,
        displayNotificationDeliver = delivery.notification?.displayNotification != null,
        displayInfoToContact = !delivery.notification?.learnMore.isNullOrEmpty() && !delivery.notification?.popinTitle.isNullOrEmpty() && !delivery.notification?.popinDescription.isNullOrEmpty(),
        isSendInfoRetour = delivery.infoRetour != null,
        withoutDelivery = delivery.withoutDelivery ?: false
    )

    /**
     * No addresses are copied, yet hasNoAddress is false; options is null rather than empty, the
     * address id is -1, deliveryId defaults to 0, and every notification, help and return flag is
     * false.
     */
    constructor(delivery: MPDelivery) : this(
        label = delivery.label,
        addresses = listOf(),
        helpButton = null,
        notification = null,
        options = null,
        addressId = -1,
        name = delivery.merchantName,
        brands = delivery.brands?.map { brand -> DeliveryBrandViewData(brand) } ?: listOf(),
        infoRetour = null,
        leadTimeToShip = delivery.leadTimeToShip,
        products = delivery.products ?: listOf(),
        deliveryId = delivery.deliveryId ?: 0,
        validButton = null,
        hasBrand = !delivery.brands.isNullOrEmpty(),
        hasNoAddress = false,
        hasLabel = delivery.label != null,
        displayNotificationDeliver = false,
        displayInfoToContact = false,
        hasHelpButtonLabel = false,
        isSendInfoRetour = false,
        modes = delivery.modes?.map { mode -> DeliveryHelpMode(mode) } ?: listOf(),
        withoutDelivery = false
    )

    private companion object {
        /** First delivery mode, converted the same way as [modes]. */
        fun firstMode(delivery: Delivery): DeliveryHelpMode? =
            delivery.modes?.getOrNull(0)?.let { mode -> DeliveryHelpMode(mode) }
    }
}
