package com.zalvirex.showroom.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.view.isVisible
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.Message
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.ClickHandler3

/**
 * Shows the [Message] passed as the "message" extra (title, text, button label); the button runs
 * the message's action, then closes the sheet.
 */
class MessageBottomSheetV2 : BottomSheetDialogFragment() {

    val message: Message? get() = arguments?.getParcelable("message")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.bottom_sheet_message, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = message
        view.requireViewById<TextView>(R.id.message_title).apply {
            text = message?.title
            isVisible = message?.title != null
        }
        view.requireViewById<TextView>(R.id.message_text).text = message?.text
        view.requireViewById<Button>(R.id.message_button).apply {
            message?.button?.label?.let { text = it }
            setOnClickListener(ClickHandler3(this@MessageBottomSheetV2))
        }
    }

    /** A fresh sheet with the transaction's extras as arguments. */
    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
            vxTransaction.vxResource?.setResource(MessageBottomSheetV2().apply {
                arguments = vxTransaction.vxBundle.extrasValue
            })
            return deferred.resolve(vxTransaction).promise()
        }
    }
}
