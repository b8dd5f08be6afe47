/*
 * Builds the POST request that registers a device token; HTTPDevice itself only groups Register
 * and has a private constructor, so it cannot be instantiated.
 */
package com.dorbevex.android.internal.network;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.utils.Ln;

import java.net.URL;

import org.json.JSONObject;

class HTTPDevice {
    private HTTPDevice() {
    }

    public static class Register extends HTTPMessage {

        private final static Ln logger = new Ln(Register.class);

        public Register(NorleNor.ApiMode apiContext, String deviceToken, URL url) {
            super(HTTPMethod.POST, url, new HTTPHeader(apiContext), new HTTPBody(createContent(deviceToken)));
        }

        /**
         * Produces {user_test_device: {token: <deviceToken>, dvId: <device id>}}. The outer put
         * runs last, so any exception while building the inner object leaves content empty; the
         * exception is logged rather than thrown.
         */
        private static JSONObject createContent(String deviceToken) {
            JSONObject content = new JSONObject();

            try {
                JSONObject testUser = new JSONObject();

                testUser.put(Constants.REGISTRATION_DEVICE_TOKEN, deviceToken);
                testUser.put(Constants.REGISTRATION_DEVICE_ID, Configuration.getDeviceId());
                content.put(Constants.REGISTRATION_TEST_USER, testUser);
            } catch (Exception e) {
                String error = "Problem in creating JSON content for registering device";
                logger.e(error, e);
            }

            return content;
        }
    }
}
