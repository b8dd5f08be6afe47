/*
 * Summarizes one traced sequence of points (coordinates plus p and f readings) and writes the
 * summary as a compact JSON object. Calls go start, then any number of addPoint, then finish.
 * Averages, end point, straight distance and bounding box are computed only in finish, so
 * serializing earlier writes start-time averages and default values for those fields. adjustTiming
 * rebases both timestamps against a given base time.
 */
package com.belnevio.uba;

import android.util.JsonWriter;

import java.io.IOException;

import com.belnevio.behavior.*;

public class TimedEvent implements SerializeToJson {

    private long pointCount;
    private float minP, maxP, avgP, sumP;
    private float minF, maxF, avgF, sumF;
    private float minX, minY, maxX, maxY;
    private float minDist, maxDist, avgDist;
    private float lastX, lastY, startX, endX, startY, endY;
    private float straightDistance, pathLength;
    private long startTime, endTime;
    /**
     * Filled only by finish, from the min and max extents of all points seen.
     */
    private float[] boundingBox = new float[4]; // left, top, right, bottom

    /**
     * Adds the segment length from the previous point to pathLength and widens the ranges;
     * averages are left to finish, which derives them from the running sums.
     */
    public void addPoint(float x, float y, float p,  float f ) {
        pointCount += 1;

        minP = Math.min(minP, p);
        maxP = Math.max(maxP, p);
        sumP += p;

        minF = Math.min(minF, f);
        maxF = Math.max(maxF, f);
        sumF += f;

        // Euclidean distance between consecutive points, e.g. from (0,0) to (3,4) gives 5.
        double dist = Math.sqrt(Math.pow(Math.abs(x - lastX), 2) + Math.pow(Math.abs(y - lastY), 2));
        pathLength = (float) (pathLength + dist);

        minDist = (float) Math.min(minDist, dist);
        maxDist = (float) Math.max(maxDist, dist);

        minX = Math.min(minX, x);
        minY = Math.min(minY, y);

        maxX = Math.max(maxX, x);
        maxY = Math.max(maxY, y);

        lastX = x;
        lastY = y;

    }

    /**
     * Seeds minima and maxima with the first point so later Math.min and Math.max compare against
     * real values; minDist starts at Float.MAX_VALUE and maxDist at -1 so the first segment
     * replaces both.
     */
    public void start(float x, float y, float p,  float f, long t) {
        pointCount += 1;
        startTime = t;
        minP = maxP = avgP = p;
        sumP += p;
        minF = maxF = avgF = f;
        sumF += f;


        minDist = Float.MAX_VALUE;
        maxDist = -1;
        minX = maxX = startX = x;
        minY = maxY = startY = y;

        // Without this the first segment would be measured from a previous position instead of the
        // start point.
        lastX = startX;
        lastY = startY;
    }

    public void finish(float x, float y, float p,  float f, long t) {
        pointCount += 1;
        endTime = t;

        minP = Math.min(minP, p);
        maxP = Math.max(maxP, p);
        sumP += p;
        avgP = (sumP / pointCount);

        minF = Math.min(minF, f);
        maxF = Math.max(maxF, f);
        sumF += f;
        avgF = (sumF / pointCount);

        double dist = Math.sqrt(Math.pow(Math.abs(x - lastX), 2) + Math.pow(Math.abs(y - lastY), 2));
        pathLength = (float) (pathLength + dist);
        minDist = (float) Math.min(minDist, dist);
        maxDist = (float) Math.max(maxDist, dist);
        // There is one segment fewer than points. Example: start (0,0), addPoint (3,4), finish
        // (6,8) gives pointCount 3, pathLength 10, avgDist 10/2 = 5 and straightDistance 10.
        avgDist = pathLength / (pointCount - 1);

        endX = x;
        endY = y;
        straightDistance = (float) Math.sqrt(Math.pow(Math.abs(startX - endX), 2) + Math.pow(Math.abs(startY - endY), 2));

        minX = Math.min(minX, endX);
        minY = Math.min(minY, endY);

        maxX = Math.max(maxX, endX);
        maxY = Math.max(maxY, endY);

        boundingBox[0] = minX;
        boundingBox[1] = minY;
        boundingBox[2] = maxX;
        boundingBox[3] = maxY;
    }

    public long getStartTime() { return startTime; }

    // Makes start and end times relative to the given base time
    public void adjustTiming(long newBootTime) {
        // Math.abs keeps the result non-negative even when the base time is later than the event
        // time.
        startTime = Math.abs(startTime - newBootTime);
        endTime = Math.abs(endTime - newBootTime);
    }

    public boolean isLongerThan(float dist) {
        // The threshold is never below 4, so a smaller or negative request still needs a path
        // length of at least 4.
        dist = Math.max(dist, 4.0f);
        return pathLength >= dist;
    }

    @Override
    public void serializeToJsonWriter(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("st").value(startTime);
        writer.name("et").value(endTime);
        writer.name("sx").value(startX);
        writer.name("sy").value(startY);
        writer.name("ex").value(endX);
        writer.name("ey").value(endY);
        writer.name("bb");
        writer.beginArray();
        writer.value(boundingBox[0]);
        writer.value(boundingBox[1]);
        writer.value(boundingBox[2]);
        writer.value(boundingBox[3]);
        writer.endArray();
        writer.name("mnp").value(minP);
        writer.name("mxp").value(maxP);
        writer.name("ap").value(avgP);
        writer.name("mnf").value(minF);
        writer.name("mxf").value(maxF);
        writer.name("af").value(avgF);
        writer.name("mn").value(minDist);
        writer.name("mx").value(maxDist);
        writer.name("a").value(avgDist);
        writer.name("fd").value(pathLength);
        writer.name("sd").value(straightDistance);
        writer.name("c").value(pointCount);
        writer.endObject();
    }
}
