/*
 * Turns a Media into a JSON object and back using Moshi's streaming reader and writer. The
 * constructor builds two adapters up front: one for the Int type, and one for strings that serves
 * url, action and label alike. fromJson fills nullable locals as keys arrive in any order and
 * builds the Media once the object closes. toJson writes all four keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

internal class MediaJsonAdapter(moshi: Moshi) : JsonAdapter<Media>() {
    /**
     * The when in fromJson relies on this order: type 0, url 1, action 2, label 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "url", "action", "label")

    private val nullableIntAdapter: JsonAdapter<Int> = MoshiAdapterUtils.createAdapter(
        moshi,
        Int::class.javaObjectType,
        "type",
        "moshi.adapter(Int::class\u2026      emptySet(), \"type\")"
    )

    private val nullableStringAdapter: JsonAdapter<String> = MoshiAdapterUtils.createAdapter(
        moshi,
        String::class.java,
        "url",
        "moshi.adapter(String::cl\u2026\n      emptySet(), \"url\")"
    )

    override fun fromJson(reader: JsonReader): Media {
        // beginObject requires an object token, so input that is a bare JSON null or an array
        // fails here instead of returning null.
        reader.beginObject()

        var type: Int? = null
        var url: String? = null
        var action: String? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> type = nullableIntAdapter.fromJson(reader)
                1 -> url = nullableStringAdapter.fromJson(reader)
                2 -> action = nullableStringAdapter.fromJson(reader)
                3 -> label = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Missing keys stay null, so {"url":"x"} yields a Media with only url set.
        return Media(type, url, action, label)
    }

    override fun toJson(writer: JsonWriter, value_: Media?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)

        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)

        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)

        writer.endObject()
    }

    override fun toString(): String =
        """GeneratedJsonAdapter(Media)"""
}
