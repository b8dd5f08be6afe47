package unnamed

import com.cybevel.core.exposed.models.SearchAutocomplete
import com.cybevel.core.local.models.Sales

/**
 * The suggestions for a typed query, grouped by section in the order the catalogue gives them.
 * A product suggestion carries its product, a sale suggestion its sale.
 */
class AutocompleteResult(autocomplete: SearchAutocomplete, sales: Sales) {
    private val saleModels = sales.vplist?.data?.sales.orEmpty().map { SaleModel(it) }

    val sections: Map<SuggestHeader, List<SearchSuggestion>> = autocomplete.answers.orEmpty()
        .groupBy { SuggestHeader(it.section, it.sectionName) }
        .mapValues { (_, items) ->
            items.map { item ->
                SearchSuggestion(
                    item,
                    autocomplete.products?.firstOrNull { it.id == item.idAlpha },
                    saleModels.firstOrNull { it.sale.id == item.saleId }
                )
            }
        }
}
