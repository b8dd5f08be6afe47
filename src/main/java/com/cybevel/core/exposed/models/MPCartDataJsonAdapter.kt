/*
 * Converts MPCartData to and from a JSON object, delegating each nested value to an adapter
 * obtained from the given Moshi. fromJson starts every field as null, fills in whichever known
 * keys appear, and then calls the constructor positionally. toJson writes all eight keys in the
 * same order as the options table. A single String adapter serves three keys, so the six adapters
 * cover eight fields.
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
class MPCartDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MPCartData>() {

    /**
     * There are eight keys with indexes 0 to 7. For example, "payment" is index 5 and lands in the
     * payment branch. Reordering these keys requires changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "advantages",
        "cart",
        "cart_url",
        "fingerprint_id",
        "mecawaps",
        "payment",
        "result",
        "earlybirds_ids")
    /**
     * Types.newParameterizedType keeps the element type, so the list items are read as
     * MPCartAdvantage rather than as untyped maps.
     */
    private val nullableListOfMPCartAdvantageAdapter: JsonAdapter<List<MPCartAdvantage>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MPCartAdvantage::class.java),
        emptySet(),
        "advantages"
    )
    private val nullableMPCartAdapter: JsonAdapter<MPCart?> = moshi.adapter(
        MPCart::class.java,
        emptySet(),
        "cart"
    )
    /**
     * This adapter is shared by "cart_url", "fingerprint_id" and "mecawaps", since all three are
     * nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cartUrl"
    )
    private val nullableMPPaymentAdapter: JsonAdapter<MPPayment?> = moshi.adapter(
        MPPayment::class.java,
        emptySet(),
        "payment"
    )
    private val nullableMPCartResultAdapter: JsonAdapter<MPCartResult?> = moshi.adapter(
        MPCartResult::class.java,
        emptySet(),
        "result"
    )
    private val nullableListOfEarlyBirdsDataAdapter: JsonAdapter<List<EarlyBirdsData>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, EarlyBirdsData::class.java),
        emptySet(),
        "earlyBirdsList"
    )

    /**
     * Any key that is absent from the JSON stays null in the result. If a key appears twice, the
     * last value wins.
     */
    override fun fromJson(reader: JsonReader): MPCartData? {
        reader.beginObject()
        var advantages: List<MPCartAdvantage>? = null
        var cart: MPCart? = null
        var cartUrl: String? = null
        var fingerprintId: String? = null
        var mecawaps: String? = null
        var payment: MPPayment? = null
        var result: MPCartResult? = null
        var earlyBirdsList: List<EarlyBirdsData>? = null
        while (reader.hasNext()) {
            // An unknown key gives -1, and its name and value are skipped. Because of this, new
            // server fields do not break parsing.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    advantages = nullableListOfMPCartAdvantageAdapter.fromJson(reader)
                1 ->
                    cart = nullableMPCartAdapter.fromJson(reader)
                2 ->
                    cartUrl = nullableStringAdapter.fromJson(reader)
                3 ->
                    fingerprintId = nullableStringAdapter.fromJson(reader)
                4 ->
                    mecawaps = nullableStringAdapter.fromJson(reader)
                5 ->
                    payment = nullableMPPaymentAdapter.fromJson(reader)
                6 ->
                    result = nullableMPCartResultAdapter.fromJson(reader)
                7 ->
                    earlyBirdsList = nullableListOfEarlyBirdsDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional, so this order must match the MPCartData constructor. Each
        // field has its own type, so a swap that still compiles would silently mix up values.
        return MPCartData(
            advantages,
            cart,
            cartUrl,
            fingerprintId,
            mecawaps,
            payment,
            result,
            earlyBirdsList
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MPCartData?
    ) {
        // A null model throws here, which makes the !! below hold.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("advantages")
        nullableListOfMPCartAdvantageAdapter.toJson(writer, value_!!.advantages)
        writer.name("cart")
        nullableMPCartAdapter.toJson(writer, value_.cart)
        writer.name("cart_url")
        nullableStringAdapter.toJson(writer, value_.cartUrl)
        writer.name("fingerprint_id")
        nullableStringAdapter.toJson(writer, value_.fingerprintId)
        writer.name("mecawaps")
        // The "mecawaps" key is written from the mecaWaps property. The local variable in fromJson
        // is spelled mecawaps.
        nullableStringAdapter.toJson(writer, value_.mecaWaps)
        writer.name("payment")
        nullableMPPaymentAdapter.toJson(writer, value_.payment)
        writer.name("result")
        nullableMPCartResultAdapter.toJson(writer, value_.result)
        writer.name("earlybirds_ids")
        nullableListOfEarlyBirdsDataAdapter.toJson(writer, value_.earlyBirdsList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MPCartData)"
}
