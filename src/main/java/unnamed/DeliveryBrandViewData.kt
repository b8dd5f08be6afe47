/*
 * Wraps a delivery brand for display and turns each delivery product into an AlertItem; a missing
 * product list gives an empty one and hasProducts false.
 */
package unnamed

import com.cybevel.core.exposed.models.DeliveryBrand

class DeliveryBrandViewData(val brand: DeliveryBrand) {
    val products = brand.deliveryProducts?.map { AlertItem(it) } ?: emptyList()
    val brandName = brand.brandName
    val hasProducts = products.isNotEmpty()
}
