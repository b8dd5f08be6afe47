package com.zalvirex.showroom.fragments

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalvirex.showroom.extensions.handleViewUrl

/**
 * Both the legacy URL overload and the request overload use handleViewUrl, so navigation is
 * decided the same way; a null URL is passed as null.
 */
class UrlOverrideWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?) =
        view.handleViewUrl(url?.let { Uri.parse(it) })

    override fun shouldOverrideUrlLoading(
        view: WebView?,
        request: WebResourceRequest?
    ) = view.handleViewUrl(request?.url)
}
