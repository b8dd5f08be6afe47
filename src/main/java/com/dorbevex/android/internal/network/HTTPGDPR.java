/*
 * Builds the POST request for a GDPR data access or deletion request. createUrl picks the access
 * or forget endpoint from the request type and appends the token as a query parameter.
 * getConfiguration fills the body with identifiers from Configuration, plus the user id and date
 * from the GDPR object.
 */
package com.dorbevex.android.internal.network;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.GDPR;
import com.dorbevex.android.internal.utils.Ln;

import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

class HTTPGDPR extends HTTPMessage {

    private final static Ln logger = new Ln(HTTPGDPR.class);

    public HTTPGDPR(NorleNor.ApiMode apiContext, GDPR gdpr, URL urlAccess, URL urlForget) {
        super(HTTPMethod.POST, createUrl(gdpr, urlAccess, urlForget), new HTTPHeader(apiContext), new HTTPBody(getConfiguration(gdpr)));
    }

    /**
     * Any type other than ACCESS_DATA or DELETE_DATA, or a malformed URL, yields null. A null
     * getTypeOfRequests() throws NullPointerException, because equals is called on it. With
     * urlAccess as the base and the token abc, the result is <urlAccess>?token=abc.
     */
    private static URL createUrl(GDPR gdpr, URL urlAccess, URL urlForget) {
        URL url = null;
        try{
            if(gdpr.getTypeOfRequests().equals(GDPR.TYPE.ACCESS_DATA)) {
                url = new URL(urlAccess +"?"+ Constants.GDPR.URL.TOKEN+"="+gdpr.getToken());
            }
            else if(gdpr.getTypeOfRequests().equals(GDPR.TYPE.DELETE_DATA)) {
                url = new URL(urlForget+"?"+Constants.GDPR.URL.TOKEN+"="+gdpr.getToken());
            }
            else {
                url = null;
            }
        } catch (MalformedURLException e) {
            url = null;
            e.printStackTrace();
        }
        return url;
    }

    /**
     * A JSONException stops filling at the failing key; it is logged and the partial object is
     * returned.
     */
    private static JSONObject getConfiguration(GDPR gdpr) {

        JSONObject configuration = new JSONObject();
        try {
            configuration.put(Constants.JSON_FAID, Configuration.getDorbeVexId());
            configuration.put(Constants.JSON_DEVICE_ID, Configuration.getDeviceId());
            configuration.put(Constants.JSON_SDK_PLATFORM, Configuration.getSdkPlatform());
            configuration.put(Constants.GDPR.JSON.USER_ID, gdpr.getUserId());
            configuration.put(Constants.JSON_SDK_VERSION, NorleNor.getSDKVersion());
            configuration.put(Constants.GDPR.JSON.REQUEST_DATE, gdpr.getDate());
            configuration.put(Constants.JSON_LOG_PACKAGE_NAME, Configuration.getBundleId());

        } catch (JSONException e) {
            logger.e("Problem with creating the body request.", e);
        }
        return configuration;

    }

}
