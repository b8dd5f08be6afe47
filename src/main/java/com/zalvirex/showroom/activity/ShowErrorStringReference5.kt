/*
 * Passes a possibly null message straight to the fragment's showSnackbar.
 */
package com.zalvirex.showroom.activity


internal class ShowErrorStringReference5(private val receiver: ProductsFragment) : (String?) -> Unit {
    override  fun invoke(message: String?) {
        receiver.showSnackbar(message)
    }

}
