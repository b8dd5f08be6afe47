/*
 * Wraps a DeliveryAddress and builds display strings from it, turning each null part into empty
 * text; the other fields copy values straight across, with phone and infos left mutable.
 */
package unnamed

import com.cybevel.core.exposed.models.DeliveryAddress

class DeliveryAddress2(val deliveryAddress: DeliveryAddress) {
    /**
     * Last name comes first here, unlike fullName; a null last name with first name Ana gives "
     * Ana" with a leading space.
     */
    val displayName = "${deliveryAddress.lastName ?: ""} ${deliveryAddress.firstName ?: ""}"

    val postalLine =
        "${deliveryAddress.zip ?: ""} ${deliveryAddress.city ?: ""}"

    val fullName = "${deliveryAddress.firstName ?: ""} ${deliveryAddress.lastName ?: ""}"

    val addressText = deliveryAddress.addressLines
        ?.filter { it.isNotBlank() }
        ?.joinToString("\n")
        .orEmpty()

    val addressId = deliveryAddress.id
    val zip = deliveryAddress.zip
    val city = deliveryAddress.city
    val country = deliveryAddress.country
    val addressLines = deliveryAddress.addressLines


    var phone: String? = deliveryAddress.phone

    val latitude = deliveryAddress.latitude
    val longitude = deliveryAddress.longitude

    val label = deliveryAddress.label

    val summary =
        addressText + "\n" + (deliveryAddress.zip?.trim() ?: "") + " " + (deliveryAddress.city ?: "")

    /**
     * A separate mutable copy, or a new empty map when infos is null.
     */
    var infos = deliveryAddress.infos?.toMutableMap() ?: mutableMapOf()

}
