/*
 * Forwards a search error unchanged to the products fragment's showError.
 */
package com.zalvirex.showroom.activity

import com.cybevel.core.common.models.SRPError

internal class ShowErrorReference(private val receiver: ProductsFragment) : (SRPError) -> Unit {
    override fun invoke(e: SRPError) {
        receiver.showError(e)
    }

}
