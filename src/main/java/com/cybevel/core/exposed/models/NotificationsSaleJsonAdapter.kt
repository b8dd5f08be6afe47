/*
 * Converts NotificationsSale to and from a JSON object. Its keys calnotif, emailnotif and
 * pushnotif hold nullable booleans, and its key sale holds a nested value decoded by the adapter
 * Moshi supplies for Sale. fromJson matches keys by index, skips unknown ones and leaves absent
 * fields null, while toJson writes all four keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NotificationsSaleJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NotificationsSale>() {
    private val options: JsonReader.Options = JsonReader.Options.of("calnotif", "emailnotif",
            "pushnotif", "sale")

    /**
     * One boxed-Boolean adapter serves calnotif, emailnotif and pushnotif. The label calendar is
     * just the first field's name.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "calendar")

    private val nullableSaleAdapter: JsonAdapter<Sale?> = moshi.adapter(Sale::class.java,
            emptySet(), "sale")

    override fun fromJson(reader: JsonReader): NotificationsSale {
        reader.beginObject()
        var calendar: Boolean? = null
        var email: Boolean? = null
        var push: Boolean? = null
        var sale: Sale? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    calendar = nullableBooleanAdapter.fromJson(reader)
                }
                1 -> {
                    email = nullableBooleanAdapter.fromJson(reader)
                }
                2 -> {
                    push = nullableBooleanAdapter.fromJson(reader)
                }
                3 -> {
                    // The Sale delegate consumes the whole nested value before the loop reads the
                    // next key.
                    sale = nullableSaleAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationsSale(
                calendar = calendar,
                email = email,
                push = push,
                sale = sale
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationsSale?) {
        // The exception is thrown before beginObject, so nothing is written for a null value.
        // nullSafe() is the way to emit JSON null for this type.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calnotif")
        nullableBooleanAdapter.toJson(writer, value.calendar)
        writer.name("emailnotif")
        nullableBooleanAdapter.toJson(writer, value.email)
        writer.name("pushnotif")
        nullableBooleanAdapter.toJson(writer, value.push)
        writer.name("sale")
        nullableSaleAdapter.toJson(writer, value.sale)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationsSale)"
}
