/*
 * Binds one advantage view model onto a conditions row, as a function object that an adapter
 * invokes with the row's binding. It fills the title, the price, the minimum-price and
 * minimum-product lines, the date and the combinable flag. It then wires the conditions, radio and
 * row listeners and tints the texts by the enabled state. The adapter, view model, holder and
 * position are fixed at construction, and every listener built here receives the adapter or the
 * binding. It sets adapter.expanded to true at the start and back to false at the end.
 */
package com.zalvirex.showroom.adapters

import android.view.View
import androidx.core.content.ContextCompat
import com.zalvirex.showroom.R
import unnamed.ActionClickListener2
import unnamed.AdvantageCheckedChangeListener
import unnamed.AdvantageViewModel
import unnamed.ConditionsBindingBase

class AdvantageViewHolderBind1(
    private val adapter: AdvantageListAdapter,
    private val advantageViewModel: AdvantageViewModel,
    private val holder: AdvantageListAdapter.AdvantageViewHolder,
    private val position: Int
) : (ConditionsBindingBase) -> Unit {
    override fun invoke(binding: ConditionsBindingBase) {
        binding.apply {
            // expanded is true only while this bind runs. Setting radiobutton.isChecked before the
            // new listener is attached can fire a listener left from a previous bind while it is
            // still true.
            adapter.expanded = true

            title.text = advantageViewModel.title
            title.visibility = View.VISIBLE
            price.visibility = View.VISIBLE
            // The price line is always shown; a percentage advantage shows percentageLabel, any
            // other shows amountLabel.
            price.text = if (advantageViewModel.isPercentage) {
                advantageViewModel.percentageLabel
            } else {
                advantageViewModel.amountLabel
            }
            // Visibility and text follow the same flag, but the text is only set when the line is
            // shown, so a hidden line keeps its earlier text.
            minPrice.visibility = if (advantageViewModel.hasPriceMinimum) View.VISIBLE else View.GONE
            if (advantageViewModel.hasPriceMinimum) {
                minPrice.text = holder.binding.root.context.getString(R.string.voucher_minimum_info, advantageViewModel.priceMinimumText)
            }
            minNumber.visibility = if (advantageViewModel.hasProductMinimum) View.VISIBLE else View.GONE
            if (advantageViewModel.hasProductMinimum) {
                minNumber.text =
                    holder.binding.root.context.getString(R.string.promo_nb_min_products, advantageViewModel.productMinimumText)
            }
            // This line has its own flag, separate from hasPriceMinimum and hasProductMinimum.
            noCondition.visibility = if (advantageViewModel.noMinimum) View.VISIBLE else View.GONE
            limit.text = advantageViewModel.dateMin
            // INVISIBLE rather than GONE keeps both views' space, and exactly one of combinable
            // and nonCombinable is shown for any cumulative value.
            combinable.visibility = if (advantageViewModel.cumulative) View.VISIBLE else View.INVISIBLE
            nonCombinable.visibility = if (!advantageViewModel.cumulative) View.VISIBLE else View.INVISIBLE

            if (advantageViewModel.showDescription) {
                conditions.visibility = View.VISIBLE
                conditions.setOnClickListener(ActionClickListener2(adapter, advantageViewModel))
            } else {
                conditions.visibility = View.INVISIBLE
            }
            // The check state, radio listener and row click are only set up when the adapter shows
            // conditions; otherwise the radio button is hidden with GONE.
            if (adapter.showConditions) {
                radiobutton.isChecked = advantageViewModel.selected
                radiobutton.setOnCheckedChangeListener(
                    AdvantageCheckedChangeListener(adapter, advantageViewModel, position)
                )
                // This row listener is built from the binding, while the conditions listener above
                // is built from the view model.
                constraintLayout.setOnClickListener(ActionClickListener2(adapter, binding))
            } else {
                radiobutton.visibility = View.GONE
            }

            // One flag picks both colours: labels use primary black or secondary, and the price
            // uses accent or disabled accent. The radio button and the row are enabled to match.
            val enabled = advantageViewModel.enabled
            val labelColor = ContextCompat.getColor(
                holder.binding.root.context,
                if (enabled) R.color.omegaTextPrimaryBlack
                else R.color.omegaTextSecondary
            )
            val valueColor = ContextCompat.getColor(
                holder.binding.root.context,
                if (enabled) R.color.omegaTextPrimaryAccent
                else R.color.omegaTextAccentDisabled
            )
            title.setTextColor(labelColor)
            price.setTextColor(valueColor)
            minPrice.setTextColor(labelColor)
            minNumber.setTextColor(labelColor)
            limit.setTextColor(labelColor)
            combinable.setTextColor(labelColor)
            nonCombinable.setTextColor(labelColor)
            noCondition.setTextColor(labelColor)
            radiobutton.isEnabled = enabled
            constraintLayout.isEnabled = enabled
            // Cleared last, so that listener calls after this bind see false.
            adapter.expanded = false
        }
    }
}
