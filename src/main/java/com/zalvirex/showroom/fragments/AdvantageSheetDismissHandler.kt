/*
 * Callback that sets the fragment's advantageSheet reference back to null.
 */
package com.zalvirex.showroom.fragments

class AdvantageSheetDismissHandler(private val fragment: MPCartAdvantageFragment) : () -> Unit {

    override fun invoke() {
        fragment.advantageSheet = null
    }
}
