package com.cybevel.core.api.models

import android.content.Context
import com.cybevel.core.exposed.models.Status
import okhttp3.Headers

/**
 * One call of the legacy clients: the headers and body to send, and what came back.
 */
class Request(val context: Context) {
    val requestHeaders: MutableMap<String, String> = mutableMapOf()
    val requestBody: MutableMap<String, Any?> = mutableMapOf()

    var receivedHeaders: Headers? = null
        private set
    var receivedStatus: Status? = null
        private set

    /** A null value leaves the header out. */
    fun addHeader(name: String, value: String?): Request = apply { value?.let { requestHeaders[name] = it } }

    fun addBody(name: String, value: Any?): Request = apply { requestBody[name] = value }

    fun setResponseHeaders(headers: Headers) {
        receivedHeaders = headers
    }

    fun setResponseStatus(status: Status) {
        receivedStatus = status
    }
}
