/*
 * WebViewClient that hands URL loads and page events to tracking extension helpers. The shared
 * pageLoaded flag, owned by the caller, is set when a page starts. Link handling passes tracking
 * as true only when it is enabled and a page has started. loadingListener receives the host-list
 * check on start and false on finish.
 */
package unnamed

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalvirex.showroom.extensions.checkCookieTracking
import com.zalvirex.showroom.extensions.handleRequest
import com.zalvirex.showroom.extensions.handleViewUrl
import com.zalvirex.showroom.extensions.isHostInList
import com.zalvirex.showroom.extensions.processTrackingUri
import kotlin.jvm.internal.Ref

class TrackingWebViewClient(private val pageLoaded: Ref.BooleanRef,
                              private val loadingListener: (Boolean) -> Unit,
                              private val tracker: RemoteConfig?,
                              private val trackingEnabled: Boolean) : WebViewClient() {
    override fun onLoadResource(view: WebView?, url: String?) {
        super.onLoadResource(view, url)
        url?.checkCookieTracking(view, tracker)

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Written into the caller's Ref, so the flag persists across callbacks and can be read
        // outside this client.
        pageLoaded.element = true
        loadingListener(url.isHostInList(tracker))
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        // Both override variants compute the same flag, so the newer and older WebView callbacks
        // behave alike.
        return view.handleRequest(request, trackingEnabled && pageLoaded.element)
    }


    @Suppress("DEPRECATION")
    override fun shouldOverrideUrlLoading(view: WebView?, originalUrl: String?): Boolean {
        return view.handleViewUrl(originalUrl?.let { Uri.parse(it) }, trackingEnabled && pageLoaded.element)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        url?.let { Uri.parse(it) }.processTrackingUri(view, tracker)

        loadingListener(false)
    }
}
