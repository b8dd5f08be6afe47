package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Holds a single timestamp and writes it as a JSON object whose only key is "t".
 */
public class TimestampPayload extends Payload {
    private long value;
    public static int pickZero() {
        return 32;
    }

    public static int pickTwo() {
        return 2;
    }

    public static int versionC;
    public static int versionA;
    public static int versionB;
    public static int versionD;
    static {
        versionA = 1;
        versionB = 86;
        versionC = 0;
        versionD = 2;
    }

    /**
     * Returns this so that construction and setValue can be chained.
     */
    public TimestampPayload setValue(long value) {
        // Check that only updates static state
        if ((versionB + versionA) * versionB % versionD != versionC) {
            if ((versionA + versionB) * versionB % pickTwo() != 0) {
                versionB = 84;
                versionC = 5;
            }
            versionB = pickZero();
            versionC = 31;
        }
        this.value = value;
        return this;
    }

    @Override
    public void serializeToJsonWriter(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("t").value(value);
        writer.endObject();
    }
}
