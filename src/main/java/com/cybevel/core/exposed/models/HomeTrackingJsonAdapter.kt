/*
 * Converts HomeTracking to and from a JSON object with "onview" and "onclick" keys. Both lists go
 * through one shared list adapter, built once from the Moshi instance. Reading matches each key by
 * its index in options, so the order of options must line up with the when branches.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class HomeTrackingJsonAdapter(moshi: Moshi) : JsonAdapter<HomeTracking>() {
    /**
     * selectName returns 0 for "onview", 1 for "onclick", and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("onview", "onclick")
    private val nullableListOfAnonymousTagAdapter: JsonAdapter<List<AnonymousTag>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AnonymousTag::class.java),
        emptySet(), "onView")

    override fun fromJson(reader: JsonReader): HomeTracking {
        reader.beginObject()
        var onView: List<AnonymousTag>? = null
        var onClick: List<AnonymousTag>? = null
        // A missing key leaves its field null, and a repeated key keeps the last value read.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> onView = this.nullableListOfAnonymousTagAdapter.fromJson(reader)
                1 -> onClick = this.nullableListOfAnonymousTagAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return HomeTracking(
            onView,
            onClick
        )
    }

    override fun toJson(writer: JsonWriter, value_: HomeTracking?) {
        // Null input is rejected instead of written, so a caller that needs null output wraps this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("onview")
        this.nullableListOfAnonymousTagAdapter.toJson(writer, value_.onView)
        writer.name("onclick")
        this.nullableListOfAnonymousTagAdapter.toJson(writer, value_.onClick)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(HomeTracking)"
    }
}
