/*
 * Identical to ShowLoadingFunction: the integer goes unchanged to ProductFragment.showLoading.
 */
package com.zalvirex.showroom.activity


class ShowLoadingFunctionAlt(private val receiver: Any) : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
        (receiver as ProductFragment).showLoading(p1)
    }
}
