package com.zalvirex.showroom.activity

import com.cybevel.core.common.models.SRPError
import kotlin.jvm.internal.FunctionReferenceImpl

class ShowSrpErrorFunction(receiver: Any): FunctionReferenceImpl(1, receiver, ProductFragment::class.java, "showError", "showError(Lcom/cybevel/core/common/models/SRPError;)V", 0), Function1<SRPError, Unit> {
    /**
     * Adapts an SRPError to the String-based showError by passing its message().
     */
    override fun invoke(p1: SRPError) {
        (receiver as ProductFragment).showError(p1.message())
    }
}
