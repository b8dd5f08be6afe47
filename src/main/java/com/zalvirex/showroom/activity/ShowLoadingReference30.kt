package com.zalvirex.showroom.activity

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to showLoading. The loading value is passed unchanged to notifyActivity.
 */
internal class ShowLoadingReference30(private val receiver: ProductsFragment) : (Int) -> Unit, FunctionReferenceImpl(
    1,
    receiver,
    ProductsFragment::class.java,
    "showLoading",
    "showLoading(I)V",
    0
) {
    override  fun invoke(loading: Int) {
        receiver.notifyActivity(loading)
    }

}
