package com.zalvirex.showroom.widget

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** The app's web view, as its layouts and bindings name it. */
class CustomWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs)
