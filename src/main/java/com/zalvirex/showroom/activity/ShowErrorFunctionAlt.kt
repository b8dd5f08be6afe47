/*
 * Same forwarding as ShowErrorFunction: the nullable message goes to ProductFragment.showError.
 */
package com.zalvirex.showroom.activity


class ShowErrorFunctionAlt(private val receiver: Any) : Function1<String?, Unit> {
    override fun invoke(p1: String?) {
        (receiver as ProductFragment).showError(p1)
    }
}
