/*
 * Unpacks an MPBrand into view-ready fields once, at construction, and wraps each of its products
 * and promos in its own view model.
 */
package unnamed

import com.cybevel.core.exposed.models.MPBrand

data class MPBrandViewModel (
    val brand: MPBrand
) {

    val endDate: String? = brand.endDate
    val id: Long? = brand.id
    val info: String? = brand.info
    val name: String? = brand.name
    /**
     * A null product or promo list becomes an empty list, and each product model gets the brand's
     * id and name copied into its selection fields.
     */
    val products: List<MPCartProductViewModel> = brand.products?.map {
        MPCartProductViewModel(
            cartProduct = it
        ).apply {
            selectedQuantity = brand.id
            selectedSize = brand.name
        }
    } ?: emptyList()
    val promos: List<AdvantageViewModel2> = brand.promos?.map { AdvantageViewModel2(it) } ?: emptyList()

}
