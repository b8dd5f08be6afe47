/*
 * Converts a JSON object to a Products value and back with Moshi, covering ten fields. The
 * constructor builds one delegate adapter per value type from the Moshi instance, and both
 * directions reuse them. fromJson collects values into nullable locals, dispatching on each name's
 * index in options and skipping unknown names, then builds Products once the object closes. toJson
 * writes all ten names in a fixed order and hands each value, null or not, to its delegate.
 * Several wire names differ from the property names, so the mapping lives only in options and the
 * matching writer.name calls.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class ProductsJsonAdapter(moshi: Moshi) : JsonAdapter<Products>() {
    /**
     * Positions 0 to 9 here are the branch numbers in fromJson, so inserting or reordering a name
     * without renumbering the branches would store values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "disclaimer",
        "hasfilter",
        "hasnext",
        "is_landscape",
        "products",
        "sale",
        "template",
        "maskSaleEndIRL",
        "mecawaps",
        "earlybirds_ids"
    )

    private val nullableDisclaimerAdapter: JsonAdapter<Disclaimer?> =
        moshi.adapter(Disclaimer::class.java, emptySet(), "disclaimer")
    /**
     * One Boolean adapter serves four fields: hasfilter, hasnext, is_landscape and maskSaleEndIRL.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasFilter")
    private val nullableListOfProductAdapter: JsonAdapter<List<Product>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Product::class.java
            ), emptySet(),
            "products"
        )
    private val nullableSaleAdapter: JsonAdapter<Sale?> =
        moshi.adapter(Sale::class.java, emptySet(), "sale")
    private val nullableTemplateAdapter: JsonAdapter<Template?> =
        moshi.adapter(Template::class.java, emptySet(), "template")
    /**
     * Reads the "mecawaps" value into mecaWapsSlot.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "mecaWapsSlot")
    private val nullableListOfEarlyBirdsDataAdapter: JsonAdapter<List<EarlyBirdsData>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                EarlyBirdsData::class.java
            ), emptySet(),
            "earlyBirdsList"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Products {
        // Every local starts as null, so a name missing from the JSON leaves that property null.
        // If a name appears twice, the later value overwrites the earlier one.
        var disclaimer: Disclaimer? = null
        var hasFilter: Boolean? = null
        var hasNext: Boolean? = null
        var landscape: Boolean? = null
        var products: List<Product>? = null
        var sale: Sale? = null
        var template: Template? = null
        var maskSaleEnd: Boolean? = null
        var mecaWapsSlot: String? = null
        var earlyBirdsList: List<EarlyBirdsData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the name's position in options, for example 3 for "is_landscape",
            // or -1 when the name is not listed.
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> disclaimer = nullableDisclaimerAdapter.fromJson(reader)
                1 -> hasFilter = nullableBooleanAdapter.fromJson(reader)
                2 -> hasNext = nullableBooleanAdapter.fromJson(reader)
                3 -> landscape = nullableBooleanAdapter.fromJson(reader)
                4 -> products = nullableListOfProductAdapter.fromJson(reader)
                5 -> sale = nullableSaleAdapter.fromJson(reader)
                6 -> template = nullableTemplateAdapter.fromJson(reader)
                7 -> maskSaleEnd = nullableBooleanAdapter.fromJson(reader)
                8 -> mecaWapsSlot = nullableStringAdapter.fromJson(reader)
                9 -> earlyBirdsList = nullableListOfEarlyBirdsDataAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments are positional and must follow the order of the Products constructor
        // parameters.
        return Products(
            disclaimer,
            hasFilter,
            hasNext,
            landscape,
            products,
            sale,
            template,
            maskSaleEnd,
            mecaWapsSlot,
            earlyBirdsList
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Products?) {
        // A null Products throws here instead of writing a JSON null, so callers that may hold
        // null wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The names written here match those in options, so output from toJson reads back through
        // fromJson.
        writer.name("disclaimer")
        nullableDisclaimerAdapter.toJson(writer, value_.disclaimer)
        writer.name("hasfilter")
        nullableBooleanAdapter.toJson(writer, value_.hasFilter)
        writer.name("hasnext")
        nullableBooleanAdapter.toJson(writer, value_.hasNext)
        writer.name("is_landscape")
        nullableBooleanAdapter.toJson(writer, value_.isLandscape)
        writer.name("products")
        nullableListOfProductAdapter.toJson(writer, value_.products)
        writer.name("sale")
        nullableSaleAdapter.toJson(writer, value_.sale)
        writer.name("template")
        nullableTemplateAdapter.toJson(writer, value_.template)
        writer.name("maskSaleEndIRL")
        nullableBooleanAdapter.toJson(writer, value_.maskSaleEnd)
        writer.name("mecawaps")
        nullableStringAdapter.toJson(writer, value_.mecaWapsSlot)
        writer.name("earlybirds_ids")
        nullableListOfEarlyBirdsDataAdapter.toJson(writer, value_.earlyBirdsList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Products)"
}
