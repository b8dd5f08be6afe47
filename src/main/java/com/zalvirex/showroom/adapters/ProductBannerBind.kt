/*
 * Wires a product banner binding by attaching a ClickHandler, built from the binding itself, to
 * the banner's icon.
 */
package com.zalvirex.showroom.adapters

import unnamed.ClickHandler
import unnamed.ProductBannerBinding

internal object ProductBannerBind : (ProductBannerBinding) -> Unit {
    override fun invoke(it: ProductBannerBinding) {
        with(it) {
            icon.setOnClickListener(ClickHandler(this))
        }
    }
}
