/*
 * Converts JSON objects to Oney values and back with Moshi's streaming reader and writer. The name
 * table and the two child adapters are built once, when the adapter is constructed. fromJson
 * matches each property name against the table and hands its value to a child adapter. toJson
 * writes the three properties in a fixed order through the same child adapters.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

/**
 * This class has been generated automatically
 * */
class OneyJsonAdapter(moshi: Moshi) : JsonAdapter<Oney>() {
    /**
     * The position of each name here is the number fromJson switches on: media is 0, link_tuto is
     * 1 and link_simulation is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("media", "link_tuto", "link_simulation")
    private val nullableMediaAdapter: JsonAdapter<Media?> = MoshiAdapterUtils.createAdapter<Media?>(
        moshi, Media::class.java,
        "media", "moshi.adapter(Media::cla\u2026     emptySet(), \"media\")"
    )
    /**
     * This one string adapter serves both link properties.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter<String?>(
        moshi, String::class.java,
        "linkTutorial", "moshi.adapter(String::cl\u2026ptySet(), \"linkTutorial\")"
    )

    override fun fromJson(reader: JsonReader): Oney {
        reader.beginObject()
        var media: Media? = null
        var linkTutorial: String? = null
        var linkSimulation: String? = null
        while (reader.hasNext()) {
            // A key that is not in the table gives -1, and its name and value are both skipped. A
            // repeated key overwrites the earlier value, and a key that never appears leaves its
            // variable null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> media = nullableMediaAdapter.fromJson(reader)
                1 -> linkTutorial = nullableStringAdapter.fromJson(reader)
                2 -> linkSimulation = nullableStringAdapter.fromJson(reader)
            }
        }
        // This must come after the loop, because the object can only be closed once every property
        // in it has been consumed.
        reader.endObject()
        return Oney(
            media = media,
            linkTutorial = linkTutorial,
            linkSimulation = linkSimulation
        )
    }

    /**
     * Every property name is written, even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: Oney?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("media")
        nullableMediaAdapter.toJson(writer, value_.media)
        writer.name("link_tuto")
        nullableStringAdapter.toJson(writer, value_.linkTutorial)
        writer.name("link_simulation")
        nullableStringAdapter.toJson(writer, value_.linkSimulation)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Oney)"
    }
}
