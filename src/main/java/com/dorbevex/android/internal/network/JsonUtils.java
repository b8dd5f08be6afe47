/*
 * Converts inbox messages between JSON and message objects, and offers small JSON helpers. create
 * and toJson(FollowMessage) mirror each other on the inbox_* keys, so a FollowMessage written by
 * toJson can be read back by create. Raw data travels as a JSON text string that create parses
 * again. toJson(NorleNor.Message) and toArrays produce the camelCase shape. Every converter
 * catches its own exceptions, logs them and returns null instead of throwing.
 */
package com.dorbevex.android.internal.network;

import androidx.annotation.NonNull;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.inbox.FollowMessage;
import com.dorbevex.android.internal.utils.Ln;

import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Two JSON shapes live here. The inbox_* keys are read by create and written by
 * toJson(FollowMessage). The camelCase keys are written by toJson(NorleNor.Message).
 */
public class JsonUtils {

    // Logging
    private static final Ln logger = new Ln(JsonUtils.class);

    /**
     * Private so the class, which holds only static helpers, cannot be instantiated.
     */
    private JsonUtils() {
    }

    public static FollowMessage create(JSONObject jsonObject) {
        FollowMessage message = new FollowMessage();
        try {
            message.setIdentifier(jsonObject.optString("inbox_id"));
            message.setNotificationId(jsonObject.optInt("inbox_notification_id"));
            // A missing is_dismissed flag counts as dismissed, unlike the other booleans, which
            // default to false when absent.
            message.setIsNotificationDismissed(jsonObject.optBoolean("is_dismissed", true));
            message.setType(jsonObject.optString("inbox_type"));
            // The null fallback keeps absent optional text fields null rather than turning them
            // into empty strings.
            message.setTitle(jsonObject.optString("inbox_title", null));
            message.setBody(jsonObject.optString("inbox_body", null));
            message.setIsPush(jsonObject.optBoolean("is_push"));
            message.setCategory(jsonObject.optString("inbox_category" , null));
            message.setIsSilentPush(jsonObject.optBoolean("is_silent_push"));
            message.setIsInApp(jsonObject.optBoolean("is_inapp"));
            // If inbox_rawdata is absent or is not the text of a JSON object, the JSONObject
            // constructor throws, and the whole message is rejected with a null result.
            message.setRawData(new JSONObject(jsonObject.optString("inbox_rawdata")));
            message.setOpeningUrl(jsonObject.optString("inbox_deepLinkUrl", null));
            message.setContentUrl(jsonObject.optString("inbox_url", null));
            message.setLayout(jsonObject.optString("inbox_layout"));
            // optJSONObject gives null when inbox_params is absent or not an object; toMap then
            // swallows the failure and returns an empty map.
            message.setParams(JsonUtils.toMap(jsonObject.optJSONObject("inbox_params")));
        } catch (Exception e) {
            logger.e("Could not convert followMessage with id "
                    + message.getIdentifier() + " into a JSON Object.\nCause : " + e.getMessage());
            // Callers get null, never a partly filled message, on any failure.
            return null;
        }
        return message;
    }

    public static Date dateForKey(JSONObject jsonObject, String key) throws JSONException {
        // The stored value is in seconds and Date expects milliseconds, so 1700 becomes 1,700,000
        // ms. Throws if the key is missing or not numeric.
        return new Date(jsonObject.getLong(key) * 1000L);
    }

    public static String getCampaignId(JSONObject jsonObject) {
        return jsonObject.optString("inbox_campaignId");
    }

    public static String getInboxId(JSONObject jsonObject) {
        return jsonObject.optString("inbox_id");
    }

    /**
     * Check if a value is present
     *
     * @param object JSONObject  where value is contained
     * @param key String  Key
     * @return true if value is assigned to key
     */
    public static boolean isValuePresentForKey(JSONObject object , String key) {
        boolean valuePresent = false;

        try {
            // An empty string counts as absent because its text length is 0. A key mapped to the
            // number 0 is present, since it prints as "0", while a JSON null is rejected by
            // isNull.
            if (object.has(key)
                    && !object.isNull(key)
                    && object.get(key).toString().length() > 0) {
                valuePresent = true;
            }
        } catch (JSONException e) {
            return false;
        }

        return valuePresent;
    }

    public static JSONArray toArrays(Iterable<NorleNor.Message> listOfMessage) {
        // A null iterable throws NullPointerException at once rather than producing an empty
        // array.
        Objects.requireNonNull(listOfMessage);

        JSONArray jsonArray = new JSONArray();
        for (NorleNor.Message m : listOfMessage) {
            jsonArray.put(toJson(m));
        }

        return jsonArray;
    }

    public static JSONObject toJson(FollowMessage followMessage) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("inbox_id", followMessage.getIdentifier());
            jsonObject.put("inbox_campaignId", followMessage.getIdentifier());
            jsonObject.put("inbox_notification_id", followMessage.getNotificationId());
            jsonObject.put("is_dismissed", followMessage.isNotificationDismissed());
            jsonObject.put("inbox_type", followMessage.getType());
            jsonObject.put("inbox_title", followMessage.getTitle());
            jsonObject.put("inbox_body", followMessage.getBody());
            jsonObject.put("is_inapp", followMessage.isInApp());
            jsonObject.put("is_push", followMessage.isPush());
            jsonObject.put("inbox_category", followMessage.getCategory());
            jsonObject.put("is_silent_push", followMessage.isSilent());
            // Raw data is stored as a string, matching create, which reads it with optString and
            // parses it again. A null raw data throws here and yields null.
            jsonObject.put("inbox_rawdata", followMessage.getRawData().toString());
            jsonObject.put("inbox_deepLinkUrl", followMessage.getOpeningUrl());
            jsonObject.put("inbox_url", followMessage.getContentUrl());
            jsonObject.put("inbox_layout", followMessage.getLayout());
            // org.json drops keys put with a null value, so null text fields are left out, and
            // create restores them as null through its fallbacks.
            jsonObject.put("inbox_params", new JSONObject(followMessage.getParameters()));
            return jsonObject;
        } catch (Exception e) {
            logger.e("Could not convert Message with id "
                    + followMessage.getIdentifier() + " into a JSON Object:" + e.getMessage());
            return null;
        }
    }

    @NonNull
    private static Map<String, String> toMap(JSONObject jsonObject) {
        Map<String, String> map = new HashMap<>();
        try {
            // Keys are copied one by one. If a read fails midway, the keys copied so far stay in
            // the map and the error is only printed.
            Iterator keysToCopyIterator = jsonObject.keys();
            while (keysToCopyIterator.hasNext()) {
                String key = (String) keysToCopyIterator.next();
                String value = jsonObject.getString(key);
                map.put(key, value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return map;
    }

    /**
     * Builds the camelCase shape, which, unlike the inbox_* shape, carries isRead and date and no
     * raw data. No method here reads it back.
     */
    public static JSONObject toJson(NorleNor.Message message) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("identifier" , message.getIdentifier());
            jsonObject.put("notificationId" , message.getNotificationId());
            jsonObject.put("isNotificationDismissed" , message.isNotificationDismissed());
            jsonObject.put("isRead" , message.isRead());
            jsonObject.put("type" , message.getType());
            jsonObject.put("title" , message.getTitle());
            jsonObject.put("body" , message.getBody());
            jsonObject.put("isInApp" , message.isInApp());
            jsonObject.put("isPush" , message.isPush());
            jsonObject.put("category" , message.getCategory());
            jsonObject.put("isSilent" , message.isSilent());
            jsonObject.put("openingUrl" , message.getOpeningUrl());
            jsonObject.put("contentUrl" , message.getContentUrl());
            jsonObject.put("layout" , message.getLayout());
            jsonObject.put("parameters" , new JSONObject(message.getParameters()));
            jsonObject.put("date" , message.getDate());
            return jsonObject;
        } catch (Exception e) {
            logger.e("Could not convert Message with id "
                    + message.getIdentifier() + " into a JSON Object:" + e.getMessage());
            return null;
        }
    }

}
