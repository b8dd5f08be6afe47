/*
 * Lets JavaScript manage push messages through NorleNor.Push. Messages are serialized to JSON text
 * with JsonUtils; delete and read-state calls take identifiers.
 */
package com.dorbevex.android.webview;

import android.webkit.JavascriptInterface;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.network.JsonUtils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PushWebViewLogger {

    @JavascriptInterface
    public void delete(String... identifiers) {
        NorleNor.Push.delete(identifiers);
    }

    /**
     * Returns null when no message matches or JsonUtils produces no object. The conversion looks
     * the message up again by identifier rather than reusing the first result.
     */
    @JavascriptInterface
    public String get(String identifier) {
        NorleNor.Message message = NorleNor.Push.get(identifier);
        String json = null;

        if (null != message) {
            JSONObject object = JsonUtils.toJson(NorleNor.Push.get(identifier));
            if (object != null) {
                json = object.toString();
            }
        }

        return json;
    }

    @JavascriptInterface
    public String getAll() {
        // A null result from JsonUtils reaches JavaScript as null, not as "[]".
        JSONArray array = JsonUtils.toArrays(NorleNor.Push.getAll());
        return (array == null ? null : array.toString());
    }

    /**
     * Both read-state methods accept any number of identifiers and pass the array on unchanged.
     */
    @JavascriptInterface
    public void markAsRead(String... identifiers) {
        NorleNor.Push.markAsRead(identifiers);
    }

    @JavascriptInterface
    public void markAsUnread(String... identifiers) {
        NorleNor.Push.markAsUnread(identifiers);
    }
}
