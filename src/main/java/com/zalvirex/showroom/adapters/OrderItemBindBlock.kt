/*
 * Binds one order row from an OrderItem. It sets the binding's data variables, loads the first
 * media image with a default fallback, and fills the merchant, number and total lines from string
 * resources. It then shows the status of the first flow with a tinted dot, and a
 * ClickActionListener on the root handles taps.
 */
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
        binding.item = order
        binding.favorite = orderItem.isSaldi
        binding.divider.toggleVisibility(orderItem.isFirst)
        binding.orderMedia.with(orderItem.fragment)
                .error(R.drawable.img_default)
                .load(order.medias?.getOrNull(0)?.url)
        binding.root.context.run {
            binding.orderMerchant.text = "${getString(
                    R.string.marketplace_sold_by)} : ${order.merchantName}"
            binding.orderTitle.text = "${getString(
                    R.string.account_contact_order_number)} : ${order.orderId}"
            val locale = Locale.getDefault()
            val string = getString(R.string.account_orders_total_classic)
            binding.orderTotal.text = String.format(locale, string, order.formattedTotal)
            val flow = order.flows?.getOrNull(0)
            binding.orderStatus.text = flow?.status
            // The flows line, shown while the order has flows, gives the date of the current one.
            binding.orderFlows.text = flow?.date
            // The dot is set only when the first flow has a circle value and the drawable loads.
            // Otherwise null removes any left icon left over from a previously bound row.
            var drawable: Drawable? = null
            val circle = flow?.circle
            if (circle != null) {
                drawable = ContextCompat.getDrawable(this, R.drawable.order_dot_status)
                if (drawable != null) {
                    // When parseColor returns null, the dot is still shown, but untinted.
                    val number = BindingHelper.parseColor(circle)
                    if (number != null) {
                        DrawableCompat.setTint(drawable, number.toInt())
                    }
                }
            }
            binding.orderStatus.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
        }
        binding.root.setOnClickListener(ClickActionListener(orderItem, binding))
    }
}
