/*
 * Forwards a clicked section model, together with the held fragment, to
 * ProductFragment.openSection.
 */
package com.zalvirex.showroom.activity

import com.zalvirex.showroom.viewmodels.ProductSectionViewModel

class ProductSectionClickFirst(private val receiver: ProductFragment): (ProductSectionViewModel) -> Unit {

    override fun invoke(model: ProductSectionViewModel) {
        ProductFragment.openSection(receiver, model)
    }
}
