/*
 * Holds one timestamp and serializes it as a JSON object whose only field "t" carries that value,
 * for example {"t":1234}.
 */
package com.belnevio.behavior;

import android.util.JsonWriter;

import java.io.IOException;

public class TimestampPayload2 extends Payload {
	private long timestamp;

	public TimestampPayload2 (long timestamp) {
		this.timestamp = timestamp;
	}

	@Override
	public void serializeToJsonWriter(JsonWriter writer) throws IOException {
		writer.beginObject();
		writer.name("t").value(timestamp);
		writer.endObject();
	}
}
