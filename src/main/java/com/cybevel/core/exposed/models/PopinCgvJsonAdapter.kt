/*
 * Converts PopinCgv to and from a two-key JSON object. fromJson walks the object once, matching
 * each key by its index in options and filling a local variable. It then builds the object. toJson
 * writes both keys back in the same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PopinCgvJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PopinCgv>() {
    /**
     * Index 0 fills popinlink and index 1 fills popinlinktxt in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("popinlink", "popinlinktxt")

    /**
     * Shared by both fields, since each is a nullable String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "popinlink")

    /**
     * With input {"popinlinktxt":"a","x":1}, popinlink stays null, popinlinktxt becomes "a" and x
     * is skipped.
     */
    override fun fromJson(reader: JsonReader): PopinCgv {
        var popinlink: String? = null
        var popinlinktxt: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> popinlink = nullableStringAdapter.fromJson(reader)
                1 -> popinlinktxt = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // The unknown name is dropped first, then its whole value, so the reader moves
                    // on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PopinCgv(
            popinlink = popinlink,
            popinlinktxt = popinlinktxt
        )
    }

    override fun toJson(writer: JsonWriter, value_: PopinCgv?) {
        // Only the top-level value is rejected when null; null fields inside it are written as
        // JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("popinlink")
        nullableStringAdapter.toJson(writer, value_.popinlink)
        writer.name("popinlinktxt")
        nullableStringAdapter.toJson(writer, value_.popinlinktxt)
        writer.endObject()
    }

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("PopinCgv")
        append(')')
    }
}
