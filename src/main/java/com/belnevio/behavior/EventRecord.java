package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;

/** One behaviour event of a batch: time, sessions, type, page id and payload. */
public class EventRecord implements SerializeToJson {
    private long ts;
    private String sid;
    private String bsid;
    private EventType2 type;
    private long pid;
    private Payload pay;
    private boolean u;

    public long getTs() {
        return ts;
    }

    public Payload getPay() {
        return pay;
    }

    public EventRecord setTs(long ts) {
        this.ts = ts;
        return this;
    }

    public EventRecord setSid(String sid) {
        this.sid = sid;
        return this;
    }

    public EventRecord setBsid(String bsid) {
        this.bsid = bsid;
        return this;
    }

    public EventRecord setType(EventType2 type) {
        this.type = type;
        return this;
    }

    public EventRecord setPid(long pid) {
        this.pid = pid;
        return this;
    }

    public EventRecord setPay(Payload pay) {
        this.pay = pay;
        return this;
    }

    /** Marks a record made by Uba.logEvent. */
    public EventRecord setU(boolean u) {
        this.u = u;
        return this;
    }

    @Override
    public void serializeToJsonWriter(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("ts").value(ts);
        writer.name("sid").value(sid);
        writer.name("bsid").value(bsid);
        writer.name("type").value(type == null ? null : type.code);
        writer.name("pid").value(pid);
        if (pay != null) {
            writer.name("pay");
            pay.serializeToJsonWriter(writer);
        }
        if (u) writer.name("u").value(true);
        writer.endObject();
    }
}
