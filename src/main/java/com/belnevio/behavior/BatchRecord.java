package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.List;

/** One upload of behaviour events, tagged with the persistent uba id and the send time. */
public class BatchRecord {
    private List<EventRecord> payloads;
    private String utok;
    private long timestamp;

    public BatchRecord setPayloads(List<EventRecord> payloads) {
        this.payloads = payloads;
        return this;
    }

    public BatchRecord setUtok(String utok) {
        this.utok = utok;
        return this;
    }

    public BatchRecord setTimestamp(long timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public void writeJson(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("utok").value(utok);
        writer.name("ts").value(timestamp);
        writer.name("payloads").beginArray();
        if (payloads != null) for (EventRecord e : payloads) e.serializeToJsonWriter(writer);
        writer.endArray();
        writer.endObject();
    }
}
