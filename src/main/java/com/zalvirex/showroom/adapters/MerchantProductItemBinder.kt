/*
 * Binds one merchant product tile from the item's product. It fills in the first media image, the
 * HTML-decoded name, the price text, the sale name and the discount bubble, and makes the whole
 * row clickable through a ClickActionListener.
 */
package com.zalvirex.showroom.adapters

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.cybevel.holo2.exposed.with
import unnamed.ClickActionListener
import unnamed.MerchantProductItem
import unnamed.MerchantProductItemBinding
import unnamed.fromHtml2

class MerchantProductItemBinder(private val item: MerchantProductItem) : (MerchantProductItemBinding) -> Unit {
    override fun invoke(binding: MerchantProductItemBinding) {
        val product = item.product

        binding.image.apply {
            // Hidden with isInvisible, which keeps its space, when the first media has no URL. The
            // load error callback hides it the same way, so a missing or broken image leaves a
            // blank slot instead of collapsing the tile.
            isInvisible = product.medias.getOrNull(0)?.url.isNullOrEmpty()
        }
        binding.image.with(item.fragment)
            .onError { binding.image.isInvisible = true }
            .load(product.medias.getOrNull(0)?.url)

        binding.name.text = product.name.fromHtml2()

        binding.price.text = product.priceText

        binding.saleNameView.text = product.saleName
        // An empty or null sale name keeps its space. The discount bubble below uses isVisible
        // instead and collapses when getDiscountText returns null.
        binding.saleNameView.isInvisible = product.saleName.isNullOrEmpty()

        val discountBubbleText = product.getDiscountText(binding.root.context)
        binding.discountBubble.apply {
            text = discountBubbleText
            isVisible = discountBubbleText != null
        }

        binding.root.setOnClickListener(ClickActionListener(item, binding))
    }
}
