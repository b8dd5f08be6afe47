/*
 * Shared no-argument callback that performs no action when invoked.
 */
package com.zalvirex.showroom.fragments

object DeliveryAlertDialogCallback : () -> Unit {

    override fun invoke() {
    }
}
