/*
 * Converts MPCart to and from a JSON object of fourteen keys. The constructor fetches one adapter
 * per distinct value type from Moshi, so the Double and Boolean adapters each serve several keys.
 * fromJson starts all fourteen locals as null and fills them as keys arrive, skipping unknown
 * ones. It then passes the locals positionally to MPCart. toJson writes every key in the options
 * order, and two of the keys come from properties named differently from the keys.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Objects

/**
 * ⚠️ Moshi Dependency
 *
 */
class MPCartJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MPCart>() {
    /**
     * There are fourteen keys, indexed 0 to 13 in this order. For example, "shops" is index 10 and
     * "total_no_shipping" is 13. The when branches below rely on these positions.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "button",
        "economy",
        "infinity",
        "is_economy",
        "is_expirable",
        "is_landscape",
        "oney",
        "promos",
        "serviceproductpopin",
        "shipping",
        "shops",
        "total",
        "total_discount",
        "total_no_shipping")
    private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(
        Button::class.java,
        emptySet(),
        "button"
    )
    /**
     * This one Double adapter reads and writes five keys: economy, shipping, total, total_discount
     * and total_no_shipping.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "economy"
    )
    private val nullableMPInfinityAdapter: JsonAdapter<MPInfinity?> = moshi.adapter(
        MPInfinity::class.java,
        emptySet(),
        "infinity"
    )
    /**
     * This Boolean adapter is shared by is_economy, is_expirable and is_landscape.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "isEconomy"
    )
    private val nullableOneyAdapter: JsonAdapter<Oney?> = moshi.adapter(
        Oney::class.java,
        emptySet(),
        "oney"
    )
    private val nullableListOfMPCartAdvantageAdapter: JsonAdapter<List<MPCartAdvantage>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MPCartAdvantage::class.java),
        emptySet(),
        "promos"
    )
    /**
     * This Popin adapter handles the "serviceproductpopin" key.
     */
    private val nullablePopinAdapter: JsonAdapter<Popin?> = moshi.adapter(
        Popin::class.java,
        emptySet(),
        "popin"
    )
    private val nullableListOfMPShopAdapter: JsonAdapter<List<MPShop>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MPShop::class.java),
        emptySet(),
        "shops"
    )

    /**
     * Missing keys leave their locals null, and a key that repeats keeps its last value. An empty
     * object therefore builds an MPCart whose fields are all null.
     */
    override fun fromJson(reader: JsonReader): MPCart? {
        reader.beginObject()
        var button: Button? = null
        var economy: Double? = null
        var infinity: MPInfinity? = null
        var isEconomy: Boolean? = null
        var isExpirable: Boolean? = null
        var isLandscape: Boolean? = null
        var oney: Oney? = null
        var promos: List<MPCartAdvantage>? = null
        var serviceproductpopin: Popin? = null
        var shipping: Double? = null
        var shops: List<MPShop>? = null
        var total: Double? = null
        var totalDiscount: Double? = null
        var totalNoShipping: Double? = null
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are both skipped.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    button = nullableButtonAdapter.fromJson(reader)
                1 ->
                    economy = nullableDoubleAdapter.fromJson(reader)
                2 ->
                    infinity = nullableMPInfinityAdapter.fromJson(reader)
                3 ->
                    isEconomy = nullableBooleanAdapter.fromJson(reader)
                4 ->
                    isExpirable = nullableBooleanAdapter.fromJson(reader)
                5 ->
                    isLandscape = nullableBooleanAdapter.fromJson(reader)
                6 ->
                    oney = nullableOneyAdapter.fromJson(reader)
                7 ->
                    promos = nullableListOfMPCartAdvantageAdapter.fromJson(reader)
                // Index 8 is the "serviceproductpopin" key. Its value is passed to the constructor
                // in ninth position.
                8 ->
                    serviceproductpopin = nullablePopinAdapter.fromJson(reader)
                9 ->
                    shipping = nullableDoubleAdapter.fromJson(reader)
                10 ->
                    shops = nullableListOfMPShopAdapter.fromJson(reader)
                11 ->
                    total = nullableDoubleAdapter.fromJson(reader)
                12 ->
                    totalDiscount = nullableDoubleAdapter.fromJson(reader)
                13 ->
                    totalNoShipping = nullableDoubleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional, so this order must match MPCart's constructor. Several
        // neighbours share a type (five Doubles and three Booleans), so a wrong order would still
        // compile but would swap values. For example, swapping total and shipping would go
        // unnoticed by the compiler.
        return MPCart(
            button,
            economy,
            infinity,
            isEconomy,
            isExpirable,
            isLandscape,
            oney,
            promos,
            serviceproductpopin,
            shipping,
            shops,
            total,
            totalDiscount,
            totalNoShipping
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MPCart?
    ) {
        // Only the model must be non-null. Passing null throws here, which guards the !! on the
        // next access.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("button")
        nullableButtonAdapter.toJson(writer, value_!!.button)
        writer.name("economy")
        nullableDoubleAdapter.toJson(writer, value_.economy)
        writer.name("infinity")
        nullableMPInfinityAdapter.toJson(writer, value_.infinity)
        writer.name("is_economy")
        nullableBooleanAdapter.toJson(writer, value_.isEconomy)
        writer.name("is_expirable")
        // The "is_expirable" key is written from the showTimer property.
        nullableBooleanAdapter.toJson(writer, value_.showTimer)
        writer.name("is_landscape")
        nullableBooleanAdapter.toJson(writer, value_.isLandscape)
        writer.name("oney")
        nullableOneyAdapter.toJson(writer, value_.oney)
        writer.name("promos")
        nullableListOfMPCartAdvantageAdapter.toJson(writer, value_.promos)
        writer.name("serviceproductpopin")
        // The "serviceproductpopin" key is written from the popin property.
        nullablePopinAdapter.toJson(writer, value_.popin)
        writer.name("shipping")
        nullableDoubleAdapter.toJson(writer, value_.shipping)
        writer.name("shops")
        nullableListOfMPShopAdapter.toJson(writer, value_.shops)
        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value_.total)
        writer.name("total_discount")
        nullableDoubleAdapter.toJson(writer, value_.totalDiscount)
        writer.name("total_no_shipping")
        nullableDoubleAdapter.toJson(writer, value_.totalNoShipping)
        // Every one of the fourteen keys is written in the same order as the options table.
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MPCart)"
}
