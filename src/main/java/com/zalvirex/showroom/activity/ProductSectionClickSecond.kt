/*
 * Passes a clicked section, with the held fragment, to ProductFragment.openSection.
 */
package com.zalvirex.showroom.activity

import com.zalvirex.showroom.viewmodels.ProductSectionViewModel

class ProductSectionClickSecond(private val receiver: ProductFragment): (ProductSectionViewModel) -> Unit {

    override fun invoke(model: ProductSectionViewModel) {
        ProductFragment.openSection(receiver, model)
    }
}
