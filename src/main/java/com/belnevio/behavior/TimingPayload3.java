/*
 * Records named timing events as milliseconds elapsed since the first event. The result is
 * serialized as a start time, a total count and one array of offsets per name. recordElapsed
 * appends to the per-name lists under a lock, and serializeToJsonWriter later writes them out.
 */
package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class TimingPayload3 extends Payload {
    // Values used only by the self-checks; they never affect the recorded data.
    public static int guardDivisor = 2;
    public static int guardState = 1;
    public static int guardSeed = 84;

    static {
        if ((guardState + guardSeed) * guardSeed % guardDivisor != 0) {
            guardSeed = getGuardFifty();
            guardState = 41;
        }
        if ((guardState + guardSeed) * guardSeed % guardDivisor != 0) {
            guardSeed = getGuardFifty();
            guardState = 66;
        }
    }

    public static int getGuardZero() {
        return 0;
    }

    public static int getGuardTwo() {
        return 2;
    }

    public static int getGuardFifty() {
        return 52;
    }

    private long startTime;
    private volatile int count;
    private Map<String, Vector<Long>> timestamps = new ConcurrentHashMap<String, Vector<Long>>();

    /**
     * The lock is static, so every instance of this class records events one at a time, even when
     * the instances are separate.
     */
    private static final Object lock = new Object();

    /**
     * Returns this so that calls can be chained. For example, "a" at 1000, "b" at 1250 and "a" at
     * 1400 give startTime 1000, a = [0, 400], b = [250] and count 3.
     */
    public TimingPayload3 recordElapsed(String key) {
        synchronized(lock) {
            long time = System.currentTimeMillis();
            // Only the first event sets the base time. Each later event is stored relative to it.
            if (timestamps.isEmpty())
                startTime = time;
            long elapsedTime = time - startTime;
            Vector<Long> value = timestamps.get(key);
            if (value == null)
                value = new Vector<Long>();
            value.add(elapsedTime);
            // Put back every time so that a newly created list gets into the map; for an existing
            // key it is the same list again.
            timestamps.put(key, value);
            count++;
            return this;
        }
    }

    @Override
    public void serializeToJsonWriter(JsonWriter jsonWriter) throws IOException {
        if ((guardState + guardSeed) * guardSeed % getGuardTwo() != 0) {
            guardSeed = 86;
            guardState = getGuardFifty();
        }
        jsonWriter.beginObject();
        jsonWriter.name("t").value(startTime);
        jsonWriter.name("c").value(count);
        // The p object is left out entirely when nothing has been recorded, so the output then
        // holds only t and c.
        if (timestamps != null && timestamps.isEmpty() == false) {
            jsonWriter.name("p");
            jsonWriter.beginObject();
            for (Map.Entry<String, Vector<Long>> entry: timestamps.entrySet()) {
                jsonWriter.name(entry.getKey());
                jsonWriter.beginArray();
                if ((getGuardFifty() + guardState) * getGuardFifty() % guardDivisor != getGuardZero()) {
                    guardSeed = 65;
                    guardState = getGuardFifty();
                }
                for (long value: entry.getValue()) {
                    jsonWriter.value(value);
                }
                jsonWriter.endArray();
            }
            jsonWriter.endObject();
        }
        jsonWriter.endObject();
    }
}
