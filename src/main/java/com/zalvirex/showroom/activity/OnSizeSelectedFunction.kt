package com.zalvirex.showroom.activity

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ProductSizeViewModel

/**
 * Binds onSizeSelected to the fragment so it can be passed as a one-argument callback.
 */
class OnSizeSelectedFunction(receiver: Any): FunctionReferenceImpl(1, receiver, ProductFragment::class.java, "onSizeSelected", "onSizeSelected(Lcom/zalvirex/showroom/viewmodels/SizeViewModel;)V", 0), Function1<ProductSizeViewModel, Unit> {
    override fun invoke(p1: ProductSizeViewModel) {
        (receiver as ProductFragment).onSizeSelected(p1)
    }
}
