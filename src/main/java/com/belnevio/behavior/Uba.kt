package com.belnevio.behavior

import android.app.Activity
import android.view.View

/** The behaviour-tracking service handed out by UbaProvider.instance (implemented by uba.Tracker2). */
interface Uba {
    fun screenStart(activity: Activity, root: View?, title: String, viewIdKey: Int?)
    fun screenStart(activity: Activity, title: String, viewIdKey: Int?)
    fun screenEnd(activity: Activity?)
    fun upload()
    fun setSessionId(sessionId: String?)
    fun getPageId(): Long
    fun getSessionId(): String?
    fun setSuspended(suspended: Boolean)
    fun randomLargeLong(): Long
    fun getSuspended(): Boolean
    fun getUbaId(): String?
    fun getUbaSessionId(): String?
    fun logEvent(payload: Payload)
}
