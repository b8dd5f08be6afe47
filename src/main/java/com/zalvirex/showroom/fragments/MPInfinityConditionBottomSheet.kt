/*
 * Shows a web page from the given view model in a bottom sheet sized to three quarters of the
 * screen height. The caller must set viewModel before the view is created, or the sheet closes
 * itself. When the dialog shows, the sheet is sized and the web view is linked to its behavior.
 * Each dismissal then runs dismissCallback.
 */
package com.zalvirex.showroom.fragments

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.attachBottomSheet
import com.zalvirex.showroom.extensions.create
import unnamed.AppStateHolder
import unnamed.InfinityViewModel
import unnamed.BottomSheetMpInfinityConditionWebviewBinding
import unnamed.BottomSheetUtils.getBottomSheetBehavior
import unnamed.getScreenHeight
import unnamed.BottomSheetUtils.setupBottomSheet

class MPInfinityConditionBottomSheet : BottomSheetDialogFragment(),
    DialogInterface.OnShowListener {
    /**
     * Set by the caller, not restored from saved state, so after recreation it is null and the
     * sheet dismisses itself.
     */
    var viewModel: InfinityViewModel? = null
    private lateinit var binding: BottomSheetMpInfinityConditionWebviewBinding
    /**
     * Defaults to an empty lambda so onDismiss can call it unconditionally.
     */
    var dismissCallback: (() -> Unit) = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Registering the fragment as show listener defers sizing until the dialog is actually
            // shown.
            setOnShowListener(this@MPInfinityConditionBottomSheet)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.bottom_sheet_mp_infinity_condition_webview,
            container,
            false
        )
        // Lets LiveData bound in the layout follow the view's lifecycle.
        binding.setLifecycleOwner(viewLifecycleOwner)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback()
    }

    override fun onShow(dialog: DialogInterface?) {
        // Force close fragment without crashing on unattached
        if (context == null) {
            dismissAllowingStateLoss()
            return
        }

        val behavior = getBottomSheetBehavior()?.apply {
            // Dragging the sheet down then hides it instead of stopping at a collapsed height.
            skipCollapsed = true
        }
        // Example: a 2000-pixel screen height gives a 1500-pixel sheet; toInt truncates any
        // fraction.
        setupBottomSheet(height = (getScreenHeight() * 0.75).toInt())

        // Receives null if no bottom sheet behavior was found.
        binding.webView.attachBottomSheet(behavior)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Force close fragment without crashing if no view model was set
        val viewModel = viewModel
        if (viewModel == null) {
            dismissAllowingStateLoss()
            return
        }

        binding.viewModel = viewModel

        // The config comes from the shared AppStateHolder rather than from the view model.
        binding.webView.create(
            viewModel.url,
            remoteConfig = AppStateHolder.config
        )
    }
}
