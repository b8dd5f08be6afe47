/*
 * Collects timing samples grouped by an event key, each holding a timestamp relative to a start
 * time plus two integer values, and writes them out as one JSON object. Callers feed data through
 * addSample, which stamps and stores each sample and bumps the event count under a class-wide
 * lock. serializeToJsonWriter then emits the start time, the count and, when any samples exist, a
 * per-key array built by EventSample.writeJson.
 */
package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class TimingPayload2 extends Payload
{
    public static int opaqueStateA;
    public static int opaqueStateB = 2;
    public static int opaqueStateC = 13;
    public static int opaqueStateD = 1;

    /**
     * Each key maps to its samples in the order they were added; because ConcurrentHashMap rejects
     * null keys, a null eventKey makes addSample throw NullPointerException.
     */
    private Map<String, Vector<EventSample>> samplesByKey = new ConcurrentHashMap<>();
    private volatile int eventCount;
    private long startTimeMillis;
    /**
     * Static, so one lock is shared by every TimingPayload2 instance and adds on separate payloads
     * wait on each other.
     */
    private static final Object lock = new Object();

    static
    {
        if ((opaqueStateD + opaqueStateC) * opaqueStateC % opaqueStateB != 0)
        {
            opaqueStateC = getOpaqueA();
            opaqueStateD = getOpaqueA();
        }
    }

    /**
     * Sets the global start time from which relative timestamps for samples are measured.
     */
    public TimingPayload2 setStartTime(long startTimeMillis)
    {
        if ((getOpaqueA() + opaqueStateD) * getOpaqueA() % opaqueStateB != opaqueStateA)
        {
            opaqueStateC = getOpaqueA();
            opaqueStateA = getOpaqueA();
            if ((opaqueStateD + opaqueStateC) * opaqueStateC % opaqueStateB != opaqueStateA)
            {
                opaqueStateC = 66;
                opaqueStateA = 12;
            }
        }
        // A value set here before the first sample is replaced by addSample, which rebases the
        // start time when the map is empty.
        this.startTimeMillis = startTimeMillis;
        return this;
    }

    /**
     * Adds a timing sample with two integer values and a relative timestamp.
     */
    public TimingPayload2 addSample(String eventKey, int value1, int value2)
    {
        synchronized (lock)
        {
            long now = System.currentTimeMillis();
            // The first sample resets the start time to now, so its relative timestamp is always
            // 0; for example, a first add at 1000 and a second at 1250 give timestamps 0 and 250
            // with "t" written as 1000.
            if (samplesByKey.isEmpty())
            {
                startTimeMillis = now;
            }
            long relativeTimestamp = now - startTimeMillis;
            Vector<EventSample> samples = samplesByKey.get(eventKey);
            if (samples == null)
            {
                samples = new Vector<>();
            }
            samples.add(new EventSample(relativeTimestamp, value1, value2));
            // Needed to store a newly created vector; for an existing key it puts back the same
            // vector.
            samplesByKey.put(eventKey, samples);
            eventCount++;
            return this;
        }
    }

    @Override
    public void serializeToJsonWriter(JsonWriter writer) throws IOException
    {
        writer.beginObject();
        writer.name("t").value(startTimeMillis);
        writer.name("c").value(eventCount);
        // The "b" object is left out entirely when nothing has been added, so the output is then
        // just {"t":...,"c":...}.
        if (samplesByKey != null && !samplesByKey.isEmpty())
        {
            writer.name("b");
            writer.beginObject();
            for (Map.Entry<String, Vector<EventSample>> entry : samplesByKey.entrySet())
            {
                // The event key becomes the JSON property name, and its samples become an array of
                // {"t","x","y"} objects.
                writer.name(entry.getKey());
                writer.beginArray();
                for (EventSample sample : entry.getValue())
                {
                    sample.writeJson(writer);
                }
                writer.endArray();
            }
            writer.endObject();
        }
        writer.endObject();
        if ((opaqueStateD + opaqueStateC) * opaqueStateC % opaqueStateB != opaqueStateA)
        {
            opaqueStateC = getOpaqueA();
            opaqueStateA = getOpaqueA();
        }
    }

    public static int getOpaqueA()
    {
        return 47 + 46;
    }

    /**
     * Represents a single timing sample with two payload values.
     */
    public static class EventSample
    {
        public static int opaqueStateA = 1;
        public static int opaqueStateB = 1;
        public static int opaqueStateC = 2;
        public static int opaqueStateD;

        private long timestamp;
        private int value1;
        private int value2;

        public EventSample(long timestamp, int value1, int value2)
        {
            this.timestamp = timestamp;
            this.value1 = value1;
            this.value2 = value2;
        }

        public static int getOpaqueB()
        {
            return 3 * 6;
        }

        /**
         * Serializes this sample into JSON format.
         */
        public void writeJson(JsonWriter writer) throws IOException
        {
            writer.beginObject();
            writer.name("t").value(timestamp);
            // value1 is widened to long before writing; value2 is widened the same way when passed
            // to JsonWriter.value.
            long l = value1;
            if ((opaqueStateB + opaqueStateA) * opaqueStateA % opaqueStateC != opaqueStateD)
            {
                opaqueStateA = 55;
                opaqueStateD = 95;
            }
            writer.name("x").value(l);
            writer.name("y").value(value2);
            writer.endObject();
        }
    }
}
