package com.zalvirex.showroom.activity

import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.zalvirex.showroom.fragments.UrlOverrideWebViewClient
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator

/**
 * A web page inside the app: the EXTRA_URL that WebViewRoutingActivity passes, or the router's
 * "url". The back route (CloseActivityFilter) goes back in the page's history before closing.
 */
class WebViewActivity : BaseActivity() {

    /** The route an action of the page left to run; the back route drops it. */
    var pendingAction: String? = null

    private lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        webView.webChromeClient = WebChromeClient()
        webView.webViewClient = UrlOverrideWebViewClient()
        webView.settings.javaScriptEnabled = true
        val url = intent.getStringExtra("com.zalvirex.showroom.EXTRA_URL")
            ?: intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")?.getString("url")
        url?.let { webView.loadUrl(it) }
    }

    /** Goes one page back, or closes the screen on the first page; always handled. */
    fun handleBackNavigation(): Boolean {
        if (webView.canGoBack()) {
            webView.goBack()
        } else {
            supportFinishAfterTransition()
        }
        return true
    }

    override fun onSupportNavigateUp(): Boolean = handleBackNavigation()

    /** The router opens this screen with an Intent carrying the route's extras. */
    @VXPrepare
    class Prepare : VXPreparator()
}
