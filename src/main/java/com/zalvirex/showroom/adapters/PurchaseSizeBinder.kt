/*
 * Binds one size row in the purchase bottom sheet, styling it by stock and by whether it matches
 * the adapter's selected size. Selection state is recomputed from adapter.selectedSize on every
 * bind and written back into the size model, and the adapter's shared quantity model is passed to
 * each row's layout. A null size leaves the row untouched.
 */
package com.zalvirex.showroom.adapters

import android.view.View
import androidx.core.content.ContextCompat
import com.zalvirex.showroom.R
import unnamed.ActionClickListener2
import unnamed.ProductSizeViewModel
import unnamed.QuantityViewBinding

class PurchaseSizeBinder(
    private val size: ProductSizeViewModel?,
    private val adapter: BottomSheetPurchaseAdapter,
    private val holder: BottomSheetPurchaseAdapter.PurchaseSizeViewHolder
) : (QuantityViewBinding) -> Unit {

    override fun invoke(binding: QuantityViewBinding) {
        size?.let { tempSize ->
            tempSize.selected = adapter.selectedSize?.id == tempSize.id

            // Only sizes with stock above zero get a click listener, which receives the adapter
            // and this size; zero or negative stock makes the row non-clickable.
            if (tempSize.available > 0) {
                binding.root.isClickable = true
                binding.root.setOnClickListener(ActionClickListener2(adapter, tempSize))
            } else {
                binding.root.isClickable = false
            }

            binding.titleText.setTextColor(
                    ContextCompat.getColor(
                            holder.binding.root.context,
                            if (tempSize.available > 0) R.color.omegaTextPrimaryBlack else R.color.omegaTextDisabled
                    )
            )

            // Selected rows use the accent colour on price and subtitle regardless of stock;
            // unselected rows use black when in stock and the disabled colour otherwise.
            if (tempSize.selected) {
                binding.priceText.setTextColor(
                        ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.omegaTextPrimaryAccent
                        )
                )
                binding.subtitleText.setTextColor(
                        ContextCompat.getColor(
                                holder.binding.root.context,
                                R.color.omegaTextPrimaryAccent
                        )
                )
            } else {
                binding.priceText.setTextColor(
                        ContextCompat.getColor(
                                holder.binding.root.context,
                                if (tempSize.available > 0) R.color.omegaTextPrimaryBlack else R.color.omegaTextDisabled
                        )
                )

                binding.subtitleText.setTextColor(
                        ContextCompat.getColor(
                                holder.binding.root.context,
                                if (tempSize.available > 0) R.color.omegaTextPrimaryBlack else R.color.omegaTextDisabled
                        )
                )
            }

            binding.titleText.visibility = if (tempSize.shopName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.priceText.visibility = if (tempSize.price.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.setModel(tempSize)
            binding.setQuantityViewModel(adapter.quantityViewModel)
        }
    }
}
