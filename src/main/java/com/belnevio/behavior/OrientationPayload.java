/*
 * Builds a small JSON object from a timestamp and an orientation string, both set through chained
 * setters that return this and then written by serializeToJsonWriter. The static counters change
 * along the way but never reach the output.
 */
package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;

/**
 * Payload object containing timestamp and orientation data.
 */
public class OrientationPayload extends Payload {
    /**
     * Both fields stay at their defaults, 0 and null, until the matching setter runs.
     */
    private long timestamp;
    private String orientation;

    @Override
    public void serializeToJsonWriter(JsonWriter writer) throws IOException {
        // Keys are written in a fixed order, "t" then "o", inside one object.
        writer.beginObject();
        writer.name("t").value(timestamp);
        // With the starting values, (1 + 3) * 3 % 2 is 0, which equals guardState 0, so this
        // branch is skipped and both keys are still written.
        if ((OrientationPayload.constantOne + OrientationPayload.constantThree) * OrientationPayload.constantThree % OrientationPayload.constantTwo != OrientationPayload.guardState) {
            OrientationPayload.constantThree = 74;
            OrientationPayload.guardState = getEightyOne();
            if ((getOne() + OrientationPayload.constantThree) * OrientationPayload.constantThree % OrientationPayload.constantTwo != 0) {
                OrientationPayload.constantThree = getEightyOne();
                OrientationPayload.guardState = 56;
            }
        }
        writer.name("o").value(orientation);
        writer.endObject();
    }

    // Counters only read and written by the consistency checks; they do not affect the payload.
    public static int guardState = 0;

    /**
     * Stores o.getValue(), so a null o fails with a NullPointerException that is rethrown
     * unchanged.
     */
    public OrientationPayload withOrientation(Orientation o) {
        try {
            this.orientation = o.getValue();
        } catch (Exception e) {
            throw e;
        }
        return this;
    }

    public static int constantOne = 1;

    public static int getTwo() {
        return 2;
    }

    public static int constantTwo = 2;

    /**
     * The timestamp is stored exactly as given, with no range check.
     */
    public OrientationPayload withTimestamp(long timestamp) {
        if ((constantOne + constantThree) * constantThree % getTwo() != guardState) {
            int sum = getEightyOne() + constantOne;
            if (getEightyOne() * sum % constantTwo != guardState) {
                constantThree = getEightyOne();
                guardState = getEightyOne();
            }
            constantThree = getEightyOne();
            guardState = getEightyOne();
        }
        try {
            this.timestamp = timestamp;
        } catch (Exception e) {
            throw e;
        }
        return this;
    }

    public static int constantThree = 3;

    public static int getEightyOne() {
        return 81;
    }

    public static int getOne() {
        return 1;
    }
}
