package unnamed

import com.cybevel.core.exposed.models.Sizes

/**
 * The size filter's content: each model with its sizes, and the flat list the adapter shows, each
 * model header followed by its sizes.
 */
class SizesUiState(sizes: Sizes) {
    val products: List<ProductModel> = sizes.models?.map(::ProductModel) ?: emptyList()
    val items: List<Any> = products.flatMap { listOf(it) + it.sizes }
}
