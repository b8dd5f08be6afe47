/*
 * Shows a ProductSection as a bottom sheet whose body is a WebView rendering the section's text
 * blocks as HTML. The section arrives through the fragment arguments. onCreateView creates the
 * binding that onViewCreated and onShow use, and onDestroyView releases it. After the dialog
 * appears, onShow sizes the sheet and hands its behavior to the WebView. Links tapped in the page
 * go through ProductSectionWebClient.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView

import androidx.webkit.WebViewClientCompat

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.attachBottomSheet
import com.zalvirex.showroom.extensions.applyForceDark
import com.zalvirex.showroom.extensions.colorToHex
import com.zalvirex.showroom.extensions.handleRequest
import com.cybevel.core.exposed.models.ProductSection
import unnamed.BottomSheetUtils.getBottomSheetBehavior
import unnamed.BottomSheetUtils.setupBottomSheet

class ProductSectionDialogFragment : BottomSheetDialogFragment(), DialogInterface.OnShowListener {
    private var binding: ProductSectionBinding? = null

    /**
     * Registering this fragment as the show listener makes onShow run once the dialog is
     * displayed, which is when the sheet behavior can be configured.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?) =
        super.onCreateDialog(savedInstanceState).also { it.setOnShowListener(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ProductSectionBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // Clearing the binding stops the fragment from keeping the destroyed view hierarchy alive.
        // binding is null after this point.
        binding = null
        super.onDestroyView()
    }

    override fun onShow(dialog: DialogInterface?) {
        // Returns early when the fragment is no longer attached to a context.
        context ?: return
        val behavior = getBottomSheetBehavior()
        behavior?.skipCollapsed = true
        // The sheet height is 75% of the real screen height, so a 2000 px screen gives 1500 px.
        setupBottomSheet(height = (getScreenHeight() * 0.75).toInt())
        binding?.webView?.attachBottomSheet(behavior)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Without a section argument there is nothing to show, so the dialog closes and setup
        // stops.
        val productSection = arguments?.getParcelable<ProductSection?>("com.zalvirex.showroom.EXTRA_PRODUCT_SECTION") ?: run {
            dismissAllowingStateLoss()
            return
        }

        // The !! depends on onCreateView having set binding before this callback runs.
        binding!!.run {
            title.text = productSection.title
            title.visibility = if (productSection.title.isNullOrEmpty()) View.GONE else View.VISIBLE
            webView.apply {
                applyForceDark()
                settings.javaScriptEnabled = true
                // Tablets get a default font size of 16 and other devices get 14.
                settings.defaultFontSize = if (isTablet()) 16 else 14
                webViewClient = ProductSectionWebClient()

                // Blocks with null text are dropped. For texts "A", null and "B" the page is the
                // style block followed by "A<br /><br />B". If blocks is null, content is an empty
                // string.
                val content = productSection.blocks?.mapNotNull {
                    it.text
                }?.let { text ->
                    val css = """
                        <style>
                            body {
                                background-color: ${MobileApplication.context.colorToHex(R.color.omegaBackgroundLvl2)};
                                color: ${MobileApplication.context.colorToHex(R.color.omegaTextPrimaryBlack)};
                            }
                
                            a {
                                color: ${MobileApplication.context.colorToHex(R.color.omegaTextPrimaryBlack)};
                            }
                        </style>
                    """.trimIndent()
                    css + text.joinToString("<br /><br />")
                }.orEmpty()

                // The HTML is loaded with no base URL or history URL.
                loadDataWithBaseURL(null, content, "text/html; charset=utf-8", "utf-8", null)
            }
        }
    }

    class ProductSectionWebClient : WebViewClientCompat() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            // Once the page has loaded, script sets 8% left and right margins on the body.
            view?.evaluateJavascript("document.body.style.marginLeft=\"8%\"; document.body.style.marginRight=\"8%\"; void 0", null)
        }

        /**
         * Every navigation request is delegated to handleRequest with true, and its result decides
         * whether the WebView loads the URL itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = view.handleRequest(request, true)
    }
}
