/*
 * Converts AnonymousTag to and from a JSON object with four optional keys: tracker, name, type and
 * args. Reading matches each key against a prebuilt options table. The three string keys go
 * through one shared nullable String adapter and args goes through a map adapter, and the tag is
 * built once the object closes. Writing emits all four keys in a fixed order using the same
 * adapters.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AnonymousTagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AnonymousTag>() {
    /**
     * The index order here is what the when branches in fromJson match on: 0 is tracker, 1 is
     * name, 2 is type and 3 is args. Reordering these names without reordering the branches would
     * put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("tracker", "name", "type", "args")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "tracker")

    /**
     * The map values are typed Any, so args may hold nested objects, arrays, strings, numbers or
     * booleans under its string keys.
     */
    private val nullableMapOfStringNullableAnyAdapter: JsonAdapter<Map<String, Any?>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                Any::class.java
            ), emptySet(), "args"
        )

    override fun toString(): String = "GeneratedJsonAdapter(AnonymousTag)"

    override fun fromJson(reader: JsonReader): AnonymousTag {
        var tracker: String? = null
        var name: String? = null
        var type: String? = null
        var args: Map<String, Any?>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the key is not in options, so the key and its value are skipped and unknown
            // keys never fail the read. A key seen twice keeps its last value, and a missing key
            // leaves its field null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> tracker = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> type = nullableStringAdapter.fromJson(reader)
                3 -> args = nullableMapOfStringNullableAnyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return AnonymousTag(
            tracker = tracker,
            name = name,
            type = type,
            args = args
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnonymousTag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tracker")
        nullableStringAdapter.toJson(writer, value_.tracker)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("args")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value_.args)
        writer.endObject()
    }
}
