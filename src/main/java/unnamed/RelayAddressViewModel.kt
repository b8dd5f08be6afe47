/*
 * Wraps a RelayAddress in display fields. Equality, hashCode and toString use only the wrapped
 * relay, so two view models with equal relays are equal.
 */
package unnamed

import com.cybevel.core.exposed.models.RelayAddress

class RelayAddressViewModel(val relay: RelayAddress) {

    val id = relay.id
    /**
     * -1 marks a missing distance.
     */
    val distance = relay.distance ?: -1
    /**
     * address is null when the relay has no address.
     */
    val address = relay.address?.let { DeliveryAddress2(it) }

    override fun equals(other: Any?): Boolean{
        if (this === other) return true
        if (other !is RelayAddressViewModel) return false

        // The other fields are computed from relay at construction, so comparing relay alone
        // decides equality.
        if (relay != other.relay) return false

        return true
    }

    override fun hashCode(): Int{
        return relay.hashCode()

    }

    override fun toString(): String{
        return "RelayAddressViewModel(relay=$relay)"
    }
}
