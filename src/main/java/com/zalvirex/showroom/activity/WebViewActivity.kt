package com.zalvirex.showroom.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.activity.viewModels
import com.zalvirex.showroom.androidviewmodels.DocumentAndroidViewModel
import com.zalvirex.showroom.fragments.UrlOverrideWebViewClient
import com.cybevel.vortex.exposed.VXPrepare
import com.cybevel.vortex.exposed.VXPreparator
import com.cybevel.vortex.exposed.VXError
import com.cybevel.vortex.exposed.VXTransaction
import org.jdeferred.Deferred
import org.jdeferred.Promise

/**
 * A web page inside the app: the EXTRA_URL that WebViewRoutingActivity passes, or the router's
 * "url". The back route (CloseActivityFilter) goes back in the page's history before closing.
 */
class WebViewActivity : BaseActivity() {

    /** The route an action of the page left to run; the back route drops it. */
    var pendingAction: String? = null

    private lateinit var webView: WebView

    private val documents: DocumentAndroidViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        webView = WebView(this)
        setContentView(webView)
        val bundle = intent.getBundleExtra("com.cybevel.vortex.EXTRA_BUNDLE")
        // The file chooser route (FileChooserFilter) lets the page's file inputs pick a document.
        webView.webChromeClient = if (bundle?.getBoolean("com.zalvirex.showroom.EXTRA_FILE_CHOOSER") == true) object : WebChromeClient() {
            override fun onShowFileChooser(view: WebView?, callback: ValueCallback<Array<Uri>>, params: FileChooserParams?): Boolean {
                documents.filePathCallback = callback
                startActivityForResult(Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*")
                    .putExtra(Intent.EXTRA_MIME_TYPES, DocumentAndroidViewModel.ACCEPTED_MIME_TYPES), REQUEST_FILE)
                return true
            }
        } else WebChromeClient()
        webView.webViewClient = UrlOverrideWebViewClient()
        webView.settings.javaScriptEnabled = true
        val url = intent.getStringExtra("com.zalvirex.showroom.EXTRA_URL") ?: bundle?.getString("url")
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

    /** The documents picked go to the page (none when cancelled), once. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != REQUEST_FILE) return
        documents.filePathCallback?.onReceiveValue(data?.data?.takeIf { resultCode == RESULT_OK }?.let { arrayOf(it) })
        documents.filePathCallback = null
    }

    /** The router opens this screen with an Intent carrying the route's extras, and the link's "url" (the page). */
    @VXPrepare
    class Prepare : VXPreparator() {
        override fun prepare(deferred: Deferred<VXTransaction, VXError, Any>, vxTransaction: VXTransaction): Promise<VXTransaction, VXError, Any> {
            vxTransaction.getQueryString("url")?.let { vxTransaction.addStringExtra("url", it) }
            return super.prepare(deferred, vxTransaction)
        }
    }

    companion object {
        private const val REQUEST_FILE = 1
    }
}
