/*
 * Shows a short success snackbar on the sponsorship fragment's root view after a copy. It needs
 * the fragment's binding to be non-null when it runs.
 */
package com.zalvirex.showroom.activity.menu

import com.google.android.material.snackbar.Snackbar
import com.zalvirex.showroom.R
import unnamed.SnackbarUtils.showSnackbar

class CopyCodeCallback(
    private val fragment: SponsorshipFragment
) : () -> Unit {

    override fun invoke() {
        val binding = fragment.binding!!
        binding.root.showSnackbar(
            fragment.getString(R.string.core_copy_success),
            Snackbar.LENGTH_SHORT
        )
    }
}
