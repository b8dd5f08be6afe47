/*
 * Builds a POST request whose JSON body holds only the FAID key, set to the id from Configuration;
 * a JSONException while filling it is ignored, which leaves an empty body object.
 */
package com.dorbevex.android.internal.network;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

class HTTPAuhtorization extends HTTPMessage {
    public HTTPAuhtorization(NorleNor.ApiMode apiContext, URL url) {
        super(apiContext, HTTPMethod.POST, url, createContent());
    }

    private static HTTPBody createContent() {
        JSONObject content = new JSONObject();
        try {
            content.put(Constants.JSON_FAID, Configuration.getDorbeVexId());
        } catch (JSONException e) { }
        return new HTTPBody(content);
    }
}
