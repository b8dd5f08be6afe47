package unnamed

import com.cybevel.core.exposed.models.Address
import com.cybevel.core.exposed.models.Country

class AddressSummary(
    var address: Address
) {
    var country: Country? = null
    var region: String? = null
    /**
     * Built once at construction, so reassigning address leaves these strings stale. Missing parts
     * become empty strings around the space.
     */
    var fullName: String = "${address.adrFirstname.orEmpty()} ${address.adrLastname.orEmpty()}"
    var shippingLine: String = "${address.adrShipping.orEmpty()} ${address.adrShipping2.orEmpty()}"
    var zipCity: String = "${address.adrZip.orEmpty()} ${address.adrCity.orEmpty()}"
}
