package com.zalvirex.showroom.tracking

import android.webkit.WebView
import unnamed.RemoteConfig

/** The JavaScript interface "TrackingInterface" that the app's web pages see. */
class TrackingInterface(val webView: WebView, val remoteConfig: RemoteConfig?)
