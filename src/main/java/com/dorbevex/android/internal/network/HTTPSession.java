/*
 * Builds the POST message that reports an app session, as a JSON body of the form {"FAID": ...,
 * "sessionData": {...}}. Device-wide and app-wide values come from Configuration. Values tied to
 * the session come from the Session argument: app version, build number, OS, language, time zone,
 * SDK version and mobile country and network codes. A JSONException is only logged, leaving the
 * body with whatever was added before it.
 */
package com.dorbevex.android.internal.network;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.logger.Session;
import com.dorbevex.android.internal.utils.Ln;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

class HTTPSession extends HTTPMessage {

    private static final Ln logger = new Ln(HTTPSession.class);

    public HTTPSession(NorleNor.ApiMode apiMode, Session session, URL url) {
        super(apiMode, HTTPMethod.POST, url, new HTTPBody(HTTPSession.getJsonConfiguration(session)));
    }

    private static JSONObject getJsonConfiguration(Session session) {
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.put("FAID", Configuration.getDorbeVexId());
            JSONObject jsonObjectSession = new JSONObject();
            jsonObjectSession.put("bundleId", Configuration.getBundleId());
            jsonObjectSession.put("deviceId", Configuration.getDeviceId());
            jsonObjectSession.put("deviceType", Configuration.getDeviceType());
            jsonObjectSession.put("bundleVersion", session.getAppVersion());
            jsonObjectSession.put("sessionTimeout", session.getSessionTimeOut());
            jsonObjectSession.put("deviceModel", Configuration.getDeviceModel());
            jsonObjectSession.put("buildNumber", session.getBuildNumber());
            jsonObjectSession.put("OS", session.getOsVersion());
            jsonObjectSession.put("lang", session.getLanguageCode());
            jsonObjectSession.put("interfaceIdiom", Configuration.getInterfaceIdiom());
            final String countryCode = session.getCountryCode();
            // Example: a session with a null country code sends Configuration.getCountryCode()
            // instead; a non-null code is sent as is.
            jsonObjectSession.put("countryCode", countryCode == null ? Configuration.getCountryCode() : countryCode);
            jsonObjectSession.put("timezone", session.getTimeZoneOffset());
            jsonObjectSession.put("timezoneName", session.getTimeZoneName());
            jsonObjectSession.put("sdkVersion", session.getSdkVersion());
            jsonObjectSession.put("sdkPlatform", Configuration.getSdkPlatform());
            jsonObjectSession.put("MCC", session.getMobileCountryCode());
            jsonObjectSession.put("MNC", session.getMobileNetworkCode());
            jsonObjectSession.put("jailbroken", Configuration.isJailbroken());

            // The nested object is attached last, so if an earlier put throws, sessionData is
            // missing altogether.
            jsonObject.put("sessionData", jsonObjectSession);
        } catch (JSONException e) {
            logger.e(" cannot format configuration to json");
        }

        return jsonObject;
    }
}
