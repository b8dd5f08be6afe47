/*
 * Converts a JSON object to a PushAdvantage and back through Moshi, handling only the "message"
 * name. The Message delegate is built once in the constructor and serves both fromJson and toJson.
 * Any other name in the input is skipped along with its value.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class PushAdvantageJsonAdapter(moshi: Moshi) : JsonAdapter<PushAdvantage>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "message"
    )

    private val nullableMessageAdapter: JsonAdapter<Message?> =
        moshi.adapter(Message::class.java, emptySet(), "message")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): PushAdvantage {
        // Stays null when "message" is absent; if it appears more than once, the last value wins.
        var message: Message? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> message = nullableMessageAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return PushAdvantage(message)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: PushAdvantage?) {
        // A null PushAdvantage throws; use nullSafe() when null must be written.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        nullableMessageAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PushAdvantage)"
}
