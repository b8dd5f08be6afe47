package com.zalvirex.showroom.activity

import com.zalvirex.showroom.extensions.openSlideshow
import unnamed.buildProductTracking
import unnamed.getPulsar

class ProductImageClick(private val receiver: ProductFragment): (Int) -> Unit {

    override fun invoke(index: Int) {
        ProductFragment.let { companion ->
            receiver.context?.let { context ->
                openSlideshow(context, receiver.productViewModel.quantity.value?.products?.product?.mediasHigh, index)
                // The zoomed photo view is tracked only when a model is present.
                receiver.productViewModel.model?.let { getPulsar().viewItemPhoto(buildProductTracking(it, context = context, reduced = receiver.productViewModel.labelReduction, normalPrice = receiver.productViewModel.labelReduction, position = index), mapOf("zoom" to true)) }
            }
        }
    }
}
