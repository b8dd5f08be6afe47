/*
 * Binds a product image row by loading the item's image URL into the image view through the item's
 * fragment, then sets a root click handler that receives the item and its position.
 */
package com.zalvirex.showroom.adapters

import com.cybevel.holo2.exposed.with
import unnamed.ClickHandler2
import unnamed.HoloBindingBase
import unnamed.ProductImageItem

internal class ProductImageItemBind(
    private val item: ProductImageItem,
    private val position: Int
) : (HoloBindingBase) -> Unit {
    override fun invoke(it: HoloBindingBase) {
        it.imageView.with(item.fragment).load(item.image.url)
        it.root.setOnClickListener(
            ClickHandler2(
                item,
                position
            )
        )
    }
}
