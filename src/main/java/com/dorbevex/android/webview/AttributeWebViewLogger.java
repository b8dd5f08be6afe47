/*
 * Exposes user-attribute setters to JavaScript in a WebView through @JavascriptInterface methods.
 * Each method hands its arguments to NorleNor.UserAttributes, or to NorleNor.setUserId for the
 * user id. The gender setters are the only ones that change their input: they turn zero into a
 * cleared gender. The class keeps no fields, so calls do not depend on each other or on order.
 */
package com.dorbevex.android.webview;

import android.webkit.JavascriptInterface;

import com.norlenor.NorleNor;

import java.util.Date;

public class AttributeWebViewLogger {

    @JavascriptInterface
    public void __setBoolean(String key, boolean value) {
        NorleNor.UserAttributes.setBoolean(key, value);
    }

    /**
     * The long is read by java.util.Date as milliseconds since the epoch. For example, 86400000
     * becomes one day after the epoch start.
     */
    @JavascriptInterface
    public void __setDate(String key, long value) {
        NorleNor.UserAttributes.setDate(key, new Date(value));
    }

    @JavascriptInterface
    public void __setDateOfBirth(long date) {
        NorleNor.UserAttributes.setDateOfBirth(new Date(date));
    }

    @JavascriptInterface
    public void __setDateTime(String key, long value) {
        NorleNor.UserAttributes.setDateTime(key, new Date(value));
    }

    /**
     * The six __setNumber overloads take int, Integer, long, Long, double and Double. Each one
     * forwards to the NorleNor overload for its own parameter type.
     */
    @JavascriptInterface
    public void __setNumber(String key, int value) {
        NorleNor.UserAttributes.setNumber(key, value);
    }

    @JavascriptInterface
    public void __setNumber(String key, Integer value) {
        NorleNor.UserAttributes.setNumber(key, value);
    }

    @JavascriptInterface
    public void __setNumber(String key, Double value) {
        NorleNor.UserAttributes.setNumber(key, value);
    }

    @JavascriptInterface
    public void __setNumber(String key, Long value) {
        NorleNor.UserAttributes.setNumber(key, value);
    }

    @JavascriptInterface
    public void __setNumber(String key, long value) {
        NorleNor.UserAttributes.setNumber(key, value);
    }

    @JavascriptInterface
    public void __setNumber(String key, double value) {
        NorleNor.UserAttributes.setNumber(key, value);
    }

    /**
     * addToSet and removeFromSet change the set stored under key one value at a time. clearSet
     * empties that set, while clear removes the attribute under key.
     */
    @JavascriptInterface
    public void addToSet(String key, String value) {
        NorleNor.UserAttributes.addToSet(key, value);
    }

    @JavascriptInterface
    public void clear(String key) {
        NorleNor.UserAttributes.clear(key);
    }

    @JavascriptInterface
    public void clearSet(String key) {
        NorleNor.UserAttributes.clearSet(key);
    }

    @JavascriptInterface
    public void removeFromSet(String key, String value) {
        NorleNor.UserAttributes.removeFromSet(key, value);
    }

    @JavascriptInterface
    public void setCity(String city) {
        NorleNor.UserAttributes.setCity(city);
    }

    @JavascriptInterface
    public void setCountry(String country) {
        NorleNor.UserAttributes.setCountry(country);
    }

    @JavascriptInterface
    public void setEmail(String email) {
        NorleNor.UserAttributes.setEmail(email);
    }

    @JavascriptInterface
    public void setFirstName(String firstName) {
        NorleNor.UserAttributes.setFirstName(firstName);
    }

    /**
     * Zero means no gender: 0 is turned into a null gender. Any other value, null included, is
     * forwarded unchanged. For example, 2 calls setGender(2) and 0 calls setGender(null).
     */
    @JavascriptInterface
    public void setGender(Integer gender) {
        if (gender != null && gender == 0) {
            // The cast to Integer picks the boxed setGender overload, so passing null compiles
            // without ambiguity.
            NorleNor.UserAttributes.setGender((Integer)null);
        } else {
            NorleNor.UserAttributes.setGender(gender);
        }
    }

    /**
     * This is the primitive twin of the boxed setter and follows the same zero-to-null rule, since
     * a primitive can never itself be null.
     */
    @JavascriptInterface
    public void setGender(int gender) {
        if (gender == 0) {
            NorleNor.UserAttributes.setGender((Integer)null);
        } else {
            NorleNor.UserAttributes.setGender(gender);
        }
    }

    @JavascriptInterface
    public void setLastName(String lastName) {
        NorleNor.UserAttributes.setLastName(lastName);
    }

    @JavascriptInterface
    public void setProfilePictureUrl(String profilePictureUrl) {
        NorleNor.UserAttributes.setProfilePictureUrl(profilePictureUrl);
    }

    @JavascriptInterface
    public void setRegion(String region) {
        NorleNor.UserAttributes.setRegion(region);
    }

    @JavascriptInterface
    public void setString(String key, String value) {
        NorleNor.UserAttributes.setString(key, value);
    }

    /**
     * The user id is set on NorleNor itself rather than on UserAttributes.
     */
    @JavascriptInterface
    public void setUserId(String userId) {
        NorleNor.setUserId(userId);
    }
}
