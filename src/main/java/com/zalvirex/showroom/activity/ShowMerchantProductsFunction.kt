/*
 * Rebuilds the fragment's merchant section as one MerchantSectionItem holding the given products,
 * the merchant id and section 19 of the first loaded product.
 */
package com.zalvirex.showroom.activity

import com.zalvirex.showroom.viewmodels.ProductViewModel
import unnamed.MerchantSectionItem

class ShowMerchantProductsFunction(private val receiver: Any): Function1<List<ProductViewModel>, Unit> {
    override fun invoke(p1: List<ProductViewModel>) {
        val fragment = receiver as ProductFragment
        // With no loaded data, the section and merchant id are both null, yet the item is still
        // built.
        val productViewModel = fragment.viewModel.productData.value?.products?.firstProduct
        val section = productViewModel?.findSectionById(19)
        val merchantId = productViewModel?.merchantId
        fragment.merchantSection.clear()
        fragment.merchantSection.update(listOf(MerchantSectionItem(fragment, p1, merchantId, section)))
    }
}
