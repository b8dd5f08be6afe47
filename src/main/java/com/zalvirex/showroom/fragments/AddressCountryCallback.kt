package com.zalvirex.showroom.fragments

/**
 * Runs when the address form's country sheet closes: the form lets go of the sheet it kept for
 * the next tap.
 */
internal class AddressCountryCallback(private val fragment: AddressDetailFragment) : () -> Unit {
    override fun invoke() {
        fragment.countryBottomSheet = null
    }
}
