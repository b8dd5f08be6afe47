/*
 * Converts SearchFilter to and from JSON with a single nullable String adapter, since all five
 * properties are strings. fromJson scans the object's keys, stores each known value in a local and
 * builds the filter at the end. toJson writes every property under its JSON key, including
 * value_i18n for localizedValue.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Objects

class SearchFilterJsonAdapter(moshi: Moshi) : JsonAdapter<SearchFilter>() {
    /**
     * The position of each name is the index that selectName returns and that the when below
     * switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "value", "value_i18n",
            "operation")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SearchFilter {
        reader.beginObject()
        var id: String? = null
        var name: String? = null
        var value: String? = null
        var localizedValue: String? = null
        var operation: String? = null
        while (reader.hasNext()) {
            // A -1 means the key is not listed, so its name and value are skipped and extra fields
            // don't stop parsing; a repeated key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> value = nullableStringAdapter.fromJson(reader)
                3 -> localizedValue = nullableStringAdapter.fromJson(reader)
                4 -> operation = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This is a positional call, so the order must follow the constructor: id, name, value,
        // localizedValue, operation.
        return SearchFilter(id, name, value, localizedValue, operation)
    }

    override fun toJson(writer: JsonWriter, value_: SearchFilter?) {
        // A null filter throws NullPointerException instead of producing JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_!!.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("value_i18n")
        nullableStringAdapter.toJson(writer, value_.localizedValue)
        writer.name("operation")
        nullableStringAdapter.toJson(writer, value_.operation)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchFilter)"
    }
}
