package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.List;

/** KEY_PRESS payload: the keys typed on one page, each with its time and flags. */
public class KeyEvents extends Payload {

    public enum KeyFlag {
        NONE
    }

    private final List<Object[]> keys = new ArrayList<>();

    public synchronized void record(String keyCode, String key, EnumSet<KeyFlag> flags) {
        keys.add(new Object[]{System.currentTimeMillis(), keyCode, key, flags});
    }

    @Override
    public synchronized void serializeToJsonWriter(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("k").beginArray();
        for (Object[] k : keys) {
            writer.beginObject();
            writer.name("t").value((Long) k[0]);
            writer.name("c").value((String) k[1]);
            writer.name("v").value((String) k[2]);
            writer.name("f").beginArray();
            if (k[3] != null) {
                for (Object f : (EnumSet<?>) k[3]) writer.value(((KeyFlag) f).name());
            }
            writer.endArray();
            writer.endObject();
        }
        writer.endArray();
        writer.endObject();
    }
}
