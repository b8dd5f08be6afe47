/*
 * Converts UniverseV2 to and from a JSON object. It matches keys through a fixed options table and
 * hands each value to a shared Int or String adapter from Moshi. When reading, unknown keys are
 * skipped and missing ones stay null; when writing, all five keys are emitted in one fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [UniverseV2].
 */
public class UniverseV2JsonAdapter(moshi: Moshi) : JsonAdapter<UniverseV2>() {
    /**
     * Index order must match the when branches in fromJson, from 0 for universeid through 4 for
     * urlpicto; reordering one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("universeid", "universelabel", "subuniverseid", "subuniverselabel", "urlpicto")

    /**
     * This one adapter decodes both id and subuniverseid, even though the field name given is id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")

    public override fun fromJson(reader: JsonReader): UniverseV2? {
        var id: Int? = null
        var label: String? = null
        var subuniverseid: Int? = null
        var subuniverselabel: String? = null
        var banner: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"universeid":3,"x":1,"urlpicto":"a"} selects 0, then -1 for x, then 4,
                // giving UniverseV2(3, null, null, null, "a"); a repeated key keeps its last
                // value.
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> subuniverseid = nullableIntAdapter.fromJson(reader)
                3 -> subuniverselabel = nullableStringAdapter.fromJson(reader)
                4 -> banner = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped here to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UniverseV2(
            id = id,
            label = label,
            subuniverseid = subuniverseid,
            subuniverselabel = subuniverselabel,
            banner = banner,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UniverseV2?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("universeid")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("universelabel")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("subuniverseid")
        nullableIntAdapter.toJson(writer, value_.subuniverseid)
        writer.name("subuniverselabel")
        nullableStringAdapter.toJson(writer, value_.subuniverselabel)
        writer.name("urlpicto")
        nullableStringAdapter.toJson(writer, value_.banner)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(UniverseV2)"
}
