/*
 * Converts FormError to and from a JSON object with the keys key and message, both read and
 * written through one nullable String adapter. fromJson skips any other key and returns a
 * FormError whose missing fields are null; toJson writes both names in order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FormErrorJsonAdapter(moshi: Moshi) : JsonAdapter<FormError>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "message")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "key")

    override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("FormError").append(')') }

    override fun fromJson(reader: JsonReader): FormError {
        var key: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for key, 1 for message and -1 for anything else, following the
            // order in options.
            when (reader.selectName(options)) {
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FormError(
                key = key,
                message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: FormError?) {
        // Null objects are rejected here; wrapping this adapter with nullSafe lets a null be
        // written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value_.key)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
