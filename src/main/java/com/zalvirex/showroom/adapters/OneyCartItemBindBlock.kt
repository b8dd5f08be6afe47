package com.zalvirex.showroom.adapters

import com.cybevel.holo2.exposed.with
import unnamed.ClickHandler
import unnamed.HoloLayoutBinding
import unnamed.OneyCartItem

/**
 * Loads the product image; only the image view gets a click handler.
 */
internal class OneyCartItemBindBlock(private val oneyCartItem: OneyCartItem) : (HoloLayoutBinding) -> Unit {
    override fun invoke(binding: HoloLayoutBinding) {
        with(binding.holoView, oneyCartItem.activity).load(oneyCartItem.product.imageUrl)
        binding.holoView.setOnClickListener(ClickHandler(oneyCartItem))
    }
}
