/*
 * Converts ECATag to and from a JSON object holding a name string and a variants array. The array
 * goes through a List<ECAOperation> adapter built from a parameterized type, and that adapter
 * reads or writes each element as an ECAOperation. fromJson collects both values while skipping
 * unknown keys and then builds the tag; toJson writes name first, then variants.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

class ECATagJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ECATag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "variants")

    private val nullableStringAdapter: JsonAdapter<String?> =
        MoshiAdapterUtils.createAdapter(moshi, String::class.java, "name",
            "moshi.adapter(String::cl\u2026      emptySet(), \"name\")")

    /**
     * List is generic, so its element type is supplied through Types.newParameterizedType; a JSON
     * array of operation objects becomes a List<ECAOperation>.
     */
    private val nullableListOfECAOperationAdapter: JsonAdapter<List<ECAOperation>?> =
        ParameterizedAdapterFactory.createParameterizedAdapter(moshi,
                Types.newParameterizedType(List::class.java, ECAOperation::class.java),
                "variants",
                "moshi.adapter(Types.newP\u2026  emptySet(), \"variants\")")

    override fun toString(): String = "GeneratedJsonAdapter(ECATag)"

    /**
     * Missing keys give null, so a tag without a variants key has a null list rather than an empty
     * one.
     */
    override fun fromJson(reader: JsonReader): ECATag {
        reader.beginObject()
        var name: String? = null
        var variants: List<ECAOperation>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> name = this.nullableStringAdapter.fromJson(reader)
                1 -> variants = this.nullableListOfECAOperationAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ECATag(
                name = name,
                variants = variants
        )
    }

    /**
     * A null tag throws here rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ECATag?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("variants")
        this.nullableListOfECAOperationAdapter.toJson(writer, value_.variants)
        writer.endObject()
    }
}
