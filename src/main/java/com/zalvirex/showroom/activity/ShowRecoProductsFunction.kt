package com.zalvirex.showroom.activity

import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ProductHeaderState
import unnamed.RecoProductsItem

class ShowRecoProductsFunction(receiver: Any): FunctionReferenceImpl(1, receiver, ProductFragment::class.java, "showRecoProducts", "showRecoProducts(Lcom/zalvirex/showroom/viewmodels/RecommendationsViewModelV2;)V", 0), Function1<ProductHeaderState, Unit> {
    override fun invoke(p1: ProductHeaderState) {
        val fragment = receiver as ProductFragment
        // An empty product list clears the section instead of showing an empty recommendations
        // item.
        if (p1.products.isEmpty()) {
            fragment.recoSection.clear()
        } else {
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
