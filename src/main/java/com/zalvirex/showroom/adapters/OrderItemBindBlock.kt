package com.zalvirex.showroom.adapters

import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.zalvirex.showroom.R
import com.cybevel.holo2.exposed.with
import java.util.Locale
import unnamed.BindingHelper
import unnamed.ClickActionListener
import unnamed.OrderItem
import unnamed.OrderItemBinding
import unnamed.toggleVisibility

internal class OrderItemBindBlock(private val orderItem: OrderItem) : (OrderItemBinding) -> Unit {
    override fun invoke(binding: OrderItemBinding) {
        val order = orderItem.order
        binding.order = order
        binding.saldi = orderItem.isSaldi
        // Divider visibility follows isFirst.
        binding.divider.toggleVisibility(orderItem.isFirst)
        with(binding.imageView, orderItem.fragment)
                .error(R.drawable.img_default)
                .load(order.medias?.getOrNull(0)?.url)
        binding.root.context.run {
            binding.sellerText.text = "${getString(
                    R.string.marketplace_sold_by)} : ${order.seller}"
            binding.orderNumberText.text = "${getString(
                    R.string.account_contact_order_number)} : ${order.orderNumber}"
            val locale = Locale.getDefault()
            val string = getString(R.string.account_orders_total_classic)
            // The total is formatted with the device locale, so separators follow the user's
            // settings.
            binding.totalText.text = String.format(locale, string, order.total)
            val flow = order.flows?.getOrNull(0)
            binding.statusText.text = flow?.status
            // Stays null without a circle color, which also clears a dot left by a recycled row.
            var drawable: Drawable? = null
            val circle = flow?.circle
            if (circle != null) {
                drawable = ContextCompat.getDrawable(this, R.drawable.order_dot_status)
                if (drawable != null) {
                    val number = BindingHelper.parseColor(circle)
                    // An unparsable color leaves the dot shown but untinted.
                    if (number != null) {
                        DrawableCompat.setTint(drawable, number.toInt())
                    }
                }
            }
            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        binding.root.setOnClickListener(ClickActionListener(orderItem, binding))
    }
}
