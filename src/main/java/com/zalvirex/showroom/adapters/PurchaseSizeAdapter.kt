/*
 * Lists the sizes from quantityViewModel.sizes, shows sold-out ones as such, and lets the user
 * pick one. The adapter keeps the chosen size in selectedSize. Each row's PurchaseSizeBind
 * compares against it to decide whether a tap selects a new size or toggles the availability
 * summary of the current one. The count is read from the view model on every call.
 */
package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import unnamed.bind
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.zalvirex.showroom.viewmodels.QuantityViewModel
import unnamed.BindingHelper
import unnamed.ProductSizeViewModel
import unnamed.QuantityViewBinding

class PurchaseSizeAdapter(
    private val quantityViewModel: QuantityViewModel,
    private val selectedCallback: (ProductSizeViewModel) -> Unit
) : RecyclerView.Adapter<PurchaseSizeAdapter.PurchaseSizeViewHolder>() {

    inner class PurchaseSizeViewHolder(val binding: QuantityViewBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class PurchaseSizeBind(
        private val size: ProductSizeViewModel?,
        private val holder: PurchaseSizeViewHolder
    ) {
        /**
         * The setter writes straight into the row's quantityText view, so the text changes without
         * a rebind.
         */
        var summary = ""
            set(value) {
                field = value
                holder.binding.quantityText.text = value
            }

        var summaryVisible: Boolean = false

        /**
         * True only for a non-null size with available above zero, for example available 3. A null
         * size gives false.
         */
        val isQuantityVisible: Boolean
            get() = size?.let { it.available > 0 } == true

        /**
         * True only for a non-null size with available of zero or less. A null size makes both
         * flags false.
         */
        val isSoldOutVisible: Boolean
            get() = size?.let { it.available > 0 } == false

        fun name(): String? = size?.label

        fun select() {
            // Sizes are matched by id. Tapping the size already chosen only flips the summary and
            // refreshes its text.
            if (selectedSize?.id == size?.id) {
                summaryVisible = !summaryVisible

                populateSummary()
                return
            }

            // A sold-out size never becomes the selection, but the callback below still receives
            // it.
            if (size?.let { it.available > 0 } == true) {
                selectedSize = size
                notifyDataSetChanged()
            }

            selectedCallback.invoke(size!!)

            // Any tap on a different size hides the summary.
            summaryVisible = false
            populateSummary()
        }

        override fun toString(): String {
            return name() ?: ""
        }

        private fun populateSummary() {
            // The text is only written when the summary is visible; hiding it leaves the last text
            // in the view.
            if (summaryVisible) {
                summary =
                    holder.itemView.context.getString(R.string.product_size_available, size?.available)
            }
        }
    }

    /**
     * Also equals the number of positions onBindViewHolder will be asked for.
     */
    override fun getItemCount(): Int = quantityViewModel.sizes.size

    /**
     * Shared by every row. It stays null until the first tap on an available size.
     */
    private var selectedSize: ProductSizeViewModel? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseSizeViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = DataBindingUtil.inflate<QuantityViewBinding>(
            inflater,
            R.layout.item_bottom_sheet_purchase_size,
            parent,
            false
        )

        return PurchaseSizeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PurchaseSizeViewHolder, position: Int) {
        // getOrNull yields null for a position outside the current list instead of throwing.
        val size = quantityViewModel.sizes.getOrNull(position)
        holder.binding.bind { PurchaseSizeBind(size, holder) }
    }
}
