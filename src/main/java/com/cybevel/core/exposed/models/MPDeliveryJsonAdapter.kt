/*
 * Maps MPDelivery, the element type of the deliveries list, to and from a JSON object with seven
 * keys. Delegate adapters come from Moshi once at construction, and the string adapter is shared
 * by merchant_name and label. fromJson collects values by option index and builds the object, and
 * toJson writes every key back in option order. The property modes is carried under
 * "delivery_modes".
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MPDeliveryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MPDelivery>() {
    /**
     * selectName returns the position of a matched name here, so "delivery_modes" is 5 and
     * "lead_time_to_ship" is 6; the when branches below rely on these numbers.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "delivery_id",
        "merchant_name",
        "products",
        "label",
        "brands",
        "delivery_modes",
        "lead_time_to_ship"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "deliveryId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "merchantName")

    /**
     * List<String> is spelled out as a parameterized type so Moshi reads "products" as an array
     * whose elements are each decoded as a string.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(),
            "products"
        )

    private val nullableListOfDeliveryBrandAdapter: JsonAdapter<List<DeliveryBrand>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DeliveryBrand::class.java
            ), emptySet(), "brands"
        )

    private val nullableListOfMPDeliveryModeAdapter: JsonAdapter<List<MPDeliveryMode>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                MPDeliveryMode::class.java
            ), emptySet(), "modes"
        )

    /**
     * The boxed Integer type gives a null-tolerant adapter. Moshi's int reading accepts 3 or 3.0
     * as 3, but rejects 2.5 or a number beyond the Int range with a JsonDataException.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "leadTimeToShip")

    /**
     * Values start null, so an object like {"delivery_id":7} yields deliveryId 7 and every other
     * property null; a repeated key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): MPDelivery {
        var deliveryId: Long? = null
        var merchantName: String? = null
        var products: List<String>? = null
        var label: String? = null
        var brands: List<DeliveryBrand>? = null
        var modes: List<MPDeliveryMode>? = null
        var leadTimeToShip: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    // Discards an unrecognized key together with its entire value so the loop
                    // resumes at the next key.
                    reader.skipValue()
                }

                0 -> deliveryId = nullableLongAdapter.fromJson(reader)
                1 -> merchantName = nullableStringAdapter.fromJson(reader)
                2 -> products = nullableListOfStringAdapter.fromJson(reader)
                3 -> label = nullableStringAdapter.fromJson(reader)
                4 -> brands = nullableListOfDeliveryBrandAdapter.fromJson(reader)
                5 -> modes = nullableListOfMPDeliveryModeAdapter.fromJson(reader)
                6 -> leadTimeToShip = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MPDelivery(
            deliveryId = deliveryId,
            merchantName = merchantName,
            products = products,
            label = label,
            brands = brands,
            modes = modes,
            leadTimeToShip = leadTimeToShip
        )
    }

    override fun toJson(writer: JsonWriter, value_: MPDelivery?) {
        if (value_ == null) {
            // Writing a null MPDelivery requires this adapter's nullSafe() wrapper; called
            // directly, it throws.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("delivery_id")
        nullableLongAdapter.toJson(writer, value_.deliveryId)
        writer.name("merchant_name")
        nullableStringAdapter.toJson(writer, value_.merchantName)
        writer.name("products")
        nullableListOfStringAdapter.toJson(writer, value_.products)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("brands")
        nullableListOfDeliveryBrandAdapter.toJson(writer, value_.brands)
        writer.name("delivery_modes")
        nullableListOfMPDeliveryModeAdapter.toJson(writer, value_.modes)
        writer.name("lead_time_to_ship")
        nullableIntAdapter.toJson(writer, value_.leadTimeToShip)
        writer.endObject()
    }

    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MPDelivery").append(')')
    }
}
