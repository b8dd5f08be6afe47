/*
 * Converts ECACart to and from a JSON object using Moshi's streaming reader and writer. The
 * constructor asks Moshi for one delegate adapter per field type (nullable String, Double, Int and
 * List of ECAContent). fromJson and toJson share these delegates and the options table. Reading
 * matches each key by its index in that table, so the table order and the when branches must stay
 * aligned.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ECACartJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ECACart>() {
    /**
     * selectName returns a key's index in this list; for example "tax" yields 4, which fromJson
     * routes to the tax variable.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "orderId",
            "affiliation",
            "currency",
            "total",
            "tax",
            "shipping",
            "coupon",
            "firstTimePurchase",
            "step",
            "items",
        )
    /**
     * Shared by the five String properties: orderId, affiliation, currency, coupon and
     * firstTimePurchase.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "orderId",
        )
    /**
     * javaObjectType requests the boxed Double adapter, which accepts JSON null; total, tax and
     * shipping share it.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(
            Double::class.javaObjectType,
            emptySet(),
            "total",
        )
    /**
     * The boxed Int type is used so that step can be read and written as null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "step",
        )
    /**
     * Builds List<ECAContent> as a runtime type, because a class literal for List cannot carry its
     * element type.
     */
    private val nullableListOfECAContentAdapter: JsonAdapter<List<ECAContent>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ECAContent::class.java),
            emptySet(),
            "items",
        )

    override fun toString(): String = "GeneratedJsonAdapter(ECACart)"

    override fun fromJson(reader: JsonReader): ECACart {
        // Every property starts as null, so a key missing from the input leaves it null, and a key
        // seen twice keeps its last value.
        var orderId: String? = null
        var affiliation: String? = null
        var currency: String? = null
        var total: Double? = null
        var tax: Double? = null
        var shipping: Double? = null
        var coupon: String? = null
        var firstTimePurchase: String? = null
        var step: Int? = null
        var items: List<ECAContent>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // When the name is not in options, selectName returns -1 without consuming it, so
            // skipName must run before skipValue.
            when (reader.selectName(options)) {
                0 -> orderId = nullableStringAdapter.fromJson(reader)
                1 -> affiliation = nullableStringAdapter.fromJson(reader)
                2 -> currency = nullableStringAdapter.fromJson(reader)
                3 -> total = nullableDoubleAdapter.fromJson(reader)
                4 -> tax = nullableDoubleAdapter.fromJson(reader)
                5 -> shipping = nullableDoubleAdapter.fromJson(reader)
                6 -> coupon = nullableStringAdapter.fromJson(reader)
                7 -> firstTimePurchase = nullableStringAdapter.fromJson(reader)
                8 -> step = nullableIntAdapter.fromJson(reader)
                9 -> items = nullableListOfECAContentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No property is required, so an empty object {} yields an ECACart with all ten fields
        // null.
        return ECACart(
            orderId = orderId,
            affiliation = affiliation,
            currency = currency,
            total = total,
            tax = tax,
            shipping = shipping,
            coupon = coupon,
            firstTimePurchase = firstTimePurchase,
            step = step,
            items = items,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ECACart?,
    ) {
        // A null cart is rejected rather than written as JSON null; wrapping this adapter with
        // nullSafe() handles that case before this point.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, all ten on every call.
        writer.beginObject()
        writer.name("orderId")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("affiliation")
        nullableStringAdapter.toJson(writer, value_.affiliation)
        writer.name("currency")
        nullableStringAdapter.toJson(writer, value_.currency)
        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value_.total)
        writer.name("tax")
        nullableDoubleAdapter.toJson(writer, value_.tax)
        writer.name("shipping")
        nullableDoubleAdapter.toJson(writer, value_.shipping)
        writer.name("coupon")
        nullableStringAdapter.toJson(writer, value_.coupon)
        writer.name("firstTimePurchase")
        nullableStringAdapter.toJson(writer, value_.firstTimePurchase)
        writer.name("step")
        nullableIntAdapter.toJson(writer, value_.step)
        writer.name("items")
        nullableListOfECAContentAdapter.toJson(writer, value_.items)
        writer.endObject()
    }
}
