/*
 * Converts JSON objects to OrderFlowDetail values and back with Moshi's streaming API. fromJson
 * reads date and label through one shared string adapter and skips unknown keys. toJson writes the
 * two properties in the same order.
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
class OrderFlowDetailJsonAdapter(moshi: Moshi) : JsonAdapter<OrderFlowDetail>() {
    /**
     * selectName returns 0 for date and 1 for label, which matches the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "label")
    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter<String?>(
        moshi, String::class.java,
        "date", "moshi.adapter(String::cl\u2026      emptySet(), \"date\")"
    )

    override fun fromJson(reader: JsonReader): OrderFlowDetail {
        reader.beginObject()
        var date: String? = null
        var label: String? = null
        while (reader.hasNext()) {
            // Each pass of the loop consumes one name and its value. An unknown key such as "id"
            // gives -1, and both its name and value are skipped so that hasNext can move forward.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> date = nullableStringAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
            }
        }
        // This must follow the loop: the object can only be closed after every property has been
        // consumed.
        reader.endObject()
        return OrderFlowDetail(
            date = date,
            label = label
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderFlowDetail?) {
        // Null input throws here, so callers need a nullSafe wrapper to write a null detail.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrderFlowDetail)"
    }
}
