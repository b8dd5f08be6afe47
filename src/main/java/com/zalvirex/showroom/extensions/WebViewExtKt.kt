/*
 * Extension functions that set up app WebViews and decide where links go. create() configures
 * clients, settings, dark mode and the TrackingInterface bridge, adds the client number to the
 * start URL and loads it through loadSafeUrl, which rejects schemes other than the app schemes,
 * http and https. handleRequest passes to handleViewUrl, then to handleUrl, which sends a link to
 * vortex, to an external intent, or returns false to leave it unhandled. The cookie helpers run
 * the page's deleteTrackingCookies() script when tracking cookies may not be kept.
 */
package com.zalvirex.showroom.extensions

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.MotionEvent
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.core.net.toUri
import androidx.webkit.WebSettingsCompat
import androidx.webkit.WebViewFeature

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalvirex.showroom.R
import com.zalvirex.showroom.tracking.TrackingInterface

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.cybevel.vortex.exposed.Vortex
import unnamed.AppStateHolder
import unnamed.FailCallback
import unnamed.RemoteConfig
import unnamed.VxTransactionHandler
import unnamed.TrackingWebViewClient
import unnamed.WebViewTouchListener
import unnamed.pulsarManager

/**
 * Links with these schemes are passed to vortex by handleUrl, and loadSafeUrl also allows them.
 */
val appSchemes = listOf("srpv2", "srp-app", "com.zalvirex.showroom-popupbridge")

/**
 * handleUrl opens these schemes with an ACTION_VIEW intent.
 */
val externalSchemes = listOf("mailto", "market")

/**
 * The cache is always cleared. With clearLoginData, every cookie in the shared CookieManager is
 * removed and flushed, not just this view's. Otherwise the page script removes only the tracking
 * cookies. On a null receiver only the cookie removal still happens.
 */
fun WebView?.clearData(clearLoginData: Boolean) {
    this?.clearCache(true)
    if(clearLoginData) {
        CookieManager.getInstance().removeAllCookies(null)
        CookieManager.getInstance().flush()
    } else {
        this?.runScript("deleteTrackingCookies();")
    }
}

fun WebView.create(
    baseUrl: String?,
    javaScriptEnabled: Boolean = false,
    useTouchListener: Boolean = false,
    forceLoad: Boolean = true,
    trackingEnabled: Boolean = false,
    remoteConfig: RemoteConfig? = AppStateHolder.config,
    onInterceptTouchEvent: (Boolean) -> Unit = {},
    shouldShowProgressBar: (Boolean) -> Unit = {},
    lockParentScroll: Boolean = true
): WebView {

    // Starts as true and is set false only when a load is started below; TrackingWebViewClient
    // receives this same reference.
    val pageLoaded = Ref.BooleanRef()
    pageLoaded.element = true

    webChromeClient = WebChromeClient()

    webViewClient = TrackingWebViewClient(
        pageLoaded,
        shouldShowProgressBar,
        remoteConfig,
        trackingEnabled
    )

    settings.apply {
        this.javaScriptEnabled = javaScriptEnabled
        loadWithOverviewMode = true
        domStorageEnabled = true
    }

    CookieManager.getInstance().setAcceptCookie(true)

    settings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
    settings.allowFileAccess = false

    applyForceDark()

    // Removing the bridge first means a second create() on the same view binds it to the new
    // remoteConfig.
    removeJavascriptInterface("TrackingInterface")

    addJavascriptInterface(TrackingInterface(this, remoteConfig), "TrackingInterface")

    // A null baseUrl gives an empty string, which loadSafeUrl then refuses because it has no
    // scheme.
    val url = baseUrl?.toUri()?.let {
        it.addUserQueryParameters().toString()
    }.orEmpty()

    // With forceLoad false, an address that matches the current one, ignoring case, is not
    // reloaded, and pageLoaded stays true.
    if(forceLoad || !this.url.equals(url, ignoreCase = true)) {
        pageLoaded.element = false
        loadSafeUrl(url)
    }

    if(useTouchListener) {
        // Both refs are shared with the touch listener so it can keep the press-down position
        // between events.
        val downX = Ref.FloatRef()
        val downY = Ref.FloatRef()

        setOnTouchListener(WebViewTouchListener(
            downX, downY, lockParentScroll, this,
            onInterceptTouchEvent
        ))
    }

    return this
}

fun WebView.applyForceDark() {
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK_STRATEGY)) {
        WebSettingsCompat.setForceDarkStrategy(settings, 1)
    }
    if (WebViewFeature.isFeatureSupported(WebViewFeature.FORCE_DARK)) {
        // The infix and binds tighter than ==, so this tests (uiMode and mask) ==
        // UI_MODE_NIGHT_YES.
        val isNightModeDark = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK ==
                Configuration.UI_MODE_NIGHT_YES
        if(isNightModeDark) {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_ON)
        } else {
            WebSettingsCompat.setForceDark(settings, WebSettingsCompat.FORCE_DARK_OFF)
        }
    }
}

/**
 * No callback is passed, so the script's result is discarded.
 */
fun WebView.runScript(script: String) {
    evaluateJavascript(script, null)
}

/**
 * Replaces any touch listener set by create(). Returning false lets the WebView still scroll and
 * click.
 */
@SuppressLint("ClickableViewAccessibility")
fun WebView.attachBottomSheet(behavior: BottomSheetBehavior<*>?) {
    var prevY = 0f
    setOnTouchListener { v, event ->
        val wv = v as WebView
        val y = event.y.coerceAtLeast(0f)
        when(event.action) {
            MotionEvent.ACTION_DOWN -> {
                prevY = y
                // The sheet can be dragged only while the page is scrolled to its top.
                behavior?.isDraggable = !wv.canScrollVertically(-1)
            }
            MotionEvent.ACTION_MOVE -> {
                // A falling y means the finger is moving upward.
                if (y < prevY) {
                    runScript("if(document.contentWindow.scrollY === 0) {window.dispatchEvent(new Event('scroll'))}")
                }
                prevY = y
            }
            MotionEvent.ACTION_BUTTON_PRESS ->
                behavior?.isDraggable = !wv.canScrollVertically(-1)
            // Dragging is re-enabled whenever the gesture ends.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                v.performClick()
                behavior?.isDraggable = true
            }
            else -> Unit
        }
        false
    }
}

fun WebView.loadSafeUrl(url: String) {
    // Schemes are compared exactly, so javascript:, file: or an empty string load nothing, and so
    // does HTTPS written in capitals.
    if((appSchemes + listOf("http", "https")).contains(url.toUri().scheme))
        loadUrl(url)
}

/**
 * Checks run in a fixed order and the first match wins. A return of true means the link was
 * handled here, and false leaves it unhandled.
 */
fun Context?.handleUrl(uri: Uri?, external: Boolean, customTabs: Boolean): Boolean {

    if (this == null) {
        return false
    }

    if (uri == null) {
        return false
    }

    if(customTabs && !uri.isOpaque && listOf("customtab", "srpbrowser").any {
            uri.queryParameterNames.contains(
                it
            )
        }) {

        vortex(uri)
        return true
    }

    if (appSchemes.contains(uri.scheme)) {
        vortex(uri)
        return true
    }

    if (externalSchemes.contains(uri.scheme)) {
        try {
            this.startActivity( Intent(Intent.ACTION_VIEW, uri) )
        } catch (ex: Exception) {
            // A failed start is reported, and the link still counts as handled.
            pulsarManager.crash(ex)
        }
        return true
    }

    // PDFs are shown through the Google Docs viewer
    if(uri.lastPathSegment?.lowercase()?.endsWith(".pdf") == true) {
        // For example, a last segment of Doc.PDF matches. The encoded address is embedded, and the
        // result carries customtab=1.
        vortex("https://docs.google.com/gview?embedded=true&customtab=1&url=".plus(Uri.encode(uri.toString())))
        return true
    }

    if (uri.scheme == "tel") {
        // For tel:123 the scheme-specific part 123 is appended after ?number= to the dial route
        // string.
        vortex(
            this.getString(R.string.ROUTE_SRP_APP_DIAL)
                .plus("?number=")
                .plus(uri.schemeSpecificPart)
        )
        return true
    }

    // Any other link is routed only when external is true.
    if (!external) return false

    vortex(uri)
    return true
}

fun WebView?.handleViewUrl(uri: Uri?, external: Boolean = false): Boolean {
    this?: return false
    // Custom-tab detection is always enabled on this path.
    return this.context.handleUrl(uri, external, customTabs = true)
}

fun WebView?.handleRequest(request: WebResourceRequest?, external: Boolean): Boolean {
    this?: return false
    return this.handleViewUrl(request?.url, external)
}

/**
 * Returns false for noloader=1, for a missing host or for a missing config. Matching is by
 * substring, so the host shop.example.com matches the entry example.com.
 */
fun String?.isHostInList(
    webViewLoaderList: RemoteConfig?
): Boolean {
    val uri = this?.toUri()
    val host = uri?.host
    val noLoader = uri?.getQueryParam("noloader") == "1"

    if (noLoader) return false
    host?: return false

    return webViewLoaderList?.webViewLoaderWhitelist?.any {
        host.contains(it)
    }.orFalse()
}

private suspend fun WebView.setViewHeight(height: Int) = withContext(Dispatchers.Main) {
    // Assigning layoutParams again makes the view lay itself out with the new height.
    layoutParams = layoutParams.apply {
        this.height = height
    }
}

fun Context.vortex(uri: Uri) = vortex(uri.toString())

fun Context.vortex(url: String) {
    Vortex.get(url).from(this).done(VxTransactionHandler).fail(FailCallback(this))
}

/**
 * Android's getQueryParameter throws on opaque URIs such as mailto:, so those give null.
 */
fun Uri.getQueryParam(name: String): String? = if (isOpaque) null else getQueryParameter(name)

fun Boolean?.orFalse(): Boolean = this ?: false

/** Adds the signed-in client's number to a web page's address; signed out, it stays as it is. */
fun Uri.addUserQueryParameters(): Uri {
    val user = AppStateHolder.currentConnectViewModel() ?: return this
    // The existing-parameter check stops repeated calls from adding clientnum twice.
    if (isOpaque || getQueryParameter("clientnum") != null) return this
    return buildUpon().appendQueryParameter("clientnum", user.clientNum).build()
}

fun String.checkCookieTracking(view: WebView?, tracker: RemoteConfig?) = toUri().processTrackingUri(view, tracker)

/**
 * A page or resource from a host of the cookie whitelist keeps its tracking cookies only with the
 * user's custom-ads consent; otherwise the page's deleteTrackingCookies() is run.
 */
fun Uri?.processTrackingUri(view: WebView?, tracker: RemoteConfig?) {
    // Hosts are matched by substring. The script also runs when no user is signed in.
    val host = this?.host ?: return
    if (tracker?.cookiesWhitelist?.any { host.contains(it) } == true &&
        AppStateHolder.currentConnectViewModel()?.hasCustomAdsConsent() != true) {
        view?.runScript("deleteTrackingCookies();")
    }
}
