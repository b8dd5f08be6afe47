package com.zalvirex.showroom.activity

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to ProductsFragment.showFavorites. The list is forwarded untyped to
 * refreshProductItems.
 */
internal class ShowFavoritesReference(private val receiver: ProductsFragment) : (List<*>) -> Unit, FunctionReferenceImpl(
    1,
    receiver,
    ProductsFragment::class.java,
    "showFavorites",
    "showFavorites(Ljava/util/List;)V",
    0
) {
    override fun invoke(dataList: List<*>) {
        receiver.refreshProductItems(dataList)
    }

}
