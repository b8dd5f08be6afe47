/*
 * Converts CartAdvantage objects to and from JSON with Moshi, using the keys id, desc, amount,
 * cumul, vps, version and displayable. The constructor asks the Moshi instance for one delegate
 * adapter per value type, and fromJson and toJson both route each key through those delegates, so
 * the Boolean delegate serves both cumul and displayable. fromJson collects values into nullable
 * locals and builds the object only after the JSON object ends. toJson writes every property back
 * in the same key order.
 */
package com.cybevel.core.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CartAdvantageJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CartAdvantage>() {
    /**
     * The position of each key here is the index selectName returns, and it must match the
     * branches in fromJson; note that the JSON key cumul maps to the cumulable property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "desc", "amount", "cumul", "vps", "version", "displayable")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "desc")

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "amount")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "cumulable")

    private val nullableListOfCartVPAdapter: JsonAdapter<List<CartVP>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CartVP::class.java),
            emptySet(), "vps")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "version")

    override fun fromJson(reader: JsonReader): CartAdvantage {
        var id: Long? = null
        var desc: String? = null
        var amount: Double? = null
        var cumulable: Boolean? = null
        var vps: List<CartVP>? = null
        var version: Int? = null
        var displayable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"id":5,"cumul":true,"x":1} gives index 0 (id = 5), then index 3 (cumulable
            // = true), then -1 for x, whose name and value are skipped, so only id and cumulable
            // are set in the result; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
            0 -> id = nullableLongAdapter.fromJson(reader)
            1 -> desc = nullableStringAdapter.fromJson(reader)
            2 -> amount = nullableDoubleAdapter.fromJson(reader)
            3 -> cumulable = nullableBooleanAdapter.fromJson(reader)
            4 -> vps = nullableListOfCartVPAdapter.fromJson(reader)
            5 -> version = nullableIntAdapter.fromJson(reader)
            6 -> displayable = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys absent from the input leave their local at null, so any property of the result may
        // be null.
        return CartAdvantage(
                id = id,
                desc = desc,
                amount = amount,
                cumulable = cumulable,
                vps = vps,
                version = version,
                displayable = displayable
        )
    }

    override fun toJson(writer: JsonWriter, value_: CartAdvantage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        // The name is written even when the property is null; Moshi's writer then drops the pair
        // unless it is set to serialize nulls.
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("cumul")
        nullableBooleanAdapter.toJson(writer, value_.cumulable)
        writer.name("vps")
        nullableListOfCartVPAdapter.toJson(writer, value_.vps)
        writer.name("version")
        nullableIntAdapter.toJson(writer, value_.version)
        writer.name("displayable")
        nullableBooleanAdapter.toJson(writer, value_.displayable)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CartAdvantage"})"
}
