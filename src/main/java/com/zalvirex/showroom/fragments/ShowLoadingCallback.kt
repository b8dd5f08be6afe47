/*
 * Forwards a purpose code to DeliveryFragment.showLoading unchanged.
 */
package com.zalvirex.showroom.fragments

class ShowLoadingCallback(private val receiver: DeliveryFragment) : (Int) -> Unit {
    override fun invoke(purpose: Int) {
        receiver.showLoading(purpose)
    }
}
