package com.zalvirex.showroom.activity

import com.cybevel.core.common.models.SRPError
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the SRPError overload of ProductsFragment.showError, forwarding the error
 * unchanged.
 */
internal class ShowErrorReference(private val receiver: ProductsFragment) : (SRPError) -> Unit, FunctionReferenceImpl(
    1,
    receiver,
    ProductsFragment::class.java,
    "showError",
    "showError(Lcom/cybevel/core/common/models/SRPError;)V",
    0
) {
    override fun invoke(e: SRPError) {
        receiver.showError(e)
    }

}
