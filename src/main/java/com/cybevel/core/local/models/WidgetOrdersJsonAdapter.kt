/*
 * Converts WidgetOrders to and from a JSON object whose only known key is "orders". The list
 * itself is handed to a Moshi adapter for List<WidgetOrder>, which is built once in the
 * constructor. When reading, unknown keys are skipped, and orders stays null if the key is absent.
 */
package com.cybevel.core.local.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Objects

class WidgetOrdersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<WidgetOrders>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("orders")

    /**
     * Built from the passed Moshi, so the WidgetOrder elements use whatever adapter that Moshi
     * provides for them.
     */
    private val nullableListOfWidgetOrderAdapter: JsonAdapter<List<WidgetOrder>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                WidgetOrder::class.java
            ),
            emptySet(),
            "orders"
        )

    override fun fromJson(reader: JsonReader): WidgetOrders {
        var orders: List<WidgetOrder>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming the name, so
            // unknown names and their values are skipped. A repeated "orders" key overwrites the
            // earlier list.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    orders = nullableListOfWidgetOrderAdapter.fromJson(
                        reader
                    )
                }
            }
        }
        reader.endObject()
        return WidgetOrders(orders = orders)
    }

    override fun toJson(
        writer: JsonWriter,
        value_: WidgetOrders?
    ) {
        // A null value_ throws NullPointerException here, so the later safe call always receives a
        // real object.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("orders")
        nullableListOfWidgetOrderAdapter.toJson(
            writer,
            value_?.orders
        )
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(${WidgetOrders::class.java.simpleName})"
}
