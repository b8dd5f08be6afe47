/*
 * Converts a JSON object to a Quantity and back through Moshi. Four delegate adapters, one per
 * field type, are built once from the Moshi instance. fromJson reads the known names in any order,
 * skipping unknown ones, into nullable locals and builds Quantity at the end. toJson writes label,
 * model, maxqtytocart and sizeUnique in that fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class QuantityJsonAdapter(moshi: Moshi) : JsonAdapter<Quantity>() {
    /**
     * Each name's position, 0 to 3, is the branch number it takes in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "label",
        "model",
        "maxqtytocart",
        "sizeUnique"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")
    private val nullableModelAdapter: JsonAdapter<Model?> =
        moshi.adapter(Model::class.java, emptySet(), "model")
    /**
     * javaObjectType requests the boxed Integer type, so this adapter can carry null for
     * maxqtytocart instead of a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxqtytocart")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "sizeUnique")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Quantity {
        // Missing names leave their locals null; repeated names keep the last value.
        var label: String? = null
        var model: Model? = null
        var maxqtytocart: Int? = null
        var sizeUnique: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> label = nullableStringAdapter.fromJson(reader)
                1 -> model = nullableModelAdapter.fromJson(reader)
                2 -> maxqtytocart = nullableIntAdapter.fromJson(reader)
                3 -> sizeUnique = nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // The arguments follow the constructor order of Quantity.
        return Quantity(label, model, maxqtytocart, sizeUnique)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Quantity?) {
        // A null Quantity throws; wrap with nullSafe() to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("model")
        nullableModelAdapter.toJson(writer, value_.model)
        writer.name("maxqtytocart")
        nullableIntAdapter.toJson(writer, value_.maxqtytocart)
        writer.name("sizeUnique")
        nullableBooleanAdapter.toJson(writer, value_.sizeUnique)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Quantity)"
}
