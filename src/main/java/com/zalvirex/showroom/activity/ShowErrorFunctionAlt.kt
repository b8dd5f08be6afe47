package com.zalvirex.showroom.activity

import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Identical to ShowErrorFunction. A null message is passed on to showError unchanged.
 */
class ShowErrorFunctionAlt(receiver: Any): AdaptedFunctionReference(1, receiver, ProductFragment::class.java, "showError", "showError(Ljava/lang/String;)Lcom/google/android/material/snackbar/Snackbar;", 8), Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        (receiver as ProductFragment).showError(p1)
    }
}
