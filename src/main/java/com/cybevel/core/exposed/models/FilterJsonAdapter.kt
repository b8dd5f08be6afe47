/*
 * Converts Filter to and from a JSON object, mapping the key default to isDefault, filterid to id
 * and name to name. fromJson reads recognized keys into nullable locals, skips the others and
 * builds a Filter; toJson writes the three names in the same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FilterJsonAdapter(moshi: Moshi) : JsonAdapter<Filter>() {
    /**
     * Indices 0, 1 and 2 from selectName line up with the when branches below, so the two must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("default", "filterid",
 "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDefault")

    /**
     * Reads id as a Long; a number that cannot be represented exactly as a long, such as 1.5,
     * makes the reader throw instead of truncating.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("Filter").append(')') }

    override fun fromJson(reader: JsonReader): Filter {
        var isDefault: Boolean? = null
        var id: Long? = null
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isDefault = nullableBooleanAdapter.fromJson(reader)
                1 -> id = nullableLongAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object only after hasNext reports no more names; fields never seen stay null.
        reader.endObject()
        return Filter(
                isDefault = isDefault,
                id = id,
                name = name
        )
    }

    override fun toJson(writer: JsonWriter, value_: Filter?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("default")
        nullableBooleanAdapter.toJson(writer, value_.isDefault)
        writer.name("filterid")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
