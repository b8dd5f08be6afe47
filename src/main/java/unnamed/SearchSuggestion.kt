/*
 * Builds a display model for one autocomplete entry, and its section picks the sources. "product"
 * takes the name, first image and action from the search, and "vente" takes the highlighted value
 * and the sale's acceptOrAction. Any other section links to the search-result route.
 */
package unnamed

import android.net.Uri
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.colorToHex
import com.cybevel.core.exposed.models.Media
import com.cybevel.core.exposed.models.ProductSearch
import com.cybevel.core.exposed.models.SearchAutocompleteItem

class SearchSuggestion(item: SearchAutocompleteItem, search: ProductSearch?, ri: SaleModel?) {
    val idAlpha: String? = item.idAlpha
    val saleId: Long? = item.saleId
    val section: String? = item.section
    val sectionName: String? = item.sectionName
    /**
     * Match spans become font tags in the accent colour, and both line-break forms become spaces.
     */
    val highlightedValue: String? =
        item.value?.replace("<span class=\"match\">", "<font color=\"${MobileApplication.context.colorToHex(
            R.color.omegaTextPrimaryAccent
        )}\">", ignoreCase = true)?.replace("</span>", "</font>", ignoreCase = true)?.replace("<br>", " ", ignoreCase = true)?.replace("<br/>", " ", ignoreCase = true)
    val saleName: String? = if (item.section == "product")
        search?.saleName
    else if (item.section == "vente") highlightedValue else null
    val image: Media? = if (item.section == "product") search?.images?.getOrNull(0) else null
    /**
     * For other sections the query parameter is item.value passed through htmlToString.
     */
    val url = if (item.section == "product")
        search?.action
    else if (item.section == "vente") ri?.acceptOrAction else
        Uri.parse(MobileApplication.context.getString(R.string.ROUTE_SRP_APP_SEARCH_RESULT)).buildUpon().appendQueryParameter("query", item.value.htmlToString()).build().toString()
}
