/*
 * Reads and writes VoucherDescription as a JSON object with title and htmlcontent keys. A single
 * String adapter from Moshi handles both keys, and the htmlcontent value becomes the description
 * property.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [VoucherDescription].
 */
public class VoucherDescriptionJsonAdapter(moshi: Moshi) : JsonAdapter<VoucherDescription>() {
    /**
     * Index 0 is title and 1 is htmlcontent, matching the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "htmlcontent")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    public override fun fromJson(reader: JsonReader): VoucherDescription? {
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any other key returns -1 and is skipped by name and value; for example
            // {"title":"A","x":2} gives VoucherDescription("A", null).
            when (reader.selectName(options)) {
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VoucherDescription(
            title = title,
            description = description,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: VoucherDescription?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are always written in the order title, htmlcontent, whatever order they had in the
        // input.
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("htmlcontent")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(VoucherDescription)"
}
