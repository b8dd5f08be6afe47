/*
 * Converts PlaceHolder to and from a JSON object with the keys id, medias and filters. Each value
 * is read with an adapter built once from the Moshi instance. Unknown keys are skipped, and absent
 * keys stay null. Writing always emits the three keys in that fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PlaceHolderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PlaceHolder>() {
    /**
     * Positions here are the indexes matched in fromJson, so reordering this list would assign
     * values to the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "medias", "filters")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

    /**
     * The parameterized List<Media> type makes Moshi build a list adapter that delegates each
     * element to the Media adapter.
     */
    private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(),
      "medias")

    /**
     * The element type is boxed Integer because list elements are objects, so JSON numbers arrive
     * as Int values.
     */
    private val nullableListOfIntAdapter: JsonAdapter<List<Int>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Integer::class.java), emptySet(),
      "filters")

    /**
     * An empty JSON array gives an empty list rather than null; only an absent key or a JSON null
     * leaves a list null.
     */
    override fun fromJson(reader: JsonReader): PlaceHolder {
        var id: String? = null
        var medias: List<Media>? = null
        var filters: List<Int>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> medias = nullableListOfMediaAdapter.fromJson(reader)
                2 -> filters = nullableListOfIntAdapter.fromJson(reader)
                -1 -> {
                    // Skipping the name before the value keeps unknown keys, even nested objects,
                    // from breaking the loop.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaceHolder(
            id = id,
            medias = medias,
            filters = filters
        )
    }

    override fun toJson(writer: JsonWriter, value_: PlaceHolder?) {
        // A null top-level value throws here; callers wanting null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("medias")
        nullableListOfMediaAdapter.toJson(writer, value_.medias)
        writer.name("filters")
        nullableListOfIntAdapter.toJson(writer, value_.filters)
        writer.endObject()
    }

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PlaceHolder")
        append(')')
    }
}
