/*
 * Derives display flags and labels for one Advantage once, when the object is built. Changing
 * advantageModel afterwards updates none of them, because each property is initialized from it
 * only at that point.
 */
package unnamed

import com.zalvirex.showroom.extensions.formatNumber
import com.cybevel.core.api.models.Advantage
import com.cybevel.core.api.models.CartVP
import com.cybevel.core.exposed.models.VoucherDescription

class AdvantageViewModel(var advantageModel: Advantage) {
    /**
     * A null, zero or negative percentage counts as an amount advantage; for example, percentage 0
     * gives false.
     */
    var isPercentage = advantageModel.percentage != null && advantageModel.percentage!! > 0

    /**
     * Starts false and is set by AdvantageCheckedChangeListener when the row is toggled.
     */
    var selected = false

    var percentageLabel = if (isPercentage) {
        "${advantageModel.percentage} %"
    } else {
        null
    }

    /**
     * Exactly one of percentageLabel and amountLabel is non-null; a missing baAmount is formatted
     * as 0.0.
     */
    var amountLabel = if (!isPercentage) {
        formatNumber(advantageModel.baAmount ?: 0.0)
    } else {
        null
    }

    var hasPriceMinimum =
        advantageModel.priceMinimum != null && advantageModel.priceMinimum!! > 0f
    var hasProductMinimum =
        advantageModel.productMinimum != null && advantageModel.productMinimum!! > 0
    var noMinimum = !hasProductMinimum && !hasPriceMinimum

    var priceMinimumText = formatNumber(advantageModel.priceMinimum ?: 0.0)
    /**
     * Reads "null" when productMinimum is missing, because the string template prints null as is.
     */
    var productMinimumText = "${advantageModel.productMinimum}"

    var title = advantageModel.title ?: ""
    var dateMin = advantageModel.dateMin ?: ""

    var cumulative = advantageModel.isCumul ?: false

    var showDescription = advantageModel.showDescription ?: false
    var enabled = advantageModel.isEnabled ?: false

    var id = advantageModel.id
    var description: VoucherDescription? = advantageModel.description
    var vps: List<CartVP>? = advantageModel.vps
    var version = advantageModel.version
}
