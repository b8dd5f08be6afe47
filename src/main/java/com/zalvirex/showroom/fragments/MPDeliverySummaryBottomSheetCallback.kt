/*
 * Shared () -> Unit callback whose invoke does nothing.
 */
package com.zalvirex.showroom.fragments

object MPDeliverySummaryBottomSheetCallback : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
