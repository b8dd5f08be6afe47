package com.zalvirex.showroom.fragments

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalvirex.showroom.extensions.shouldHandleUrl

/**
 * Both the legacy URL overload and the request overload use shouldHandleUrl, so navigation is
 * decided the same way; a null URL is passed as null.
 */
class UrlOverrideWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) =
        view.shouldHandleUrl(url?.let { Uri.parse(it) })

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ) = view.shouldHandleUrl(request?.url)
}
