/*
 * Shows delivery options as selectable cards with cost, timing, relay opening hours and detail and
 * more-info actions. The fragment supplies the context for string lookups. Setting deliveryOptions
 * or selectedOption redraws every row through notifyDataSetChanged. DeliveryBind.onSelect stores
 * the option before calling selectedListener, so every row recomputes isSelected against the new
 * choice.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import unnamed.BindingHelper
import unnamed.DeliveryOptionViewModel
import unnamed.ItemCardBinding

class DeliveryAdapter(
    val fragment: Fragment,
    private val detailListener: (DeliveryOptionViewModel) -> Unit,
    private val onMoreInfoClicked: (DeliveryOptionViewModel) -> Unit,
    private val selectedListener: (DeliveryOptionViewModel) -> Unit
) : RecyclerView.Adapter<DeliveryAdapter.DeliveryViewHolder>() {
    inner class DeliveryViewHolder(val binding: ItemCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class DeliveryBind(
        private val deliveryOption: DeliveryOptionViewModel
    ) {
        override fun toString() = deliveryOption.toString()

        fun icon() = deliveryOption.logo

        fun type() = deliveryOption.name

        /**
         * Null when the option has no modeParent.
         */
        fun typeTranslationKey() = deliveryOption.modeParent?.label

        fun methodValue() = deliveryOption.description ?: ""

        fun deadline(): String? = deliveryOption.shippingDate

        fun schedule(): String? = deliveryOption.info

        /**
         * Each opening entry becomes one line, so entries "9-12" and "14-18" give "9-12\n14-18". A
         * missing relay address, relay or opening list gives an empty string.
         */
        fun locationHours() = deliveryOption.relayAddress?.relay?.opening?.joinToString("\n") ?: ""

        fun deliveryCost() = deliveryOption.formattedPrice

        /**
         * Uses the model's equals, so a new but equal option counts as selected.
         */
        fun isSelected() =
            deliveryOption == this@DeliveryAdapter.selectedOption

        fun onSelect() {
            // Assigning the property runs its setter, which redraws all rows before the listener
            // is told.
            selectedOption = deliveryOption

            selectedListener.invoke(deliveryOption)
        }

        // The option model carries no seller (nor its reversibility), so no seller counts as
        // reversible.
        fun isPaymentMethodVisible() = false

        /**
         * isPaymentMethodVisible returns false, so this always yields the delivery_option_offline
         * string in parentheses. requireContext throws if the fragment is not attached.
         */
        fun paymentMethod(): String = if (isPaymentMethodVisible()) "(CB)" else "(${fragment.requireContext().getString(R.string.delivery_option_offline)})"


        // call here on more info clicked on delivery option
        fun onMoreInfoClicked() = onMoreInfoClicked.invoke(deliveryOption)

        fun onDetailClicked() {
            detailListener.invoke(deliveryOption)
        }
    }

    /**
     * Null means no card is selected. Every assignment, including the same value again, triggers a
     * full redraw.
     */
    var selectedOption: DeliveryOptionViewModel? = null
        set(value) {
            field = value

            notifyDataSetChanged()
        }

    /**
     * Replacing the list redraws every row. The current selection is kept even if it is no longer
     * in the new list.
     */
    var deliveryOptions: List<DeliveryOptionViewModel> = emptyList()
        set(value) {
            field = value

            notifyDataSetChanged()
        }

    override fun getItemCount() = deliveryOptions.size

    /**
     * On create ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DeliveryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            DataBindingUtil.inflate<ItemCardBinding>(
                inflater,
                R.layout.item_delivery_choice,
                parent,
                false
            )

        return DeliveryViewHolder(binding)
    }

    /**
     * On Bind ViewHolder
     */
    override fun onBindViewHolder(holder: DeliveryViewHolder, position: Int) {
        val deliveryOption = this.deliveryOptions[position]

        DeliveryOptionBind(deliveryOption, this)(holder.binding)
    }
}
