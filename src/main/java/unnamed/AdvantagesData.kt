/*
 * Wraps an AccountAdvantages model into view-ready values: null lists become empty lists of
 * wrapped items, and flags report which parts have content so a screen can choose what to show.
 */
package unnamed

import com.cybevel.core.api.models.AccountAdvantages

class AdvantagesData(private val accountAdvantages: AccountAdvantages) {

    val headerLabel: String? = accountAdvantages.headerLabel
    val availableAdvantages: List<AdvantageViewModel> = accountAdvantages.availableAdvantages?.map { AdvantageViewModel(it) } ?: listOf()
    val usedAdvantages: List<UsedAdvantageItem> = accountAdvantages.usedAdvantages?.map { UsedAdvantageItem(it) } ?: listOf()

    /**
     * An empty string counts as absent here, while headerLabel above still holds it.
     */
    val hasHeaderLabel: Boolean = !accountAdvantages.headerLabel.isNullOrEmpty()
    val hasAvailable: Boolean = !accountAdvantages.availableAdvantages.isNullOrEmpty()
    val hasUsed: Boolean = !accountAdvantages.usedAdvantages.isNullOrEmpty()

    val hasAdvantages: Boolean = hasAvailable || hasUsed
}
