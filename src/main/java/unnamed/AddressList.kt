package unnamed

import com.cybevel.core.exposed.models.Addresses

/**
 * The client's addresses as returned by a load or a save: one AddressSummary each, and the id of
 * the address the server answered for.
 */
class AddressList(private val result: Addresses) {
    val addresses: List<AddressSummary>? = result.addresses?.map { AddressSummary(it) }

    fun selectedId(): Int = result.addresseId ?: -1
}
