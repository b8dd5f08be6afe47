/*
 * Wraps a cart advantage sale and copies its id and name when it is built. equals, hashCode and
 * toString use only the wrapped sale, so two wrappers around equal sales are equal.
 */
package unnamed

import com.cybevel.core.exposed.models.MPCartAdvantageSale

class MPCartAdvantageSaleViewModel(
    val sale: MPCartAdvantageSale
) {

    val saleId: Long? = sale.saleId

    val name: String? = sale.name

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MPCartAdvantageSaleViewModel) return false

        if (sale != other.sale) return false

        return true
    }

    override fun hashCode(): Int {
        return sale.hashCode()
    }

    override fun toString(): String {
        return "MPCartAdvantageSaleViewModel(" +
                "sale=$sale" +
                ")"
    }
}
