/*
 * Holds what the product sheet shows: products, favourite flag, optional user and optional sale.
 * details is another name for products.
 */
package unnamed

import com.zalvirex.showroom.viewmodels.ConnectViewModel

data class ProductState(
    val products: ProductsViewModel,
    val isFavorite: Boolean,
    val user: ConnectViewModel?,
    val sale: SaleModel?
) {
    /** The sheet's details are its products, with their disclaimer. */
    val details: ProductsViewModel get() = products

    /**
     * Mixes all four fields with factor 31; a null user or sale adds 0, so for example products
     * hash h, favourite, no user and no sale gives ((h*31+1)*31)*31.
     */
    override fun hashCode(): Int {
        var result = products.hashCode() * 31
        result = (result + (if (isFavorite) 1 else 0)) * 31
        result = (result + (user?.hashCode() ?: 0)) * 31
        return result + (sale?.hashCode() ?: 0)
    }

    override fun toString(): String {
        return "ProductData(products=" + products + ", isFavorite=" + isFavorite + ", user=" + user + ", sale=" + sale + ')'
    }
}
