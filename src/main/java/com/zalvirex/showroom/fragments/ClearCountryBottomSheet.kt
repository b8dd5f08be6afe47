/*
 * Clears the fragment's country sheet reference when invoked.
 */
package com.zalvirex.showroom.fragments

internal class ClearCountryBottomSheet(private val thisRun: AddressDetailFragment):() -> Unit {
    override fun invoke(){
        thisRun.countryBottomSheet = null
    }
}
