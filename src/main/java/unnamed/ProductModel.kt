/*
 * Copies a Model's name and wraps its sizes, using an empty list when sizes is null.
 */
package unnamed

import com.cybevel.core.exposed.models.Model

class ProductModel(model: Model) {
	val name: String? = model.name
	val sizes: List<ProductSizeViewModel> = model.sizes?.map(::ProductSizeViewModel) ?: emptyList()
}
