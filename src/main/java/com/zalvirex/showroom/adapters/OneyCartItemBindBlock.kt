/*
 * Binds a cart item's image and makes a tap on it open the item's simulation link through a Vortex
 * request. VxTransactionHandler is passed to done and a FailCallback to fail.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.holo2.exposed.with
import com.cybevel.vortex.exposed.Vortex
import unnamed.FailCallback
import unnamed.HoloLayoutBinding
import unnamed.OneyItem
import unnamed.VxTransactionHandler

internal class OneyCartItemBindBlock(private val oneyCartItem: OneyItem) : (HoloLayoutBinding) -> Unit {
    override fun invoke(binding: HoloLayoutBinding) {
        with(binding.holoView, oneyCartItem.fragment).load(oneyCartItem.oney.media?.url)
        // Opens the Oney simulation link, as the product page's Oney click does.
        binding.holoView.setOnClickListener { Vortex.get(oneyCartItem.oney.linkSimulation).from(it.context).done(VxTransactionHandler).fail(FailCallback(it.context)) }
    }
}
