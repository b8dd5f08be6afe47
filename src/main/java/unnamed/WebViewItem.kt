/*
 * A home-list item showing a web slot in a WebView, with an optional coloured border drawn by the
 * divider view. bind sizes the border and matching side margins, registers a JavaScript bridge and
 * loads the URL. It then applies a height stored for that URL. Equality and hashing use slotWeb
 * alone.
 */
package unnamed

import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import com.zalvirex.showroom.MobileApplication
import com.zalvirex.showroom.R
import com.zalvirex.showroom.extensions.WebViewAppInterface
import com.zalvirex.showroom.extensions.create
import com.zalvirex.showroom.extensions.getDimensionPixelSize
import com.zalvirex.showroom.viewmodels.SlotWeb
import com.cybevel.omega.exposed.GroupieFastItem

class WebViewItem(
        val slotWeb: SlotWeb
) : GroupieFastItem<HomeAdapter, WebViewBinding2>() {

    override fun getLayout(): Int {
        return R.layout.home_block_webview
    }

    override fun getViewType(): Int {
        // pageType wins, then the URL's hash, then 0, so WebViews are recycled only between items
        // with the same value.
        return slotWeb.pageType ?: slotWeb.url?.hashCode() ?: 0
    }

    override fun bind(adapter: HomeAdapter, viewBinding: WebViewBinding2, position: Int) {
        val webView = viewBinding.webView
        val view = viewBinding.dividerView
        // Stays hidden and margins stay 0 unless borderColor is set.
        view.visibility = View.INVISIBLE
        val borderColor = slotWeb.borderColor
        var widthSpacing = 0
        if (borderColor != null) {
            widthSpacing = MobileApplication.context.getDimensionPixelSize(R.dimen.move_forward_border_size)
            (viewBinding.dividerView.background as? GradientDrawable)?.setStroke(widthSpacing, borderColor)
            viewBinding.dividerView.visibility = View.VISIBLE
        }
        val layoutParamsW = webView.layoutParams

        (layoutParamsW as ViewGroup.MarginLayoutParams).apply {
            marginStart = widthSpacing
            marginEnd = widthSpacing
        }
        webView.layoutParams = layoutParamsW

        webView.addJavascriptInterface(WebViewAppInterface(webView, slotWeb.url), "WebViewAppInterface")
        webView.create(slotWeb.url, forceLoad = slotWeb.shouldReload)
        // Cleared so later rebinds don't force another reload.
        slotWeb.shouldReload = false

        // Falls back to the view's current height, which is 0 before layout.
        val height = getInt("PREF_WEBVIEW_HEIGHT" + slotWeb.url, webView.height)

        val lp = webView.layoutParams

        // A height of 0 becomes WRAP_CONTENT, and an equal height is not reassigned.
        if (height == 0) lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        else if (lp.height != height)
            lp.height = height
        webView.layoutParams = lp

        webView.requestFocus()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is WebViewItem) return false

        if (slotWeb != other.slotWeb) return false

        return true
    }

    override fun hashCode(): Int {
        return slotWeb.hashCode()
    }

    override fun createBinding(itemView: View): WebViewBinding2 {
        return WebViewBinding2.bind(itemView)
    }

    override fun toString(): String {
        return "WebViewItem(slotWeb=$slotWeb)"
    }
}
