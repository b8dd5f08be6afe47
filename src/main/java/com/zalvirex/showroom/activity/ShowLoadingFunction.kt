/*
 * Casts the receiver and passes the integer argument unchanged to ProductFragment.showLoading.
 */
package com.zalvirex.showroom.activity


class ShowLoadingFunction(private val receiver: Any) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        (receiver as ProductFragment).showLoading(p1)
    }
}
