/*
 * Holds the outcome of a request: an HTTP status code and an untyped result. The JSON and File
 * subclasses cast that result back to its type. The no-argument constructor records
 * STATUS_CODE_INTERNAL_PHONE_PROBLEM with no result, which HttpRequester uses when no status was
 * obtained.
 */
package com.dorbevex.android.internal.network;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import org.json.JSONObject;

@VisibleForTesting
public class HTTPResponse {

    /**
     * Negative, so it cannot clash with a real HTTP status; HttpRequester.send treats it as a
     * failure to retry.
     */
    public static final int STATUS_CODE_INTERNAL_PHONE_PROBLEM = -1;

    private int statusCode;
    private Object response;

    public HTTPResponse() {
        this.statusCode = STATUS_CODE_INTERNAL_PHONE_PROBLEM;
        this.response = null;
    }

    public HTTPResponse(int status, Object object) {
        this.statusCode = status;
        this.response = object;
    }

    @VisibleForTesting
    public static class JSON extends HTTPResponse {

        @VisibleForTesting
        public JSON(int status, JSONObject object) {
            super(status, object);
        }

        public JSONObject getResult() {
            // The cast also succeeds on a null result, which is what error statuses carry.
            return (JSONObject) super.response;
        }
    }

    public static class File extends HTTPResponse {

        public File(int status, java.io.File object) {
            super(status, object);
        }

        public java.io.File getResult() {
            return (java.io.File) super.response;
        }
    }


    @Nullable
    public Object getResponse() {
        return response;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
