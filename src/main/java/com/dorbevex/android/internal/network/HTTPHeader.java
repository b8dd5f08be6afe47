/*
 * Holds the header values for a request and turns them into a name-to-value map through get().
 * Accept and Content-Type default to application/json, the API context comes from the constructor,
 * and User-Agent is set only after setUserAgent() is called. Both setters return this for
 * chaining.
 */
package com.dorbevex.android.internal.network;

import androidx.annotation.NonNull;

import com.norlenor.NorleNor;

import java.util.HashMap;

class HTTPHeader {
    private String apiContextValue;
    private String acceptValue = "application/json";
    private String userAgentValue;
    private String contentTypeValue;

    public HTTPHeader(@NonNull NorleNor.ApiMode apiContext) {
        apiContextValue = apiContext.getName();
        userAgentValue = null;
        contentTypeValue = "application/json";
    }

    /**
     * Returns a new map on each call and leaves out any header whose value is empty, or null in
     * the case of User-Agent and Content-Type; passing null to setContentType therefore drops
     * Content-Type.
     */
    public HashMap<String, String> get() {
        HashMap<String, String> map = new HashMap<>();
        if (!acceptValue.isEmpty()) {
            map.put(Constants.HTTPHeader.acceptKey, acceptValue);
        }
        if (!apiContextValue.isEmpty()) {
            map.put(Constants.HTTPHeader.apiContextKey, apiContextValue);
        }
        if (userAgentValue != null && !userAgentValue.isEmpty()) {
            map.put(Constants.HTTPHeader.userAgentKey, userAgentValue);
        }
        if (contentTypeValue != null && !contentTypeValue.isEmpty()) {
            map.put(Constants.HTTPHeader.contentTypeKey, contentTypeValue);
        }
        return map;
    }

    public HTTPHeader setContentType(String contentType) {
        this.contentTypeValue = contentType;
        return this;
    }

    public HTTPHeader setUserAgent() {
        this.userAgentValue = "Android";
        return this;
    }
}
