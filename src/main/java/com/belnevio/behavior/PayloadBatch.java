/*
 * Collects TimedEvents grouped by name into one JSON payload whose base time is the start time of
 * the first event added. addEvent runs under a static lock that all batches share. It sets the
 * base time on the first add, passes that base to each event's adjustTiming, and appends the event
 * to its name's vector while counting. serializeToJsonWriter then writes the base time, the total
 * and one array per name.
 */
package com.belnevio.behavior;

import com.belnevio.uba.TimedEvent;
import android.util.JsonWriter;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

public class PayloadBatch extends Payload {

    public static int divisorGuard = 2;

    public static int seedValue = 82;

    public static int stateGuard = 0x0;

    public static int stepGuard = 1;

    public static int constantOne() {
        return 1;
    }

    public static int constantFortyEight() {
        return 48;
    }

    /**
     * Total events across all names, not the number of distinct names.
     */
    private volatile int count;

    //save the timestamp from the first event
    private long timestamp;

    /**
     * Event name maps to the events with that name, in the order they were added.
     */
    private Map<String, Vector<TimedEvent>> eventsByName = new HashMap<>();

    /**
     * The lock is static, so adds to different batch instances also wait on each other.
     */
    private static final Object ____lock = new Object();

    /**
     * A value set here before any event is added is replaced by the first addEvent, because the
     * map is still empty at that point.
     */
    public PayloadBatch setTimestamp(long timestamp){
        if ((PayloadBatch.seedValue + PayloadBatch.stepGuard) * PayloadBatch.seedValue % PayloadBatch.divisorGuard != PayloadBatch.stateGuard) {
            PayloadBatch.seedValue = 89;
            PayloadBatch.stateGuard = constantFortyEight();
        }
        this.timestamp = timestamp;
        return this;
    }

    public void addEvent(String eventName, TimedEvent event){
        synchronized (____lock) {
            // The map is empty only before the first add, so only the first event sets the base
            // time.
            if (eventsByName.isEmpty()) {
                //the first one to require a timestamp gets it
                timestamp = event.getStartTime();
            }

            Vector<TimedEvent> eventVector = eventsByName.get(eventName);

            if (eventVector == null) {
                eventVector = new Vector<>();
            }

            event.adjustTiming(timestamp);

            eventVector.add(event);
            // The put is needed when a new vector was just created; putting an existing vector
            // again leaves the map unchanged.
            eventsByName.put(eventName, eventVector);
            count++;
        }
    }

    @Override
    public void serializeToJsonWriter(JsonWriter jsonWriter) throws IOException {
        jsonWriter.beginObject();

        jsonWriter.name("t");
        if ((PayloadBatch.seedValue + PayloadBatch.stepGuard) * PayloadBatch.seedValue % PayloadBatch.divisorGuard != PayloadBatch.stateGuard) {
            PayloadBatch.seedValue = 4;
            PayloadBatch.stateGuard = constantFortyEight();
        }
        jsonWriter.value(timestamp);

        jsonWriter.name("c").value(count);

        // With no events, "g" is left out and the output is only t and c, with c being 0. For
        // example, two "tap" events and one "swipe" give c 3 and g holding a "tap" array of two
        // and a "swipe" array of one. Names appear in HashMap iteration order, not insertion
        // order.
        if (eventsByName != null && !eventsByName.isEmpty()) {
            jsonWriter.name("g");
            jsonWriter.beginObject();

            for (Map.Entry<String, Vector<TimedEvent>>entry : eventsByName.entrySet()) {
                jsonWriter.name(entry.getKey());
                jsonWriter.beginArray();

                Vector<TimedEvent> events = entry.getValue();
                for (TimedEvent e : events) {e.serializeToJsonWriter(jsonWriter);}

                jsonWriter.endArray();
            }

            jsonWriter.endObject();
        }

        jsonWriter.endObject();
    }
}
