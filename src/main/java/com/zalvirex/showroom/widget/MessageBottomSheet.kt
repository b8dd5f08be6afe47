package com.zalvirex.showroom.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.ClickHandler3

/**
 * Shows the "message" of the route's query (see MessageRouteRedirect) in a bottom sheet; its
 * button closes it.
 */
class MessageBottomSheet : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.requireViewById<TextView>(R.id.message_title).visibility = View.GONE
        view.requireViewById<TextView>(R.id.message_text).text = arguments?.getString(EXTRA_MESSAGE)
        view.requireViewById<Button>(R.id.message_button).setOnClickListener(ClickHandler3(this))
    }

    companion object {
        const val EXTRA_MESSAGE = "message"
    }

    /** A fresh sheet with the transaction's extras and its "message" query value as arguments. */
    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
            vxTransaction.vxResource?.setResource(MessageBottomSheet().apply {
                arguments = Bundle(vxTransaction.vxBundle.extrasValue).apply {
                    putString(EXTRA_MESSAGE, vxTransaction.query?.get(EXTRA_MESSAGE))
                }
            })
            return deferred.resolve(vxTransaction).promise()
        }
    }
}
