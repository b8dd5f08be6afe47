/*
 * Handles a tap on the product image at an index. It opens a slideshow of the high-resolution
 * media starting at that index, then logs a zoomed photo view. Nothing happens when the fragment
 * has no context.
 */
package com.zalvirex.showroom.activity

import com.zalvirex.showroom.extensions.openSlideshow
import unnamed.toPulsarProduct
import unnamed.getPulsar

class ProductImageClick(private val receiver: ProductFragment): (Int) -> Unit {

    override fun invoke(index: Int) {
        ProductFragment.let { companion ->
            receiver.context?.let { context ->
                context.openSlideshow(receiver.viewModel.productViewModel?.mediasHigh, index)
                receiver.viewModel.productViewModel?.let { getPulsar().viewItemPhoto(it.toPulsarProduct(context, reduced = it.labelReduction, normalPrice = it.labelReduction, position = index), mapOf("zoom" to true)) }
            }
        }
    }
}
