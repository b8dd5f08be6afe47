/*
 * Builds the POST request that uploads a list of user attributes. The constructor passes the list
 * and the sor name to getConfiguration. That method wraps the array from toJson(List) in an
 * envelope holding the SDK version, api key, bundle id, platform and device id read from
 * Configuration. toJson(List) in turn calls toJson(FAAttribute) for each entry.
 */
package com.dorbevex.android.internal.network;

import androidx.annotation.VisibleForTesting;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.attribute.FAAttribute;
import com.dorbevex.android.internal.utils.DateUtils;
import com.dorbevex.android.internal.utils.Ln;

import java.net.URL;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class HTTPAttribute extends HTTPMessage {

    private static final Ln logger = new Ln(HTTPAttribute.class);

    public HTTPAttribute(NorleNor.ApiMode apiContext, List<FAAttribute> attributes,
                         URL url, String sor) {
        super(HTTPMethod.POST, url, new HTTPHeader(apiContext), new HTTPBody(getConfiguration(attributes, sor)));
    }

    /**
     * A JSONException while filling the envelope is logged, and the partly filled object is still
     * returned, so the request goes out with whatever keys were written before the failure.
     */
    private static JSONObject getConfiguration(List<FAAttribute> attributes, String sorName) {
        JSONObject configuration = new JSONObject();
        // Built before the try block, so a failure on one attribute, already handled inside
        // toJson, cannot abort the envelope.
        JSONArray array = toJson(attributes);
        try {
            configuration.put(Constants.JSON_KEY_ATTRIBUTE_SORT, sorName);
            configuration.put(Constants.JSON_ATTRIBUTE_SDK_VERSION, NorleNor.getSDKVersion());
            configuration.put(Constants.JSON_ATTRIBUTE_API_KEY, Configuration.getDorbeVexId());
            configuration.put(Constants.JSON_ATTRIBUTE_PACKAGE_NAME, Configuration.getBundleId());
            configuration.put(Constants.JSON_ATTRIBUTE_SDK, Configuration.getSdkPlatform());
            configuration.put(Constants.JSON_ATTRIBUTE_DEVICE_ID, Configuration.getDeviceId());
            configuration.put(Constants.JSON_KEY_ATTRIBUTE, array);
            logger.d("User attributes to upload " + configuration.toString());
        } catch (JSONException e) {
            logger.e("Cannot of JSON Object for attributes request", e);
        }
        return configuration;
    }


    /**
     * An attribute whose conversion throws is skipped after its stack trace is printed, and the
     * loop goes on, so the array can be shorter than the input list; an empty list yields an empty
     * array.
     */
    private static JSONArray toJson(List<FAAttribute> attributes) {
        JSONArray array = new JSONArray();
        for (FAAttribute attribute : attributes) {
            try {
                array.put(toJson(attribute));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return array;
    }

    @VisibleForTesting
    public static JSONObject toJson(FAAttribute attribute) throws JSONException {
        JSONObject json = new JSONObject();
        json.put(Constants.JSON_ATTRIBUTE_CUSTOMER_ID, attribute.getCustomerId());
        json.put(Constants.JSON_ATTRIBUTE_CUSTOMER_ID_TYPE, attribute.getCustomerIdType());
        // For the value below: org.json's put removes a key when given a Java null, so
        // JSONObject.NULL is what keeps attribute_value present; a non-null value is sent in its
        // formatted form, not the raw value.
        json.put(Constants.JSON_ATTRIBUTE_KEY, attribute.getAttributeKey());
        // If there is no value of attribute we send the NULL value in JSON
        json.put(Constants.JSON_ATTRIBUTE_VALUE, attribute.getAttributeValue() == null ?
                JSONObject.NULL : attribute.getAttributeFormattedValue());
        // action_type is written only when the attribute reports one; otherwise the key is absent
        // rather than null.
        if (attribute.hasActionType()) {
            json.put(Constants.JSON_ATTRIBUTE_ACTION_TYPE, attribute.getActionType());
        }
        json.put(Constants.JSON_ATTRIBUTE_DATE, DateUtils.convertDateTimeToString(attribute.getAddedTime()));
        return json;
    }


}
