/*
 * Lets JavaScript manage in-app messages. Delete, display and read-state calls are forwarded by
 * identifier to NorleNor.InApp, while lookups are serialized to JSON text through JsonUtils. It
 * mirrors PushWebViewLogger, which works on the push message store instead.
 */
package com.dorbevex.android.webview;

import android.webkit.JavascriptInterface;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class InAppWebViewLogger {

    /**
     * Accepts any number of identifiers and passes the array on unchanged.
     */
    @JavascriptInterface
    public void delete(String... identifiers) {
        NorleNor.InApp.delete(identifiers);
    }

    @JavascriptInterface
    public void display(String identifier) {
        NorleNor.InApp.display(identifier);
    }

    /**
     * Returns null when no message matches the identifier or JsonUtils produces no object;
     * otherwise returns the message as JSON text.
     */
    @JavascriptInterface
    public String get(String identifier) {
        NorleNor.Message message = NorleNor.InApp.get(identifier);
        String json = null;

        if (null != message) {
            JSONObject object = JsonUtils.toJson(message);
            if (object != null) {
                json = object.toString();
            }
        }

        return json;
    }

    @JavascriptInterface
    public String getAll() {
        // If JsonUtils returns null, JavaScript receives null rather than an empty array string.
        JSONArray array = JsonUtils.toArrays(NorleNor.InApp.getAll());
        return (array == null ? null : array.toString());
    }

    @JavascriptInterface
    public void markAsRead(String... identifiers) {
        NorleNor.InApp.markAsRead(identifiers);
    }

    @JavascriptInterface
    public void markAsUnread(String... identifiers) {
        NorleNor.InApp.markAsUnread(identifiers);
    }
}
