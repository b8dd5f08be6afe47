/*
 * Shows a dialog saying the cart has expired, with a positive button handled by
 * DialogClickListener and a negative button handled by DismissDialogListener. The nested Prepare
 * builds it for a transaction: it creates the fragment, hands it the transaction's extras as
 * arguments, stores it on the transaction's resource and resolves the deferred at once, so the
 * returned promise is already done.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AppCompatDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.DialogClickListener
import unnamed.DismissDialogListener

/**
 * Dialog telling the user that the cart has expired.
 *
 */
class CartExpirationDialogFragment : AppCompatDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // requireContext throws when the fragment is detached, so by the time the context? lookups
        // below run, context is set and the strings are not null.
        val builder = MaterialAlertDialogBuilder(requireContext())
                .setMessage(context?.getString(R.string.popup_cart_expire))
                .setPositiveButton(context?.getString(R.string.cart_my_cart), DialogClickListener(this))
                .setNegativeButton(context?.getString(R.string.core_cancel), DismissDialogListener)
                .setCancelable(true)
        return builder.create()
    }

    companion object {
        const val DEFAULT_ARG = 0
    }

    /**
     * Builds the fragment with the transaction's extras and resolves the transaction.
     *
     */
    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
            val promise: Promise<VXTransaction, VXError, Any> = deferred.promise()

            // When the transaction has no resource, no fragment is made, but the deferred is still
            // resolved below.
            vxTransaction.vxResource?.apply {
                setResource(CartExpirationDialogFragment().apply {
                    this.arguments = vxTransaction.vxBundle.extrasValue
                })
            }

            deferred.resolve(vxTransaction)
            return promise
        }
    }
}
