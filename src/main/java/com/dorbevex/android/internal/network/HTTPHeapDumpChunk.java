package com.dorbevex.android.internal.network;

import com.norlenor.NorleNor;
import com.dorbevex.android.internal.Configuration;
import com.dorbevex.android.internal.utils.DateUtils;
import com.dorbevex.android.internal.utils.Ln;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Date;

/**
 * PUT of one heap dump chunk file, named with its dump date and checksum in the query string.
 */
public class HTTPHeapDumpChunk extends HTTPMessage {

    private static final Ln mLogger = new Ln(HTTPHeapDumpChunk.class);

    public HTTPHeapDumpChunk(NorleNor.ApiMode apiContext, URL url, Date heapDumpDate, String md5Token, File file) {
        super(apiContext, HTTPMethod.PUT, createURL(url, heapDumpDate, md5Token, file), new HTTPBody(file));
    }

    private static URL createURL(URL url, Date heapDumpDate, String md5Token, File file) {
        URL result = null;
        try {
            String urlString = url + "?" + Constants.FAID + "=" + Configuration.getDorbeVexId() + "&"
                    + Constants.JSON_SDK_PLATFORM + "=" + Configuration.getSdkPlatform() + "&"
                    + Constants.JSON_BUNDLE_ID + "=" + Configuration.getBundleId() + "&"
                    + Constants.JSON_DEVICE_ID + "=" + Configuration.getDeviceId() + "&"
                    + "date=" + DateUtils.convertDateTimeToString(heapDumpDate).replace("+", "%2B") + "&"
                    + "token=" + md5Token + "&"
                    + "chunk=" + file.getName();
            result = new URL(urlString);
        } catch (MalformedURLException e) {
            mLogger.e("Unable to build HeapDumpChunk url", e);
        }
        return result;
    }
}
