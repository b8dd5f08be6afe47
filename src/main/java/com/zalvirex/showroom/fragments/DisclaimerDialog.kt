/*
 * Shows a disclaimer that arrives in the fragment arguments as a dialog that cannot be cancelled,
 * and reports whether the user accepts or cancels. A nested preparator, run by Vortex, builds the
 * dialog with shouldShow set to true, copies the transaction extras into its arguments and passes
 * it on as the transaction's resource. onCreateView binds the disclaimer and button-bar bindings
 * to one inflated root, and onDestroyView clears both. onViewCreated fills in the text, icon and
 * buttons, then sends the choice to a LoadListener parent fragment or activity. If neither exists,
 * an accept starts a Vortex transaction from the disclaimer's accept value.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import com.zalvirex.showroom.R
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.core.exposed.models.Disclaimer
import com.cybevel.holo2.exposed.with
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import com.cybevel.vortex.exposed.Vortex
import org.jdeferred.Deferred
import org.jdeferred.Promise
import kotlin.math.roundToInt
import unnamed.ClickAction
import unnamed.DialogDisclaimerBinding
import unnamed.DisclaimerButtonsBinding
import unnamed.LoadListener
import unnamed.VxTransactionHandler
import unnamed.dimenPixelSize
import unnamed.fromHtml2
import unnamed.htmlToString
import unnamed.isTablet
import unnamed.getScreenWidth
import unnamed.BottomSheetUtils.setDialogLayout
import unnamed.ToastHelper

/**
 * shouldShow defaults to false, so an instance built through the no-argument constructor dismisses
 * itself in onViewCreated. The fragment manager uses that constructor when it recreates a
 * fragment. Only the preparator passes true.
 */
class DisclaimerDialog(private val shouldShow: Boolean = false) : AppCompatDialogFragment() {

    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any?>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any?> {
            val promise = deferred.promise()

            val vxResource = vxTransaction.vxResource
            // When there is no resource holder, no dialog is built, but the transaction still
            // resolves.
            if (vxResource != null) {
                val dialog = DisclaimerDialog(true)
                dialog.arguments = vxTransaction.vxBundle.getExtrasValue()
                vxResource.setResource(dialog)
            }

            // The deferred is resolved before its promise is returned, so callers get a promise
            // that is already done.
            deferred.resolve(vxTransaction)

            return promise
        }
    }

    var disclaimerBinding: DialogDisclaimerBinding? = null
    var buttonsBinding: DisclaimerButtonsBinding? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Outside touches and the back key are both disabled, so the dialog closes only through
        // one of its two buttons.
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        isCancelable = false
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        disclaimerBinding = DialogDisclaimerBinding.bind(inflater.inflate(R.layout.dialog_disclaimer, container, false))
        // The button bar lives inside the same root view
        buttonsBinding = DisclaimerButtonsBinding.bind(disclaimerBinding!!.root)
        return disclaimerBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disclaimerBinding = null
        buttonsBinding = null
    }

    override fun onStart() {
        super.onStart()
        // For example, on a 1080 px wide phone the dialog is 1080 × 0.95 = 1026 px wide.
        val widthFactor = if (isTablet()) 0.70f else 0.95f
        dialog?.setDialogLayout((getScreenWidth() * widthFactor).roundToInt())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is read before super, and it is non-null because onCreateView has just set
        // it.
        val binding = this.disclaimerBinding!!

        super.onViewCreated(view, savedInstanceState)

        val context = context ?: return

        if (!shouldShow) {
            dismissAllowingStateLoss()
            return
        }

        val disclaimer = arguments?.getParcelable<Disclaimer>("com.zalvirex.showroom.EXTRA_DISCLAIMER")
        if (disclaimer == null) {
            dismissAllowingStateLoss()
            return
        }

        // getInt returns 0 for a missing key, so DEFAULT_VALUE is used only when there are no
        // arguments at all.
        val id = arguments?.getInt("com.zalvirex.showroom.EXTRA_ID") ?: DEFAULT_VALUE

        // getLong returns 0 for a missing key, which the saleId > 0 check rejects, so no screen is
        // tracked.
        val saleId = arguments?.getLong("com.zalvirex.showroom.EXTRA_SALE_ID")
        val saleName = arguments?.getString("com.zalvirex.showroom.EXTRA_SALE_NAME")
        if (saleId != null && saleId > 0 && saleName != null) {
            val screenName = getString(R.string.ga_vente_privee_disclaimer, saleName, saleId.toString())
            SDKTracker.analyticsTrackerFromSale(screenName)
        }

        val icon = binding.image
        val iconUrl = disclaimer.icon?.url
        icon.isVisible = !iconUrl.isNullOrEmpty()

        // The error callback reads disclaimerBinding again instead of the captured binding, so a
        // failure after onDestroyView changes nothing.
        icon.with(this).onError {
            disclaimerBinding?.let { currentBinding ->
                currentBinding.defaultImage.setImageResource(R.drawable._18)
                currentBinding.defaultImage.isVisible = true
                currentBinding.image.isVisible = false
            }
        }.load(disclaimer.icon?.url)

        // The content moves down by half the image size only when an icon URL exists. Otherwise
        // the margin and padding are 0.
        val topMargin = if (icon.isVisible) dimenPixelSize(R.dimen.disclaimer_image_size_half) else DEFAULT_VALUE
        val contentLayoutParams = (binding.content.layoutParams as ViewGroup.MarginLayoutParams).apply {
            this.topMargin = topMargin

        }
        binding.content.layoutParams = contentLayoutParams
        binding.innerContent?.updatePadding(top = topMargin)

        val textDisclaimer = binding.text1
        textDisclaimer.text = disclaimer.text?.trimMargin().fromHtml2()

        buttonsBinding!!.buttonAccept.text = disclaimer.acceptText.htmlToString()
        buttonsBinding!!.buttonCancel.text = disclaimer.cancelText.htmlToString()

        // A LoadListener parent fragment takes priority over the activity. The Vortex fallback
        // runs only on accept, and the dialog is dismissed in every case.
        val resultListener: (Boolean) -> Unit = { result ->
            val parentFragment = parentFragment
            val activity = activity
            when {
                parentFragment is LoadListener -> parentFragment.onResult(id, result)
                activity is LoadListener -> activity.onResult(id, result)
                result -> {
                    val promise = Vortex.get(disclaimer.accept)
                            .setExtras("com.cybevel.vortex.EXTRA_BUNDLE", arguments)
                            .from(context)
                            .done(VxTransactionHandler)
                    ToastHelper.showOnFailure(context, promise)
                }
            }
            dismissAllowingStateLoss()
        }

        buttonsBinding!!.buttonAccept.setOnClickListener(ClickAction(disclaimer, resultListener))

        buttonsBinding!!.buttonCancel.setOnClickListener {
            // With a false result and no listener, this only dismisses the dialog.
            resultListener(false)
        }
    }

    companion object {
        /**
         * Used both as the fallback id and as the zero top margin.
         */
        const val DEFAULT_VALUE = 0
    }

}
