/*
 * Forwards an integer loading value to the fragment's notifyActivity.
 */
package com.zalvirex.showroom.activity


internal class ShowLoadingReference30(private val receiver: ProductsFragment) : (Int) -> Unit {
    override  fun invoke(loading: Int) {
        receiver.notifyActivity(loading)
    }

}
