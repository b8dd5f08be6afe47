/*
 * Reads and writes Pellet as a JSON object with two optional strings, firstText and secondText,
 * both handled by one nullable String adapter. fromJson leaves a field null when its key is
 * missing or null, and it ignores unknown keys.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PelletJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Pellet>() {
    /**
     * This order fixes the indexes 0 and 1 that the when in fromJson relies on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("firstText", "secondText")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "firstText")

    override fun toString(): String = "GeneratedJsonAdapter(Pellet)"

    override fun fromJson(reader: JsonReader): Pellet {
        var firstText: String? = null
        var secondText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> firstText = nullableStringAdapter.fromJson(reader)
                1 -> secondText = nullableStringAdapter.fromJson(reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        // A duplicate key has already overwritten its earlier value by the time this runs.
        return Pellet(
                firstText = firstText,
                secondText = secondText
        )
    }

    /**
     * Always writes firstText before secondText; a null Pellet itself is refused with a
     * NullPointerException.
     */
    override fun toJson(writer: JsonWriter, pellet: Pellet?) {
        if (pellet == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("firstText")
        nullableStringAdapter.toJson(writer, pellet.firstText)
        writer.name("secondText")
        nullableStringAdapter.toJson(writer, pellet.secondText)
        writer.endObject()
    }
}
