/*
 * Shows an SRPError's message as a snackbar on DeliveryFragment's root view.
 */
package com.zalvirex.showroom.fragments

import com.cybevel.core.common.models.SRPError
import unnamed.SnackbarUtils.showSnackbar

class OnErrorCallback(private val receiver: DeliveryFragment) : (SRPError) -> Unit {
    override fun invoke(error: SRPError) {
        // When binding or its root is null, no snackbar is shown.
        receiver.binding?.root?.showSnackbar(error.message())
    }
}
