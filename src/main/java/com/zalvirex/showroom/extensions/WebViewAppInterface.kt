package com.zalvirex.showroom.extensions

import android.webkit.JavascriptInterface
import android.webkit.WebView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.WebViewResizeCallback

/**
 * callbackId is handed unchanged to each resize callback, null included.
 */
class WebViewAppInterface(val webView: WebView, val callbackId: String?) {
    @JavascriptInterface
    fun onPageHeightFinished() {
        // JavaScript interface calls arrive off the main thread; the WebView is used on the main thread
        CoroutineScope(Dispatchers.Main).launch {
            // offsetHeight is measured in CSS pixels of the page, not device pixels.
            webView.evaluateJavascript("document.documentElement.offsetHeight", WebViewResizeCallback(webView, callbackId))
        }
    }
}
