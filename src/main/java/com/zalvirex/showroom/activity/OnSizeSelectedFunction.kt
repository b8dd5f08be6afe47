/*
 * Forwards a chosen ProductSizeViewModel to ProductFragment.onSizeSelected; a receiver of any
 * other type throws ClassCastException.
 */
package com.zalvirex.showroom.activity

import unnamed.ProductSizeViewModel

class OnSizeSelectedFunction(private val receiver: Any): Function1<ProductSizeViewModel, Unit> {
    override fun invoke(p1: ProductSizeViewModel) {
        (receiver as ProductFragment).onSizeSelected(p1)
    }
}
