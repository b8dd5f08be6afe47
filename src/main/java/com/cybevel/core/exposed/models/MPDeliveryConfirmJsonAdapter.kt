/*
 * Converts between a JSON object and MPDeliveryConfirm with Moshi's streaming reader and writer,
 * handing each of the three values to a delegate adapter fetched once from the Moshi instance at
 * construction. fromJson walks the object key by key, keeps the last value seen for each known key
 * and skips the rest, then builds the result. toJson writes all three keys in a fixed order. The
 * Kotlin property summary travels under the JSON key "recap".
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MPDeliveryConfirmJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MPDeliveryConfirm>() {
    /**
     * Positions in this list are the indices selectName returns, so the when branches in fromJson
     * depend on this order, and adding or moving a name means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("action", "alert", "recap")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "action")

    private val nullableMPDeliveryAlertAdapter: JsonAdapter<MPDeliveryAlert?> =
        moshi.adapter(MPDeliveryAlert::class.java, emptySet(), "alert")

    private val nullableMPDeliverySummaryAdapter: JsonAdapter<MPDeliverySummary?> =
        moshi.adapter(MPDeliverySummary::class.java, emptySet(), "summary")

    override fun fromJson(reader: JsonReader): MPDeliveryConfirm {
        var action: String? = null
        var alert: MPDeliveryAlert? = null
        var summary: MPDeliverySummary? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys give -1. The name and then its whole value, nested objects
                    // included, must both be consumed so the next hasNext sees the following key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> action = nullableStringAdapter.fromJson(reader)
                1 -> alert = nullableMPDeliveryAlertAdapter.fromJson(reader)
                2 -> summary = nullableMPDeliverySummaryAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MPDeliveryConfirm(
            action = action,
            alert = alert,
            summary = summary
        )
    }

    override fun toJson(writer: JsonWriter, value_: MPDeliveryConfirm?) {
        if (value_ == null) {
            // A null instance is rejected here rather than written as JSON null; the nullSafe()
            // wrapper of this adapter deals with null before delegating to this method.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("alert")
        nullableMPDeliveryAlertAdapter.toJson(writer, value_.alert)
        writer.name("recap")
        nullableMPDeliverySummaryAdapter.toJson(writer, value_.summary)
        writer.endObject()
    }

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("MPDeliveryConfirm").append(')')
    }
}
