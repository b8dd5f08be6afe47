package com.zalvirex.showroom.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.zalvirex.showroom.R
import com.zalvirex.showroom.viewmodels.QuantityViewModel
import unnamed.ProductSizeViewModel
import unnamed.QuantityViewBinding

/**
 * The sizes of the purchase sheet; a tap on an available size reaches selectedCallback.
 */
class BottomSheetPurchaseAdapter(
    val quantityViewModel: QuantityViewModel,
    val selectedCallback: (ProductSizeViewModel) -> Unit
) : RecyclerView.Adapter<BottomSheetPurchaseAdapter.PurchaseSizeViewHolder>() {

    var selectedSize: ProductSizeViewModel? = null

    inner class PurchaseSizeViewHolder(val binding: QuantityViewBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = quantityViewModel.sizes.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseSizeViewHolder =
        PurchaseSizeViewHolder(
            DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_bottom_sheet_purchase_size, parent, false)
        )

    override fun onBindViewHolder(holder: PurchaseSizeViewHolder, position: Int) {
        PurchaseSizeBinder(quantityViewModel.sizes.getOrNull(position), this, holder).invoke(holder.binding)
    }
}
