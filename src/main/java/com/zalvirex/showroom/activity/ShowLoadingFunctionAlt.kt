package com.zalvirex.showroom.activity

import kotlin.jvm.internal.FunctionReferenceImpl

class ShowLoadingFunctionAlt(receiver: Any): FunctionReferenceImpl(1, receiver, ProductFragment::class.java, "showLoading", "showLoading(I)V", 0), Function1<Int, Unit> {
    /**
     * Identical to ShowLoadingFunction: forwards the Int unchanged to showLoading.
     */
    override fun invoke(p1: Int) {
        (receiver as ProductFragment).showLoading(p1)
    }
}
