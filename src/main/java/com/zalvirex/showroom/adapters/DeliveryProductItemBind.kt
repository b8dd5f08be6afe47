/*
 * Binds a delivery product card from item.product. It sets the title, a struck-through old price,
 * a quantity line, a bottom margin for the last item and a picture from the first media.
 */
package com.zalvirex.showroom.adapters

import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.getDimensionPixelSize
import com.cybevel.holo2.exposed.with
import unnamed.DeliveryProductItem
import unnamed.DeliveryProductBindingBase
import unnamed.fromHtml2

internal class DeliveryProductItemBind(
    private val item: DeliveryProductItem
) : (DeliveryProductBindingBase) -> Unit {

    override fun invoke(binding: DeliveryProductBindingBase) {
        binding.setProductInfo(item.product)
        binding.setHighlighted(item.isElevated)
        // This is an assignment, not a bitwise OR, so strike-through becomes the only paint flag
        // on the old price.
        binding.oldPriceText.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        binding.titleText.text = item.product.name.fromHtml2()
        val quantityText: TextView = binding.quantityText
        // With quantity 2, the text is the core_quantity string, a space, then 2.
        quantityText.text = StringBuilder().append(binding.root.context.getString(R.string.core_quantity)).append(" ").append(item.product.quantity).toString()
        val container = binding.productCard
        container.layoutParams = (
            container.layoutParams as ViewGroup.MarginLayoutParams
            ).also {
            // Only the last item gets the dimension margin. All others are set to 0, which
            // overwrites any margin from an earlier bind of the same view.
            it.bottomMargin = if (item.isLastIndexed) MobileApplication.Companion.context.getDimensionPixelSize(R.dimen.delivery_products_margin_bot_exp) else 0
        }
        binding.pictureView.visibility = if (item.product.hasMedias) View.VISIBLE else View.GONE
        // getOrNull(0) gives null for an empty medias list instead of throwing, and load still
        // runs even when the view was hidden above.
        binding.pictureView.with(item.fragment).load(item.product.medias.getOrNull(0)?.url)
    }
}
