/*
 * Converts Cart objects to and from JSON with Moshi, handing the nested popin, oney, product list
 * and advantage list to adapters that Moshi resolves for those types. The constructor builds one
 * delegate per value type. fromJson walks the object's keys into nullable locals and constructs
 * the Cart after endObject. toJson emits all twelve keys in the same order as the options table.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Oney
import com.cybevel.core.exposed.models.Popin
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CartJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Cart>() {
    /**
     * Several JSON keys differ from the property names: order_id becomes orderId,
     * serviceproductpopin becomes popin, and the snake_case flags and totals become camelCase;
     * each key's position is the index handled in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order_id", "serviceproductpopin",
            "economy", "is_economy", "is_landscape", "shipping", "total", "total_no_shipping",
            "total_discount", "vps", "advantages", "oney")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "orderId")

    private val nullablePopinAdapter: JsonAdapter<Popin?> = moshi.adapter(Popin::class.java,
            emptySet(), "popin")

    /**
     * This one Double delegate is shared by economy, shipping, total, totalNoShipping and
     * totalDiscount, just as the Boolean delegate below serves both isEconomy and isLandscape.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "economy")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isEconomy")

    private val nullableListOfCartVPAdapter: JsonAdapter<List<CartVP>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CartVP::class.java),
            emptySet(), "vps")

    private val nullableListOfCartAdvantageAdapter: JsonAdapter<List<CartAdvantage>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            CartAdvantage::class.java), emptySet(), "advantages")

    private val nullableOneyAdapter: JsonAdapter<Oney?> = moshi.adapter(Oney::class.java,
            emptySet(), "oney")

    override fun fromJson(reader: JsonReader): Cart {
        var orderId: String? = null
        var popin: Popin? = null
        var economy: Double? = null
        var isEconomy: Boolean? = null
        var isLandscape: Boolean? = null
        var shipping: Double? = null
        var total: Double? = null
        var totalNoShipping: Double? = null
        var totalDiscount: Double? = null
        var vps: List<CartVP>? = null
        var advantages: List<CartAdvantage>? = null
        var oney: Oney? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For an unknown key (index -1), both the name and the value are skipped so the reader
            // lands on the next key; e.g. {"total":12.5,"foo":{"a":1}} sets total to 12.5 and
            // ignores foo together with its nested object.
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> orderId = nullableStringAdapter.fromJson(reader)
            1 -> popin = nullablePopinAdapter.fromJson(reader)
            2 -> economy = nullableDoubleAdapter.fromJson(reader)
            3 -> isEconomy = nullableBooleanAdapter.fromJson(reader)
            4 -> isLandscape = nullableBooleanAdapter.fromJson(reader)
            5 -> shipping = nullableDoubleAdapter.fromJson(reader)
            6 -> total = nullableDoubleAdapter.fromJson(reader)
            7 -> totalNoShipping = nullableDoubleAdapter.fromJson(reader)
            8 -> totalDiscount = nullableDoubleAdapter.fromJson(reader)
            9 -> vps = nullableListOfCartVPAdapter.fromJson(reader)
            10 -> advantages = nullableListOfCartAdvantageAdapter.fromJson(reader)
            11 -> oney = nullableOneyAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No field is required: a missing key leaves its property null, and an empty JSON object
        // yields a Cart with all twelve properties null.
        return Cart(
                orderId = orderId,
                popin = popin,
                economy = economy,
                isEconomy = isEconomy,
                isLandscape = isLandscape,
                shipping = shipping,
                total = total,
                totalNoShipping = totalNoShipping,
                totalDiscount = totalDiscount,
                vps = vps,
                advantages = advantages,
                oney = oney
        )
    }

    override fun toJson(writer: JsonWriter, value_: Cart?) {
        // Writing a null Cart throws instead of emitting JSON null, so nullable call sites need
        // the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written even for null properties; whether such a pair appears in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("order_id")
        nullableStringAdapter.toJson(writer, value_.orderId)
        writer.name("serviceproductpopin")
        nullablePopinAdapter.toJson(writer, value_.popin)
        writer.name("economy")
        nullableDoubleAdapter.toJson(writer, value_.economy)
        writer.name("is_economy")
        nullableBooleanAdapter.toJson(writer, value_.isEconomy)
        writer.name("is_landscape")
        nullableBooleanAdapter.toJson(writer, value_.isLandscape)
        writer.name("shipping")
        nullableDoubleAdapter.toJson(writer, value_.shipping)
        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value_.total)
        writer.name("total_no_shipping")
        nullableDoubleAdapter.toJson(writer, value_.totalNoShipping)
        writer.name("total_discount")
        nullableDoubleAdapter.toJson(writer, value_.totalDiscount)
        writer.name("vps")
        nullableListOfCartVPAdapter.toJson(writer, value_.vps)
        writer.name("advantages")
        nullableListOfCartAdvantageAdapter.toJson(writer, value_.advantages)
        writer.name("oney")
        nullableOneyAdapter.toJson(writer, value_.oney)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"Cart"})"
}
