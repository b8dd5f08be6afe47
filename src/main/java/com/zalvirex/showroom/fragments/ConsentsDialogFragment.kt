/*
 * Shows a consents message that the user can't dismiss by back press or outside touch, in a
 * transparent window sized on show to 90% of the screen width. The message comes from the
 * "message" parcelable argument: onViewCreated binds it through MessageContent and wires the
 * confirm and cancel buttons, or closes the dialog when the argument is missing. The nested
 * Prepare builds the fragment from a transaction's extras and resolves the transaction at once.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.databinding.DataBindingUtil
import com.zalvirex.showroom.R
import com.cybevel.core.exposed.models.Message
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.CancelButtonClickListener
import unnamed.ClickActionListener
import unnamed.FragmentConsentsDialogBinding
import unnamed.MessageContent
import unnamed.getScreenWidth
import unnamed.BottomSheetUtils.setDialogLayout
import kotlin.math.roundToInt

/**
 * Non-cancelable dialog showing the consents message passed in the arguments.
 *
 */
class ConsentsDialogFragment : AppCompatDialogFragment(), DialogInterface.OnShowListener {
    /**
     * Set in onCreateView, which the fragment lifecycle runs before onViewCreated reads it.
     */
    lateinit var binding: FragmentConsentsDialogBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog = super.onCreateDialog(savedInstanceState).apply {
        setOnShowListener(this@ConsentsDialogFragment)
        setCancelable(false)
        // Clearing the fragment's own isCancelable as well keeps DialogFragment from turning
        // cancelation back on when it sets up the dialog.
        this@ConsentsDialogFragment.isCancelable = false
        setCanceledOnTouchOutside(false)
        window?.apply {
            // With a transparent window, only the inflated layout's own background is drawn.
            setBackgroundDrawableResource(android.R.color.transparent)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_consents_dialog, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * On show dialog: sizes the dialog to 90% of the screen width
     *
     */
    override fun onShow(di: DialogInterface?) {
        // Skips resizing when the fragment is already detached at the time the show callback
        // fires.
        context ?: return
        dialog?.apply {
            // A screen width of 1080 gives 1080 * 0.9 = 972.0, which rounds to 972.
            setDialogLayout((this@ConsentsDialogFragment.getScreenWidth() * 0.9).roundToInt())
        }
    }

    /**
     * On View Created
     *
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val message = arguments?.getParcelable<Message>("message")
        // Without a message there is nothing to show. dismissAllowingStateLoss does not throw if
        // the state has already been saved.
        if(message == null) {
            dismissAllowingStateLoss()
            return
        }

        // The same MessageContent backs both the binding and the confirm listener, so the action
        // acts on what is displayed.
        val messageContent = MessageContent(message)
        binding.bind(messageContent)
        binding.confirmButton.setOnClickListener(ClickActionListener(messageContent, this))
        binding.cancelButton.setOnClickListener(CancelButtonClickListener(this))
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

            vxTransaction.vxResource?.apply {
                setResource(ConsentsDialogFragment().apply {
                    this.arguments = vxTransaction.vxBundle.extrasValue
                })
            }

            deferred.resolve(vxTransaction)
            return promise
        }
    }
}
