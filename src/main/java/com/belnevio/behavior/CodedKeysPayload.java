package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;
import java.util.List;

/** KEYBOARD_TYPE payload: the enabled input methods and the default one. */
public class CodedKeysPayload extends Payload {
    private List<String> keys;
    private String code;

    public CodedKeysPayload setKeys(List<String> keys) {
        this.keys = keys;
        return this;
    }

    public CodedKeysPayload setCode(String code) {
        this.code = code;
        return this;
    }

    @Override
    public void serializeToJsonWriter(JsonWriter writer) throws IOException {
        writer.beginObject();
        writer.name("k").beginArray();
        if (keys != null) for (String k : keys) writer.value(k);
        writer.endArray();
        writer.name("c").value(code);
        writer.endObject();
    }
}
