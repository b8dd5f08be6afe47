/*
 * Reads and writes MPShop as a JSON object through Moshi's streaming API. The constructor builds
 * one adapter per field type from the given Moshi, including list adapters for parameterized List
 * types, and every fromJson and toJson call reuses them. Reading walks the object's keys, sends
 * known ones to an adapter by option index and skips the rest, then builds the shop from whatever
 * it found. Writing emits brands, id, label and promos in that order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

internal class MPShopJsonAdapter(moshi: Moshi) : JsonAdapter<MPShop>() {
    /**
     * Indices follow this order (brands 0, id 1, label 2, promos 3) and must stay in step with the
     * when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brands", "id", "label", "promos")

    private val nullableListOfMPBrandAdapter: JsonAdapter<List<MPBrand>?> = ParameterizedAdapterFactory.createParameterizedAdapter(
        moshi,
        Types.newParameterizedType(List::class.java, MPBrand::class.java),
        "brands",
        "moshi.adapter(Types.newP\u2026ptySet(),\n      \"brands\")"
    )

    private val nullableLongAdapter: JsonAdapter<Long> = MoshiAdapterUtils.createAdapter(
        moshi,
        Long::class.javaObjectType,
        "id",
        "moshi.adapter(Long::clas\u2026,\n      emptySet(), \"id\")"
    )

    private val nullableStringAdapter: JsonAdapter<String> = MoshiAdapterUtils.createAdapter(
        moshi,
        String::class.java,
        "label",
        "moshi.adapter(String::cl\u2026     emptySet(), \"label\")"
    )

    private val nullableListOfMPCartAdvantageAdapter: JsonAdapter<List<MPCartAdvantage>?> =
        ParameterizedAdapterFactory.createParameterizedAdapter(
            moshi,
            Types.newParameterizedType(List::class.java, MPCartAdvantage::class.java),
            "promos",
            "moshi.adapter(Types.newP\u2026    emptySet(), \"promos\")"
        )

    override fun fromJson(reader: JsonReader): MPShop {
        reader.beginObject()

        var brands: List<MPBrand>? = null
        var id: Long? = null
        var label: String? = null
        var promos: List<MPCartAdvantage>? = null
        while (reader.hasNext()) {
            // Unknown keys are consumed with both skipName and skipValue so the reader stays
            // aligned on the next key; for example {"id":7,"extra":[1]} yields id 7 and all other
            // fields null.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> brands = nullableListOfMPBrandAdapter.fromJson(reader)
                // A JSON number for id is read as Long; if the input has no id key, the field
                // stays null.
                1 -> id = nullableLongAdapter.fromJson(reader)
                2 -> label = nullableStringAdapter.fromJson(reader)
                3 -> promos = nullableListOfMPCartAdvantageAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // Fields never seen stay null, so an empty object {} produces MPShop(null, null, null,
        // null).
        return MPShop(brands, id, label, promos)
    }

    override fun toJson(writer: JsonWriter, value_: MPShop?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("brands")
        nullableListOfMPBrandAdapter.toJson(writer, value_.brands)

        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)

        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)

        writer.name("promos")
        nullableListOfMPCartAdvantageAdapter.toJson(writer, value_.promos)

        writer.endObject()
    }

    override fun toString(): String =
        """GeneratedJsonAdapter(MPShop)"""
}
