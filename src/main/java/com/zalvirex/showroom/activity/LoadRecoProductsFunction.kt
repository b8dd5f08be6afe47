package com.zalvirex.showroom.activity

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Zero-argument reference that calls onLoadRecoProducts on the bound fragment.
 */
class LoadRecoProductsFunction(receiver: Any): FunctionReferenceImpl(0, receiver, ProductFragment::class.java, "onLoadRecoProducts", "onLoadRecoProducts()V", 0), Function0<Unit> {
    override fun invoke() {
        (receiver as ProductFragment).onLoadRecoProducts()
    }
}
