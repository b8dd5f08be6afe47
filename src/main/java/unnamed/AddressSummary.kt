/*
 * Wraps an address and builds three display strings from it once, at construction. Country and
 * region start null and are never filled in by this class.
 */
package unnamed

import com.cybevel.core.exposed.models.Address
import com.cybevel.core.exposed.models.Country

class AddressSummary(
    @JvmField var address: Address
) {
    @JvmField var country: Country? = null
    @JvmField var region: String? = null
    /**
     * Null parts become empty, so a null first name with last name "Doe" gives " Doe". Reassigning
     * address later does not refresh these strings.
     */
    @JvmField var fullName: String = "${address.adrFirstname.orEmpty()} ${address.adrLastname.orEmpty()}"
    @JvmField var shippingLine: String = "${address.adrShipping.orEmpty()} ${address.adrShipping2.orEmpty()}"
    @JvmField var zipCity: String = "${address.adrZip.orEmpty()} ${address.adrCity.orEmpty()}"
}
