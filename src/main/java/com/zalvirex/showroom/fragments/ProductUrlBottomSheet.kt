/*
 * Shows a web page in a bottom sheet that opens at 75% of the screen height. onViewCreated first
 * registers observers on the fragment's view model and then forces a config load. When config
 * arrives, the URL from the arguments is loaded into the web view with that config. Progress
 * updates go to the hosting dialog activity, and any error closes the sheet. The view binding
 * exists only between onCreateView and onDestroyView.
 */
package com.zalvirex.showroom.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.androidviewmodels.AuthenticationAndroidViewModel
import com.zalvirex.showroom.extensions.attachBottomSheet
import com.zalvirex.showroom.extensions.create
import com.cybevel.core.common.CachePolicy
import unnamed.ProductUrlBinding
import unnamed.findDialogBaseActivity
import unnamed.BottomSheetUtils.getBottomSheetBehavior
import unnamed.getScreenHeight
import unnamed.isTablet
import unnamed.observeLatest
import unnamed.observeWithSource
import unnamed.BottomSheetUtils.setupBottomSheet

class ProductUrlBottomSheet : BottomSheetDialogFragment() {

    private val viewModel: AuthenticationAndroidViewModel by viewModels()
    /**
     * Non-null only while the view exists; it is cleared in onDestroyView so the destroyed view is
     * not held.
     */
    private var binding: ProductUrlBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ProductUrlBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val behavior = getBottomSheetBehavior()
        // Dragging the sheet down hides it instead of stopping at a collapsed height.
        behavior?.skipCollapsed = true
        // The height is a fraction of the screen; for example, a 2000 px screen gives a 1500 px
        // sheet.
        setupBottomSheet(height = (getScreenHeight() * 0.75).toInt())
        binding?.webView?.attachBottomSheet(behavior)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val title = arguments?.getString(ARG_TITLE)

        viewModel.run {
            configLiveData.observeLatest(viewLifecycleOwner) {
                // The URL is read only after config arrives, and a missing URL argument closes the
                // sheet without loading anything.
                val url = arguments?.getString(ARG_URL) ?: return@observeLatest dismissAllowingStateLoss()
                // The loading callback uses safe calls because it can fire after the view, and so
                // the binding, is gone.
                binding!!.webView.create(url, javaScriptEnabled = true, remoteConfig = it, shouldShowProgressBar = {
                    binding?.loading?.visibility = if (it) View.VISIBLE else View.GONE
                })
            }
            progress.observeLatest(viewLifecycleOwner) { findDialogBaseActivity(this@ProductUrlBottomSheet)?.onCartItemsChanged(it) }
            // Any error emitted while the view is alive closes the sheet, allowing state loss.
            error.observeWithSource(viewLifecycleOwner) { dismissAllowingStateLoss() }
        }

        binding!!.run {
            this.title.text = title
            // An absent or empty title hides the title view.
            this.title.visibility = if (title.isNullOrEmpty()) View.GONE else View.VISIBLE
            webView.settings.defaultFontSize = if (isTablet()) 16 else 14
        }

        // The observers above are already registered, so the fresh config from this forced load
        // triggers the page load.
        viewModel.loadConfig(CachePolicy(force = true))
    }

    companion object {
        private const val ARG_URL = "com.zalvirex.showroom.EXTRA_URL"
        private const val ARG_TITLE = "com.zalvirex.showroom.EXTRA_TITLE"
    }
}
