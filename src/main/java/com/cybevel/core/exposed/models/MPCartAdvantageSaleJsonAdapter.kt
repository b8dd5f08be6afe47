/*
 * Converts MPCartAdvantageSale to and from a JSON object with Moshi. The constructor fetches a
 * nullable String adapter and a nullable Long adapter from the given Moshi once, and both
 * directions reuse them. fromJson matches each key against the options table, hands the value to
 * the matching adapter, and builds the model after the object closes. toJson writes the two keys
 * in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Objects

/**
 * ⚠️ Moshi Dependency
 *
 */
class MPCartAdvantageSaleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MPCartAdvantageSale>() {
    /**
     * The order here fixes the index selectName returns: 0 for "name" and 1 for "sale_id". The
     * when branches in fromJson depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "sale_id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "saleId"
    )

    /**
     * A missing key leaves its field null, and a repeated key overwrites the earlier value. An
     * empty object therefore yields a sale with both fields null.
     */
    override fun fromJson(reader: JsonReader): MPCartAdvantageSale? {
        reader.beginObject()
        var name: String? = null
        var saleId: Long? = null
        while (reader.hasNext()) {
            // An unknown key gives -1, and both its name and value are skipped, so unknown keys
            // are ignored.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    name = nullableStringAdapter.fromJson(reader)
                1 ->
                    saleId = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return MPCartAdvantageSale(
            name,
            saleId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MPCartAdvantageSale?
    ) {
        // The check throws on a null model, and it is what makes the !! below hold.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_!!.name)
        writer.name("sale_id")
        nullableLongAdapter.toJson(writer, value_.saleId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MPCartAdvantageSale)"
}
