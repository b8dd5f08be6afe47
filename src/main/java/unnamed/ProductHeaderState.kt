/*
 * Turns one Recommendations into header display state: a ProductViewModel per product, each given
 * the shared sale, plus a products flag and the sale name; a null product list gives an empty
 * list.
 */
package unnamed

import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.cybevel.core.exposed.models.Recommendations

class ProductHeaderState(
  recommendations: Recommendations
) {

  val disclaimer = recommendations.disclaimer
  init {
    disclaimer?.let {
      DisclaimerStore.isAccepted(it.type ?: 0L)
    }
  }
  val productViewModels: List<ProductViewModel> =
    recommendations
      .products
      ?.map { ProductViewModel(product = it, sale = recommendations.sale) }
      .orEmpty()

  val hasProducts: Boolean = productViewModels.isNotEmpty()
  val saleName: String? = recommendations.sale?.name
  val recommendations: Recommendations = recommendations

  /**
   * Equality and hashCode use recommendations alone, since every other field derives from it.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductHeaderState) return false

    if (recommendations != other.recommendations) return false

    return true
  }

  override fun hashCode(): Int {
    return recommendations.hashCode()
  }

  override fun toString(): String {
    return "RecommendationsViewModelV2(recommendations=$recommendations)"
  }

}
