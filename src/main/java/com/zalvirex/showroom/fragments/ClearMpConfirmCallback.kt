/*
 * Clears the fragment's actionHandler by setting it to null.
 */
package com.zalvirex.showroom.fragments

class ClearMpConfirmCallback(private val fragment: DeliveryFragment) : () -> Unit {
    override fun invoke() {
        fragment.actionHandler = null
    }
}
