/*
 * Converts CartOption objects to and from JSON with Moshi for the keys id, desc, price, media,
 * conditions, link_conditions, tracking and active. Delegate adapters are built once per value
 * type in the constructor and reused in both directions; the String delegate serves desc,
 * conditions, link_conditions and tracking. fromJson fills nullable locals while scanning keys and
 * constructs the CartOption after the object closes. toJson writes the eight keys back in the
 * options order.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Media
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartOptionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CartOption>() {
    /**
     * selectName returns a position in this list, so adding a key means appending it here, adding
     * the matching branch in fromJson and adding its write in toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "desc", "price", "media",
            "conditions", "link_conditions", "tracking", "active")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "desc")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "price")

    private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java,
            emptySet(), "media")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "active")

    override fun fromJson(reader: JsonReader): CartOption {
        var id: Long? = null
        var desc: String? = null
        var price: Double? = null
        var media: Media? = null
        var conditions: String? = null
        var linkConditions: String? = null
        var tracking: String? = null
        var active: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"price":9.99,"active":false,"media":null} yields indices 2, 7 and 3,
            // setting price to 9.99, active to false and media to whatever the Media delegate
            // returns for JSON null; keys not listed are skipped along with their values.
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> id = nullableLongAdapter.fromJson(reader)
            1 -> desc = nullableStringAdapter.fromJson(reader)
            2 -> price = nullableDoubleAdapter.fromJson(reader)
            3 -> media = nullableMediaAdapter.fromJson(reader)
            4 -> conditions = nullableStringAdapter.fromJson(reader)
            5 -> linkConditions = nullableStringAdapter.fromJson(reader)
            6 -> tracking = nullableStringAdapter.fromJson(reader)
            7 -> active = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every property is optional, so a missing key gives null rather than an error.
        return CartOption(
                id = id,
                desc = desc,
                price = price,
                media = media,
                conditions = conditions,
                linkConditions = linkConditions,
                tracking = tracking,
                active = active
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartOption?) {
        // A null CartOption is refused with a NullPointerException; writing null output is left to
        // a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("price")
        nullableDoubleAdapter.toJson(writer, value_.price)
        writer.name("media")
        nullableMediaAdapter.toJson(writer, value_.media)
        writer.name("conditions")
        nullableStringAdapter.toJson(writer, value_.conditions)
        writer.name("link_conditions")
        nullableStringAdapter.toJson(writer, value_.linkConditions)
        writer.name("tracking")
        nullableStringAdapter.toJson(writer, value_.tracking)
        writer.name("active")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CartOption"})"
}
