/*
 * Converts JSON objects to OrderFlow values and back with Moshi's streaming API. Construction
 * builds the eight-name option table, one string adapter shared by the seven text properties, and
 * a list adapter for the details array. fromJson fills local variables as names arrive, in any
 * order, and builds the OrderFlow at the end. toJson writes all eight properties in table order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

/**
 * This class has been generated automatically
 * */
class OrderFlowJsonAdapter(moshi: Moshi) : JsonAdapter<OrderFlow>() {
    /**
     * The positions in this table are the indexes fromJson switches on, so reordering these names
     * means renumbering the when branches. For example, range1 sits at index 3 and maps to rect1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status", "date", "circle", "range1", "range2", "packagelabel", "template", "orderflowdetails"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        MoshiAdapterUtils.createAdapter<String?>(
            moshi, String::class.java,
            "status", "moshi.adapter(String::cl\u2026    emptySet(), \"status\")"
        )
    /**
     * MutableList::class.java is java.util.List at runtime, so this type describes a List of
     * OrderFlowDetail.
     */
    private val nullableListOfOrderFlowDetailAdapter: JsonAdapter<List<OrderFlowDetail>?> =
        ParameterizedAdapterFactory.createAdapter<List<OrderFlowDetail>?>(
            moshi, Types.newParameterizedType(
                MutableList::class.java,
                OrderFlowDetail::class.java
            ),
            "orderFlowDetails",
            "moshi.adapter(Types.newP\u2026et(), \"orderFlowDetails\")"
        )

    /**
     * Keys may arrive in any order. A key that is absent leaves its property null, and a repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): OrderFlow {
        reader.beginObject()
        var status: String? = null
        var date: String? = null
        var circle: String? = null
        var rect1: String? = null
        var rect2: String? = null
        var packageLabel: String? = null
        var template: String? = null
        var orderFlowDetails: List<OrderFlowDetail>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> status = nullableStringAdapter.fromJson(reader)
                1 -> date = nullableStringAdapter.fromJson(reader)
                2 -> circle = nullableStringAdapter.fromJson(reader)
                // The JSON keys range1 and range2 are stored in rect1 and rect2.
                3 -> rect1 = nullableStringAdapter.fromJson(reader)
                4 -> rect2 = nullableStringAdapter.fromJson(reader)
                5 -> packageLabel = nullableStringAdapter.fromJson(reader)
                6 -> template = nullableStringAdapter.fromJson(reader)
                // The whole orderflowdetails array is handed to the list adapter in one call.
                7 -> orderFlowDetails = nullableListOfOrderFlowDetailAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return OrderFlow(
            status = status,
            date = date,
            circle = circle,
            rect1 = rect1,
            rect2 = rect2,
            packageLabel = packageLabel,
            template = template,
            orderFlowDetails = orderFlowDetails
        )
    }

    /**
     * Property names are written in the same order as the option table, and each name is written
     * even when its value is null.
     */
    override fun toJson(writer: JsonWriter, value_: OrderFlow?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("circle")
        nullableStringAdapter.toJson(writer, value_.circle)
        writer.name("range1")
        nullableStringAdapter.toJson(writer, value_.rect1)
        writer.name("range2")
        nullableStringAdapter.toJson(writer, value_.rect2)
        writer.name("packagelabel")
        nullableStringAdapter.toJson(writer, value_.packageLabel)
        writer.name("template")
        nullableStringAdapter.toJson(writer, value_.template)
        writer.name("orderflowdetails")
        nullableListOfOrderFlowDetailAdapter.toJson(writer, value_.orderFlowDetails)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(OrderFlow)"
    }
}
