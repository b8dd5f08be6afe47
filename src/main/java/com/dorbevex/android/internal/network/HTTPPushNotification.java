/*
 * Builds the POST message that registers a device token for push notifications, with a JSON body
 * assembled from configuration values and the caller's arguments. The single opt-in flag fills all
 * three of the badge, sound and alert fields. pushType is added only when it is not null. If a
 * JSONException occurs, it is logged and the object built up to that point is sent as is.
 */
package com.dorbevex.android.internal.network;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.push.PushType;
import com.dorbevex.android.internal.utils.Ln;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

class HTTPPushNotification extends HTTPMessage {
    
    private static final Ln logger = new Ln(HTTPPushNotification.class);
    
    public HTTPPushNotification(NorleNor.ApiMode apiMode, String token, boolean isOptin, URL url, PushType pushType) {
        // The body comes from a static helper because it must exist before the superclass
        // constructor runs.
        super(apiMode, HTTPMethod.POST, url, new HTTPBody(HTTPPushNotification.getJsonConfiguration(token, isOptin, pushType)));
    }

    private static JSONObject getJsonConfiguration(String token, boolean isOptin, PushType pushType) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("FAID", Configuration.getDorbeVexId());
            jsonObject.put("deviceId", Configuration.getDeviceId());
            jsonObject.put("bundleId", Configuration.getBundleId());
            jsonObject.put("deviceToken", token);
            jsonObject.put("acceptBadge", isOptin);
            jsonObject.put("acceptSound", isOptin);
            jsonObject.put("acceptAlert", isOptin);
            jsonObject.put("sdkPlatform", Configuration.getSdkPlatform());
            if (pushType != null) {
                jsonObject.put("pushType", pushType.getValue());
            }
        } catch (JSONException e) {
            logger.e(" cannot format configuration JSon");
        }

        return jsonObject;
    }
}
