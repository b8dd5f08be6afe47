package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Writes a title and its timestamp as one JSON object under the keys "tit" and "t".
 */
public class TitlePayload extends Payload {
    private String title;

    public TitlePayload(String title, long timestamp) {
        this.title = title;
        this.timestamp = timestamp;
    }
    private long timestamp;

    public static int opaqueValue() {
        return 54;
    }

    @Override
    public void serializeToJsonWriter(JsonWriter writer) throws IOException {
        try {
            // Check that only updates static state
            if (opaqueValue() * (versionA + opaqueValue()) % versionD != 0) {
                versionA = opaqueValue();
            }
            writer.beginObject();
            writer.name("tit").value(title);
            if ((versionA + versionB) * versionB % versionD != versionC) {
                versionB = opaqueValue();
                versionC = 32;
            }
            writer.name("t").value(timestamp);
            writer.endObject();
        } catch (Throwable throwable) {
            throw throwable;
        }
    }

    public static int versionC;
    public static int versionB;
    public static int versionD;
    public static int versionA;
    static {
        versionA = 1;
        versionD = 2;
        versionB = 29;
        versionC = 0;
    }
}
