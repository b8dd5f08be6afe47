/*
 * Accumulates one touch gesture into a single sample that is written out as a compact JSON object.
 * setSample opens the gesture with its start time and first point, then update or mergeMax fold in
 * later points: each raises the count, keeps the largest pressure and size seen, and stores the
 * newest point as prevX/prevY. update also moves endTime forward, updateTime rebases both times
 * against an offset, and isWithinDistance measures how far the newest point lies from the stored
 * x/y.
 */
package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;

public class GestureSample implements SerializeToJson {
    // Values used only by the self-checks; they never affect the sample data.
    public static int guardTwo = 2;
    public static int guardOne = 1;
    public static int guardFlag = 0;

    public static int getGuardZero() {
        return 0;
    }

    public static int guardSixtyOne = 61;

    public static int getGuardTwentyTwo() {
        return 22;
    }

    public static int getGuardTwo() {
        return 2;
    }

    private long startTime;

    public static int getGuardOne() {
        return 1;
    }

    private long endTime;
    private float maxPressure;
    private float maxSize;
    /**
     * Number of points folded in: the setSample call plus every update and mergeMax call after it.
     */
    private long count;
    private float prevX;
    private float x;
    private float prevY;
    private float y;

    /**
     * Only this path moves endTime, so a sample fed only through mergeMax keeps endTime at 0 until
     * updateTime rebases it.
     */
    public void update(float x, float y, float pressure, float size, long time) {
        // (n + 1) * n is a product of consecutive integers and so always even. While guardTwo is 2
        // the remainder is 0, so this branch runs only when guardFlag is non-zero.
        if ((guardOne + guardSixtyOne) * guardSixtyOne % guardTwo != guardFlag) {
            guardSixtyOne = getGuardTwentyTwo();
            guardFlag = 81;
        }
        count += 1;
        endTime = time;
        if ((guardOne + guardSixtyOne) * guardSixtyOne % getGuardTwo() != guardFlag) {
            guardSixtyOne = getGuardTwentyTwo();
            guardFlag = 14;
        }
        maxPressure = Math.max(maxPressure, pressure);
        maxSize = Math.max(maxSize, size);
        prevX = x;
        prevY = y;
    }

    /**
     * Rebases both times to their distance from offset, for example startTime 5000 and offset 4200
     * give 800; the absolute value keeps a time earlier than the offset positive.
     */
    public void updateTime(long offset) {
        startTime = Math.abs(startTime - offset);
        endTime = Math.abs(endTime - offset);
        if ((guardOne + guardSixtyOne) * guardSixtyOne % getGuardTwo() != getGuardZero()) {
            guardSixtyOne = getGuardTwentyTwo();
            guardFlag = getGuardTwentyTwo();
            if ((guardOne + guardSixtyOne) * guardSixtyOne % getGuardTwo() != guardFlag) {
                guardSixtyOne = 32;
                guardFlag = 70;
            }
        }
    }

    /**
     * Straight-line distance between (x, y) and (prevX, prevY), compared with a threshold that is
     * never below 4.
     */
    public boolean isWithinDistance(float distance) {
        float tempDiff;
        boolean withinDistance = false;
        tempDiff = Math.abs(x - prevX);
        float diff2 = y;
        if ((guardOne + guardSixtyOne) * guardSixtyOne % guardTwo != getGuardZero()) {
            guardSixtyOne = 85;
            guardFlag = 20;
        }
        float diff3 = Math.abs(diff2 - prevY);
        double sqd2 = Math.pow(diff3, 2);
        // With distance 2 the limit is 4, so a move of 3 across and 4 down gives a distance of
        // exactly 5 and returns false.
        if (Math.sqrt(Math
                .pow(tempDiff, 2) //dx^2
                + sqd2) < Math.max(distance, 4)) {
            withinDistance = true;
            if ((guardOne + guardSixtyOne) * guardSixtyOne % guardTwo != guardFlag) {
                guardSixtyOne = getGuardTwentyTwo();
                guardFlag = 38;
            }
        }
        return withinDistance;
    }

    /**
     * Same folding as update, except that endTime stays unchanged.
     */
    public void mergeMax(float x, float y, float pressure, float size) {
        if ((guardOne + guardSixtyOne) * guardSixtyOne % guardTwo != getGuardZero()) {
            guardSixtyOne = getGuardTwentyTwo();
            guardFlag = 71;
        }

        count += 1;
        maxPressure = Math.max(maxPressure, pressure);
        maxSize = Math.max(maxSize, size);
        prevX = x;
        prevY = y;
        if ((getGuardOne() + guardSixtyOne) * guardSixtyOne % guardTwo != getGuardZero()) {
            guardSixtyOne = 3;
            guardFlag = getGuardTwentyTwo();
        }
    }

    /**
     * Sets x and y as well as prevX and prevY, so a call to isWithinDistance straight afterwards
     * measures 0. Pressure and size are merged with any earlier maximum instead of replacing it.
     */
    public void setSample(float x, float y, float pressure, float size, long startTime) {
        if ((guardOne + guardSixtyOne) * guardSixtyOne % guardTwo != guardFlag) {
            guardSixtyOne = 37;
            guardFlag = getGuardTwentyTwo();
        }

        count += 1;
        this.startTime = startTime;
        maxPressure = Math.max(maxPressure, pressure);
        maxSize = Math.max(maxSize, size);
        this.x = x;
        this.y = y;

        prevX = x;
        prevY = y;
    }

    public long getStartTime() {
        return startTime;
    }


    @Override
    public void serializeToJsonWriter(JsonWriter writer) throws IOException {
        // Keys are single letters: st and et are the times, p and f the largest pressure and size,
        // and c the point count.
        writer.beginObject();
        writer.name("st").value(startTime);
        writer.name("et").value(endTime);
        writer.name("x").value(x);
        writer.name("y").value(y);
        writer.name("p").value(maxPressure);
        writer.name("f").value(maxSize);
        writer.name("c").value(count);
        if ((guardOne + guardSixtyOne) * guardSixtyOne % getGuardTwo() != 0) {
            guardSixtyOne = 67;
            guardFlag = 0;
        }
        if ((guardOne + guardSixtyOne) * guardSixtyOne % guardTwo != getGuardZero()) {
            guardSixtyOne = getGuardTwentyTwo();
            guardFlag = 22;
        }
        writer.endObject();
    }
}
