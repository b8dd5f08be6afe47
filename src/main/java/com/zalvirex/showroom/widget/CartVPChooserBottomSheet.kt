package com.zalvirex.showroom.widget

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvirex.showroom.adapters.CartVPChooserAdapter
import unnamed.AdvantageCallbacks
import unnamed.AdvantageViewModel
import unnamed.ContentBottomSheetDialogFragment
import unnamed.RecyclerBinding
import unnamed.TransientStore

/**
 * The route srp-app://cart/advantages/chooser: lists the VPs of the voucher left in the
 * TransientStore under EXTRA_VOUCHER_VIEW_MODEL; a tap applies the voucher to the chosen VP
 * through the host activity.
 */
class CartVPChooserBottomSheet : ContentBottomSheetDialogFragment() {

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val voucher = TransientStore.take("com.zalvirex.showroom.EXTRA_VOUCHER_VIEW_MODEL") as? AdvantageViewModel
        val binding = RecyclerBinding.inflate(layoutInflater)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = CartVPChooserAdapter(voucher?.vps, activity as? AdvantageCallbacks, this)
        contentView = binding.root
    }
}
