/*
 * Zero-argument callback forwarding to ProductFragment.onLoadRecoProducts; any other receiver
 * makes the cast throw.
 */
package com.zalvirex.showroom.activity


class LoadRecoProductsFunction(private val receiver: Any): Function0<Unit> {
    override fun invoke() {
        (receiver as ProductFragment).onLoadRecoProducts()
    }
}
