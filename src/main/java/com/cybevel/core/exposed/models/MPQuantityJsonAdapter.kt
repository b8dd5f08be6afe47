/*
 * Converts MPQuantity to and from a JSON object with Moshi's streaming reader and writer. The
 * constructor builds the four field adapters once from the given Moshi instance, and every call
 * reuses them. Reading matches each key against a fixed option list and passes the value to the
 * adapter for that slot. Writing emits the same four keys in a fixed order. Any key missing from
 * the input stays null in the result.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

internal class MPQuantityJsonAdapter(moshi: Moshi) : JsonAdapter<MPQuantity>() {
    /**
     * The key order here sets the indices that selectName returns, so it must match the when
     * branches in fromJson, with label at 0 and sizeUnique at 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("label", "offers", "maxqtytocart", "sizeUnique")

    private val nullableStringAdapter: JsonAdapter<String> = MoshiAdapterUtils.createAdapter(
        moshi,
        String::class.java,
        "label",
        "moshi.adapter(String::cl\u2026     emptySet(), \"label\")"
    )

    private val nullableListOfMPOfferAdapter: JsonAdapter<List<MPOffer>?> = ParameterizedAdapterFactory.createParameterizedAdapter(
        moshi,
        Types.newParameterizedType(List::class.java, MPOffer::class.java),
        "offers",
        "moshi.adapter(Types.newP\u2026ptySet(),\n      \"offers\")"
    )

    private val nullableIntAdapter: JsonAdapter<Int> = MoshiAdapterUtils.createAdapter(
        moshi,
        Int::class.javaObjectType,
        "maxqtytocart",
        "moshi.adapter(Int::class\u2026ptySet(), \"maxqtytocart\")"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean> = MoshiAdapterUtils.createAdapter(
        moshi,
        Boolean::class.javaObjectType,
        "sizeUnique",
        "moshi.adapter(Boolean::c\u2026emptySet(), \"sizeUnique\")"
    )

    override fun fromJson(reader: JsonReader): MPQuantity {
        reader.beginObject()

        var label: String? = null
        var offers: List<MPOffer>? = null
        var maxqtytocart: Int? = null
        var sizeunique: Boolean? = null
        while (reader.hasNext()) {
            // Keys must match exactly and case-sensitively, so a key spelled sizeunique returns -1
            // and is skipped. A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> offers = nullableListOfMPOfferAdapter.fromJson(reader)
                2 -> maxqtytocart = nullableIntAdapter.fromJson(reader)
                3 -> sizeunique = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return MPQuantity(label, offers, maxqtytocart, sizeunique)
    }

    override fun toJson(writer: JsonWriter, value_: MPQuantity?) {
        if (value_ == null) {
            // Null is rejected rather than written as JSON null; callers that need null support
            // use the nullSafe wrapper named in the message.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)

        writer.name("offers")
        nullableListOfMPOfferAdapter.toJson(writer, value_.offers)

        writer.name("maxqtytocart")
        nullableIntAdapter.toJson(writer, value_.maxqtytocart)

        writer.name("sizeUnique")
        nullableBooleanAdapter.toJson(writer, value_.sizeUnique)

        writer.endObject()
    }

    override fun toString(): String =
        """GeneratedJsonAdapter(MPQuantity)"""
}
