/*
 * Shows an SRPError through ProductFragment.showError, taking its text from message() rather than
 * from the message property.
 */
package com.zalvirex.showroom.activity

import com.cybevel.core.common.models.SRPError

class ShowSrpErrorFunction(private val receiver: Any) : Function1<SRPError, Unit> {
    override fun invoke(p1: SRPError) {
        (receiver as ProductFragment).showError(p1.message())
    }
}
