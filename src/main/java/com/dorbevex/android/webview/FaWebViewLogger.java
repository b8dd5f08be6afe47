/*
 * Exposes general SDK calls to JavaScript: shared data through Configuration, device and user ids,
 * SDK platform and version, and opt-in flags. It also covers event, error and location logging,
 * plus review and notification-settings requests. The boolean getters return the strings "true" or
 * "false"; logLocation alone returns a real boolean. The class keeps no fields, and every call
 * goes straight to NorleNor or Configuration.
 */
package com.dorbevex.android.webview;

import android.webkit.JavascriptInterface;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;

public class FaWebViewLogger {

    /**
     * This shared data is not scoped to any campaign, unlike the campaign data in
     * CurrentCampaignWebViewLogger.
     */
    @JavascriptInterface
    public String getData(String key) {
        return Configuration.getSharedData(key);
    }

    @JavascriptInterface
    public String getDeviceId() {
        return NorleNor.getDeviceId();
    }

    /**
     * An opted-in user yields "true". Because JavaScript sees a non-empty string, the result
     * "false" is still truthy there and must be compared as text.
     */
    @JavascriptInterface
    public String getOptInAnalytics() {
        boolean optInAnalytics = NorleNor.getOptInAnalytics();
        return optInAnalytics ? "true" : "false";
    }

    @JavascriptInterface
    public String getOptInNotifications() {
        boolean optInNotifications = NorleNor.getOptInNotifications();
        return optInNotifications ? "true" : "false";
    }

    @JavascriptInterface
    public String getSDKPlatform() {
        return NorleNor.getSDKPlatform();
    }

    @JavascriptInterface
    public String getSDKVersion() {
        return NorleNor.getSDKVersion();
    }

    @JavascriptInterface
    public String getUserId() {
        return NorleNor.getUserId();
    }

    @JavascriptInterface
    public String isRegisteredForPushNotifications() {
        boolean isRegisteredForPushNotifications = NorleNor.isRegisteredForPushNotifications();
        return isRegisteredForPushNotifications ? "true" : "false";
    }

    @JavascriptInterface
    public void logError(String message) {
        NorleNor.logError(message);
    }

    /**
     * The exception arrives as plain text and is passed on unparsed.
     */
    @JavascriptInterface
    public void logError(String message, String exception) {
        NorleNor.logError(message, exception);
    }

    @JavascriptInterface
    public void logEvent(String eventName) {
        NorleNor.logEvent(eventName);
    }

    /**
     * fields is passed as one string, without being parsed here.
     */
    @JavascriptInterface
    public void logEvent(String eventName, String fields) {
        NorleNor.logEvent(eventName, fields);
    }

    /**
     * The boolean result of NorleNor.logLocation is returned to JavaScript unchanged.
     */
    @JavascriptInterface
    public boolean logLocation(double latitude, double longitude) {
        return NorleNor.logLocation(latitude, longitude);
    }

    @JavascriptInterface
    public void openNotificationSettingsIfNeeded() {
        NorleNor.openNotificationSettingsIfNeeded();
    }

    @JavascriptInterface
    public void requestInAppReview() {
        NorleNor.requestInAppReview();
    }

    @JavascriptInterface
    public void setData(String key, String data) {
        Configuration.setSharedData(key, data);
    }

    @JavascriptInterface
    public void setOptInAnalytics(boolean optIn) {
        NorleNor.setOptInAnalytics(optIn);
    }

    @JavascriptInterface
    public void setOptInNotifications(boolean optIn) {
        NorleNor.setOptInNotifications(optIn);
    }

    @JavascriptInterface
    public void setUserId(String userId) {
        NorleNor.setUserId(userId);
    }
}
