package com.zalvirex.showroom.activity

import com.zalvirex.showroom.viewmodels.ProductViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import unnamed.ProductSizeViewModel
import unnamed.getPulsar

class TrackProductAddedToCartFunction(receiver: Any): FunctionReferenceImpl(4, receiver, ProductFragment::class.java, "trackProductAddedToCart", "trackProductAddedToCart(Lcom/zalvirex/showroom/viewmodels/ProductViewModel;ILcom/zalvirex/showroom/viewmodels/SizeViewModel;Ljava/lang/Integer;)V", 0), Function4<ProductViewModel, Int, ProductSizeViewModel?, Int?, Unit> {
    override fun invoke(p1: ProductViewModel, p2: Int, p3: ProductSizeViewModel?, p4: Int?) {
        val fragment = receiver as ProductFragment
        // The data layer is updated before the context check, so it runs even when the add-to-cart
        // event is skipped.
        getPulsar().updateDataLayer("bloc", Pair("BTN", "ADD"))
        val context = fragment.context
        if (context != null) {
            // Size id and label are null when no size was given.
            p1.trackAddToCart(context, "Fiche Produit", p2, p3?.sizeId, p3?.sizeLabel, p4)
        }
    }
}
