/*
 * Shows a bottom sheet for sharing a product screenshot. The fragment reads the screenshot URI,
 * product id and sale id from its arguments, then attaches to a ProductAndroidViewModel owned by
 * the parent fragment or activity. The share button is wired last. View-model events drive the UI:
 * progress toggles the button and spinner, errors show a snackbar, and a share event opens a text
 * share carrying the screenshot and then dismisses the sheet. The nested Prepare class builds the
 * sheet from a VX transaction's extras.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.androidviewmodels.ProductAndroidViewModel
import com.zalvirex.showroom.extensions.shareText
import com.zalvirex.showroom.tracking.SDKTracker
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise
import unnamed.BottomSheetScreenshotBinding
import unnamed.ShareProductClickListener
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.BottomSheetUtils.setupBottomSheet
import unnamed.SnackbarUtils.showSnackbar

class ScreenshotBottomSheet : BottomSheetDialogFragment(), DialogInterface.OnShowListener {

    companion object {
        /**
         * Zero equals DialogFragment.STYLE_NORMAL, so only the transparent theme changes the look.
         */
        private const val DEFAULT_FLAGS = 0
    }

    lateinit var viewModel: ProductAndroidViewModel

    /**
     * Set only between onCreateView and onDestroyView; the observers' !! relies on them being tied
     * to viewLifecycleOwner.
     */
    private var binding: BottomSheetScreenshotBinding? = null

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Runs on back press or outside tap, not on the dismiss calls made elsewhere in this
        // class.
        SDKTracker.analyticsEventTracker("Fiche Produit", "Screenshot", "Fermer")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DEFAULT_FLAGS, R.style.TransparentBottomSheetTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Lets onShow below configure the sheet once the dialog is actually shown.
        dialog.setOnShowListener(this)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = DataBindingUtil.inflate<BottomSheetScreenshotBinding>(
            inflater,
            R.layout.bottom_sheet_screenshot,
            container,
            false
        )
        binding = view
        return view.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onShow(dialog: DialogInterface) {
        // Without a context the sheet cannot be configured, so it is closed instead.
        if (context != null) {
            setupBottomSheet()
            return
        }
        dismissAllowingStateLoss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each missing owner or argument closes the sheet rather than showing a broken one; the
        // parent fragment is preferred so the view model is shared with that screen.
        val owner = parentFragment as? ViewModelStoreOwner ?: activity ?: return dismissAllowingStateLoss()
        val uri = arguments?.getString("com.zalvirex.showroom.EXTRA_SCREENSHOT_URI")?.let { Uri.parse(it) } ?: return dismissAllowingStateLoss()
        val productId = arguments?.getString("com.zalvirex.showroom.EXTRA_PRODUCT_ID") ?: return dismissAllowingStateLoss()
        val saleId = arguments?.getLong("com.zalvirex.showroom.EXTRA_SALE_ID") ?: return dismissAllowingStateLoss()
        viewModel = ViewModelProvider(owner).get(ProductAndroidViewModel::class.java)
        // Each share event attaches the screenshot URI read above, then closes the sheet.
        viewModel.shareEvent.observeWithSource(viewLifecycleOwner) {
            context?.shareText(it.message?.title, it.message?.text, uri)
            dismissAllowingStateLoss()
        }
        // Any positive progress means work is running, so the button is disabled and the spinner
        // shown; zero or less re-enables the button.
        viewModel.progress.observeLatest(viewLifecycleOwner) { progress ->
            binding!!.button.isEnabled = progress <= 0
            binding!!.progressBar.visibility = if (progress > 0) View.VISIBLE else View.INVISIBLE
        }

        // A null message still shows a snackbar, with empty text.
        viewModel.error.observeWithSource(viewLifecycleOwner) { error ->
            binding!!.container.showSnackbar(error.message() ?: "")
        }
        binding!!.button.setOnClickListener(ShareProductClickListener(productId, this, saleId))
    }

    @VXPrepare
    class Prepare : VXPreparator() {
        /**
         * When the transaction has a resource slot, a new sheet is placed in it with the
         * transaction's extras as arguments. The deferred is resolved either way, so the returned
         * promise is already complete.
         */
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
            val promise = deferred.promise()

            // Creating fragment
            val vxResource = vxTransaction.vxResource
            if (vxResource != null) {
                val fragment = ScreenshotBottomSheet()
                fragment.arguments = vxTransaction.vxBundle.extrasValue

                // Announcing fragment
                vxResource.resource = fragment
            }

            deferred.resolve(vxTransaction)
            return promise
        }
    }
}
