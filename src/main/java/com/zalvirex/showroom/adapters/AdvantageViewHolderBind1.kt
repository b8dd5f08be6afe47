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
            // expanded is true only while this bind runs. Setting radioButton.isChecked before the
            // new listener is attached can fire a listener left from a previous bind while it is
            // still true.
            adapter.expanded = true

            titleText.text = advantageViewModel.title
            titleText.visibility = View.VISIBLE
            valueText.visibility = View.VISIBLE
            valueText.text = if (advantageViewModel.isPercentage) {
                advantageViewModel.percentageLabel
            } else {
                advantageViewModel.amountLabel
            }
            // Visibility is set in both cases because holders are recycled. Text is only set when
            // the view is shown.
            minimumPriceText.visibility = if (advantageViewModel.hasPriceMinimum) View.VISIBLE else View.GONE
            if (advantageViewModel.hasPriceMinimum) {
                minimumPriceText.text = holder.binding.root.context.getString(R.string.voucher_minimum_info, advantageViewModel.priceMinimumText)
            }
            minimumProductText.visibility = if (advantageViewModel.hasProductMinimum) View.VISIBLE else View.GONE
            if (advantageViewModel.hasProductMinimum) {
                minimumProductText.text =
                    holder.binding.root.context.getString(R.string.promo_nb_min_products, advantageViewModel.productMinimumText)
            }
            noMinimumText.visibility = if (advantageViewModel.noMinimum) View.VISIBLE else View.GONE
            descriptionText.text = advantageViewModel.dateMin
            // INVISIBLE keeps the space of the hidden label, so exactly one label shows and the
            // layout does not shift.
            leftLabel.visibility = if (advantageViewModel.cumulative) View.VISIBLE else View.INVISIBLE
            rightLabel.visibility = if (!advantageViewModel.cumulative) View.VISIBLE else View.INVISIBLE

            if (advantageViewModel.showDescription) {
                infoButton.visibility = View.VISIBLE
                infoButton.setOnClickListener(ActionClickListener2(adapter, advantageViewModel))
            } else {
                infoButton.visibility = View.INVISIBLE
            }
            if (adapter.showConditions) {
                radioButton.isChecked = advantageViewModel.selected
                radioButton.setOnCheckedChangeListener(
                    AdvantageCheckedChangeListener(adapter, advantageViewModel, position)
                )
                rootLayout.setOnClickListener(ActionClickListener2(adapter, binding))
            } else {
                // This branch hides the radio button; the branch above never sets it back to
                // visible.
                radioButton.visibility = View.GONE
            }

            // A disabled advantage gets secondary colours and a radio button and row that cannot
            // be clicked.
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
            titleText.setTextColor(labelColor)
            valueText.setTextColor(valueColor)
            minimumPriceText.setTextColor(labelColor)
            minimumProductText.setTextColor(labelColor)
            descriptionText.setTextColor(labelColor)
            leftLabel.setTextColor(labelColor)
            rightLabel.setTextColor(labelColor)
            noMinimumText.setTextColor(labelColor)
            radioButton.isEnabled = enabled
            rootLayout.isEnabled = enabled
            adapter.expanded = false
        }
    }
}
