/*
 * Converts Term to and from a two-key JSON object, using one shared nullable String adapter for
 * both fields. fromJson maps each key's index in the options table to a field, skips unknown keys
 * and leaves absent ones null, and toJson writes action, then title.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TermJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Term>() {
    private val options: JsonReader.Options = JsonReader.Options.of("action", "title")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "action")

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(").append("Term").append(')') }

    override fun fromJson(reader: JsonReader): Term {
        reader.beginObject()
        var action: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Index 0 is "action" and 1 is "title", following the order in options; a repeated
                // key overwrites the earlier value.
                0 -> action = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Term(
            action = action,
            title = title,
        )
    }

    /**
     * The output keys match the names fromJson accepts, so writing a Term and reading it back
     * gives an equal Term.
     */
    override fun toJson(writer: JsonWriter, value_: Term?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
