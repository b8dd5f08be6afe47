/*
 * Casts the receiver and passes the nullable error message unchanged to ProductFragment.showError.
 */
package com.zalvirex.showroom.activity


class ShowErrorFunction(private val receiver: Any) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        (receiver as ProductFragment).showError(p1)
    }
}
