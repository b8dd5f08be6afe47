/*
 * Reads and writes BrandsOptin as a JSON object whose buttonlabel, text and url keys all map to
 * nullable strings through one shared string adapter from Moshi. fromJson collects values into
 * locals until the object ends, then constructs the model; toJson writes the three keys back in
 * the same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrandsOptinJsonAdapter(moshi: Moshi) : JsonAdapter<BrandsOptin>() {

    private val options: JsonReader.Options = JsonReader.Options.of("buttonlabel", "text", "url")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "buttonLabel")

    override fun fromJson(reader: JsonReader): BrandsOptin {
        var buttonLabel : String? = null
        var text: String? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input keeps its null default; an unrecognised key returns -1
            // and is skipped with its value.
            when (reader.selectName(options)) {
                0 -> buttonLabel = nullableStringAdapter.fromJson(reader)
                1 -> text = nullableStringAdapter.fromJson(reader)
                2 -> url = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BrandsOptin(buttonLabel, text, url)
    }

    override fun toJson(writer: JsonWriter, value_: BrandsOptin?) {
        // Only non-null models are accepted here; callers that need a null written must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonlabel")
        nullableStringAdapter.toJson(writer, value_.buttonLabel)
        writer.name("text")
        nullableStringAdapter.toJson(writer, value_.text)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BrandsOptin)"
    }
}
