/*
 * Builds the GET request URL for a heap dump query: the query string identifies the app and
 * device, and the date of the last update is added when one is given.
 */
package com.dorbevex.android.internal.network;

import androidx.annotation.VisibleForTesting;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.utils.DateUtils;
import com.dorbevex.android.internal.utils.Ln;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

@VisibleForTesting
public class HTTPHeapDump extends HTTPMessage {

    private static final Ln mLogger = new Ln(HTTPHeapDump.class);

    public HTTPHeapDump(NorleNor.ApiMode apiContext, URL url, Date lastUpdated) {
        super(apiContext, HTTPMethod.GET, createURL(url, lastUpdated), null);
    }

    /**
     * With a null lastUpdated, or a date that formats to null, the date parameter is left out; a
     * malformed URL is logged and null is returned.
     */
    private static URL createURL(URL url, Date lastUpdated) {
        URL result = null;
        try {
            String urlString = url + "?" + Constants.FAID + "=" + Configuration.getDorbeVexId() + "&"
                    + Constants.JSON_SDK_PLATFORM + "=" + Configuration.getSdkPlatform() + "&"
                    + Constants.JSON_BUNDLE_ID + "=" + Configuration.getBundleId() + "&"
                    + Constants.JSON_DEVICE_ID + "=" + Configuration.getDeviceId();
            if (lastUpdated != null) {
                String date = DateUtils.convertDateTimeToString(lastUpdated);
                if (date != null) {
                    // A '+' in a query string decodes as a space, so it is sent as %2B; a
                    // formatted offset such as +02:00 arrives as %2B02:00. No other characters are
                    // encoded.
                    urlString += "&date="  + date.replace("+", "%2B");
                }
            }
            result = new URL(urlString);
        } catch (MalformedURLException e) {
            mLogger.e("Unable to build HeapDump url", e);
        }
        return result;
    }

}
