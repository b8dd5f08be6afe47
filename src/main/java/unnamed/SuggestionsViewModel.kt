package unnamed

import com.cybevel.core.exposed.models.Suggestions

/**
 * The sales suggested when a search has no result; none gives an empty list.
 */
class SuggestionsViewModel(suggestions: Suggestions) {
    val sales: List<SaleModel> = suggestions.sales?.map { SaleModel(it) } ?: emptyList()
}
