/*
 * Reads and writes a GooglePayResult as a JSON object with one key, action, whose value goes
 * through a string adapter from the given Moshi. Any other key is skipped, and an object without
 * action yields a result whose action is null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

public class GooglePayResultJsonAdapter(moshi: Moshi) : JsonAdapter<GooglePayResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action")

    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi, String::class.java,
            "action", "moshi.adapter(String::cl\u2026    emptySet(), \"action\")")

    public override fun fromJson(reader: JsonReader): GooglePayResult? {
        var action: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    action = this.nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 for any key other than action; skipping both the name
                    // and the value keeps the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GooglePayResult(action)
    }

    public override fun toJson(writer: JsonWriter, value_: GooglePayResult?) {
        // Null input throws; use nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        this.nullableStringAdapter.toJson(writer, value_.action)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(GooglePayResult)"
}
