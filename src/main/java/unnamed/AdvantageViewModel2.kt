package unnamed

import androidx.databinding.BaseObservable
import com.cybevel.core.exposed.models.MPCartAdvantage
import com.cybevel.core.exposed.models.MPCartAdvantageSale

/**
 * A marketplace cart advantage (voucher or promo) as the cart screens show it. Every value is read
 * once from the advantage.
 */
class AdvantageViewModel2(val advantage: MPCartAdvantage) : BaseObservable() {

    val id: Long? = advantage.id
    val advantageId: Long? = advantage.id
    /** Passed as the promo's type when the advantage is added to the cart. */
    val quantity: Int? = advantage.type
    /** The sales to choose from; empty when the advantage applies without a choice. */
    val advantages: List<MPCartAdvantageSale> = advantage.sales.orEmpty()
    val label: String? = advantage.title
    val subtitle: String? = advantage.description
    val conditionsTitle: String? = advantage.title
    val conditionsDesc: String? = advantage.description

    /**
     * A positive percent gives "15 %"; otherwise the amount, or null without one.
     */
    val code: String? = advantage.percent?.takeIf { it > 0 }?.let { "$it %" }
        ?: advantage.amount?.let { ConfigProvider.formatNumber(null, it) }

    val isSelected: Boolean = advantage.enable ?: false
    val isCurrentAdvantage: Boolean = isSelected
    val showTitle: Boolean = !advantage.title.isNullOrEmpty()
    val showIcon: Boolean = advantage.showDescription ?: false
    val showMinimum: Boolean = (advantage.minimum ?: 0.0) > 0.0
    val showMinProducts: Boolean = (advantage.minProducts ?: 0) > 0
    val showSeparator: Boolean = showMinimum || showMinProducts
}
