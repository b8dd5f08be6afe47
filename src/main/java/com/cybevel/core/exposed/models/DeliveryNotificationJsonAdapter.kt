/*
 * Converts DeliveryNotification to and from a JSON object with five keys, one Boolean and four
 * strings. fromJson reads names in any order and routes each known one, by its index in options,
 * to the Boolean or string adapter. It ignores the rest and builds the object at endObject. toJson
 * writes the five keys back in options order. Both adapters are built once in the constructor from
 * the given Moshi and reused on every call.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

class DeliveryNotificationJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<DeliveryNotification>() {
    /**
     * Order matters: selectName returns the index here, and fromJson's branches 0 to 4 assume
     * display_notification comes first and popin_description last.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of(
                    "display_notification",
                    "title",
                    "learn_more",
                    "popin_title",
                    "popin_description"
            )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            MoshiAdapterUtils.createAdapter(moshi, Boolean::class.javaObjectType, "displayNotification",
                    "moshi.adapter(Boolean::c\u2026), \"displayNotification\")")

    /**
     * title, learnMore, popinTitle and popinDescription all read and write through this one
     * adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            MoshiAdapterUtils.createAdapter(moshi, String::class.java, "title",
                    "moshi.adapter(String::cl\u2026     emptySet(), \"title\")")

    override fun toString(): String = "GeneratedJsonAdapter(DeliveryNotification)"

    override fun fromJson(reader: JsonReader): DeliveryNotification {
        var displayNotification: Boolean? = null
        var title: String? = null
        var learnMore: String? = null
        var popinTitle: String? = null
        var popinDescription: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"title":"T","title":"U"} the second assignment wins, giving title U. For an
            // empty object {}, all five properties stay null.
            when (reader.selectName(options)) {
                0 -> displayNotification = nullableBooleanAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> learnMore = nullableStringAdapter.fromJson(reader)
                3 -> popinTitle = nullableStringAdapter.fromJson(reader)
                4 -> popinDescription = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DeliveryNotification(
                displayNotification,
                title,
                learnMore,
                popinTitle,
                popinDescription
        )
    }

    /**
     * A null DeliveryNotification throws NullPointerException instead of writing JSON null.
     * Callers that need null output wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: DeliveryNotification?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("display_notification")
        nullableBooleanAdapter.toJson(writer, value_.displayNotification)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("learn_more")
        nullableStringAdapter.toJson(writer, value_.learnMore)
        writer.name("popin_title")
        nullableStringAdapter.toJson(writer, value_.popinTitle)
        writer.name("popin_description")
        nullableStringAdapter.toJson(writer, value_.popinDescription)
        writer.endObject()
    }
}
