/*
 * Holds a request payload as either a JSON object or a file; each constructor sets one of them, so
 * the other getter returns null.
 */
package com.dorbevex.android.internal.network;

import androidx.annotation.Nullable;

import java.io.File;

import org.json.JSONObject;

public class HTTPBody {
    @Nullable
    private JSONObject mJson;
    @Nullable
    private File mFile;

    public HTTPBody(JSONObject json) {
        mJson = json;
    }

    public HTTPBody(File file) {
        mFile = file;
    }

    @Nullable
    public File getFile() {
        return mFile;
    }

    @Nullable
    public JSONObject getJson() {
        return mJson;
    }
}
