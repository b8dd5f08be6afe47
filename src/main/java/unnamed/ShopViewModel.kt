/*
 * Wraps an MPShop, mapping its brands and promos to view models and treating null lists as empty.
 */
package unnamed

import com.cybevel.core.exposed.models.MPShop

class MPShopViewModel(val shop: MPShop)  {

    val brands = shop.brands?.map { MPBrandViewModel(it) } ?: listOf()

    val id = shop.id

    val label = shop.label

    val promos = shop.promos?.map { AdvantageViewModel2(it) } ?: listOf()

    /**
     * Identity rests only on the wrapped shop, and the derived lists are not compared, which
     * matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is MPShopViewModel) return false

        if (shop != other.shop) return false

        return true

    }

    override fun hashCode(): Int {

        return shop.hashCode()

    }

    override fun toString(): String {

        return "MPShopViewModel(shop=$shop)"
    }
}
