/*
 * Turns the raw search, waps, sale and favorites models into view models once, at construction.
 */
package unnamed

import com.zalvirex.showroom.viewmodels.ProductViewModel
import com.zalvirex.showroom.viewmodels.SearchViewModelV2
import com.cybevel.core.exposed.models.Product
import com.cybevel.core.exposed.models.ProductsSearchResult
import com.cybevel.core.exposed.models.Sale
import com.cybevel.core.exposed.models.SearchResult
import com.cybevel.core.exposed.models.Waps

class SearchState(
  search: SearchResult,
  result: ProductsSearchResult?,
  waps: Waps?,
  sale: Sale?,
  favorites: List<Product>
) {
  val searchViewModel = SearchViewModelV2(search, result)
  /**
   * Unlike the other fields, waps is mutable and may be reassigned after construction.
   */
  var waps: WapsViewModel? = if (waps != null) WapsViewModel(waps, null) else null
  val sale: SaleModel? = if (sale != null) SaleModel(sale) else null
  /**
   * Every favorite product gets the same raw sale, which may be null.
   */
  val products: List<ProductViewModel> = favorites.map { ProductViewModel(it, sale) }
}
