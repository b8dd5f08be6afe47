package com.zalvirex.showroom.activity

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to the String overload of showError. A null message is passed on as is.
 */
internal class ShowErrorStringReference5(private val receiver: ProductsFragment) : (String?) -> Unit, FunctionReferenceImpl(
    1,
    receiver,
    ProductsFragment::class.java,
    "showError",
    "showError(Ljava/lang/String;)V",
    0
) {
    override  fun invoke(message: String?) {
        receiver.showSnackbar(message)
    }

}
