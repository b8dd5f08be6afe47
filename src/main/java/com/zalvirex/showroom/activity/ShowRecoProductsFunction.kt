/*
 * Shows recommended products in the fragment's reco section. An empty list clears the section;
 * otherwise it holds one RecoProductsItem built from the header state, section 6 of the view
 * model's product and a ShowRecoProductsAction.
 */
package com.zalvirex.showroom.activity

import unnamed.ProductHeaderState
import unnamed.RecoProductsItem

class ShowRecoProductsFunction(private val receiver: Any): Function1<ProductHeaderState, Unit> {
    override fun invoke(p1: ProductHeaderState) {
        val fragment = receiver as ProductFragment
        if (p1.productViewModels.isEmpty()) {
            fragment.recoSection.clear()
        } else {
            // When the view model has no product, the section argument is null and the item is
            // still built.
            fragment.recoSection.update(
                listOf(
                    RecoProductsItem(
                        fragment,
                        p1,
                        fragment.viewModel.productViewModel?.findSectionById(6),
                        ShowRecoProductsAction(fragment)
                    )
                )
            )
        }
    }
}
