/*
 * Converts ECATracking to and from a JSON object with one key, tags, and delegates that value to
 * the ECATag adapter obtained from Moshi. As the outermost adapter here, it starts the chain that
 * reads a tag, then the tag's operation variants, then their nested content.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

class ECATrackingJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ECATracking>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tags")

    private val nullableECATagAdapter: JsonAdapter<ECATag?> =
        MoshiAdapterUtils.createAdapter(moshi, ECATag::class.java, "tags",
            "moshi.adapter(ECATag::cl\u2026      emptySet(), \"tags\")")

    override fun toString(): String = "GeneratedJsonAdapter(ECATracking)"

    /**
     * Any key other than tags is skipped, and when no tags key is present the result wraps null.
     */
    override fun fromJson(reader: JsonReader): ECATracking {
        reader.beginObject()
        var tags: ECATag? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> tags = this.nullableECATagAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ECATracking(
                tags = tags
        )
    }

    /**
     * A null ECATracking throws; a null tags value is passed to the tag adapter.
     */
    override fun toJson(writer: JsonWriter, value_: ECATracking?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tags")
        this.nullableECATagAdapter.toJson(writer, value_.tags)
        writer.endObject()
    }
}
