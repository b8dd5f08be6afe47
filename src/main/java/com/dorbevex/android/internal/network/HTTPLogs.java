/*
 * Builds the POST request that uploads logged sessions. createContent wraps the array from
 * sessionsToJSON in an envelope with the app id, device id, platform, SDK version, bundle id and a
 * request date. Each session becomes its id plus the logs returned by getNotSentLogs(), and each
 * log is serialized by its own toSend().
 */
package com.dorbevex.android.internal.network;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.logger.Log;
import com.dorbevex.android.internal.logger.Session;
import com.dorbevex.android.internal.utils.DateUtils;
import com.dorbevex.android.internal.utils.Ln;

import java.net.URL;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HTTPLogs extends HTTPMessage {

    private final static Ln logger = new Ln(HTTPLogs.class);
    public HTTPLogs(NorleNor.ApiMode apiContext, List<Session> sessionList, URL url) {
        super(apiContext, HTTPMethod.POST, url, new HTTPBody(createContent(sessionList)));
    }

    /**
     * The sessions array is built before the try block. requestDate is the time this message is
     * constructed, not the time it is sent. A JSONException is logged and the partial object is
     * returned.
     */
    private static JSONObject createContent(List<Session> sessionList) {
        JSONObject content = new JSONObject();
        JSONArray array = sessionsToJSON(sessionList);
        try {
            content.put(Constants.JSON_FAID, Configuration.getDorbeVexId());
            content.put(Constants.JSON_LOG_DEVICE_ID, Configuration.getDeviceId());
            content.put(Constants.JSON_SDK_PLATFORM, Configuration.getSdkPlatform());
            content.put(Constants.JSON_LOG_SDK_VERSION, NorleNor.getSDKVersion());
            content.put(Constants.JSON_LOG_REQUEST_DATE, DateUtils.convertDateTimeToString(new Date()));
            content.put(Constants.JSON_LOG_PACKAGE_NAME, Configuration.getBundleId());
            content.put(Constants.JSON_LOG_SESSIONS, array);

        } catch (JSONException e) {
            logger.e("Cannot write JSON for Subdomain request", e);

        }
        return content;
    }

    private static JSONObject logToJSON(Log Log) {
        return Log.toSend();
    }

    /**
     * Each log supplies its own JSON through toSend(), and whatever it returns is put in the array
     * as it is.
     */
    private static JSONArray logsToJSON(List<Log> logs) {
        JSONArray array = new JSONArray();
        for (Log log : logs) {
            array.put(logToJSON(log));
        }
        return array;
    }

    /**
     * If a put fails, the error is logged and the object is returned without the remaining keys;
     * when the session id put throws, the logs array is never stored.
     */
    public static JSONObject sessionToJSON(Session session) {
        JSONObject json = new JSONObject();
        try {
            json.put(Constants.JSON_LOG_SESSION_ID, session.getSessionId());
            json.put(Constants.JSON_LOG_LOGS, logsToJSON(session.getNotSentLogs()));
        } catch (JSONException e) {
            logger.e("Cannot of JSON of FASession", e);
        }
        return json;
    }

    /**
     * Keeps the input order, one object per session; an empty list gives an empty array.
     */
    public static JSONArray sessionsToJSON(List<Session> sessions) {
        JSONArray array = new JSONArray();
        for (Session session : sessions) {
            array.put(sessionToJSON(session));
        }
        return array;
    }

}
