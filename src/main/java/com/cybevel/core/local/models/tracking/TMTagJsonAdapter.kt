/*
 * Serializes TMTag to and from a JSON object with the keys name and variants. The list goes
 * through an adapter requested for the parameterized type List<TMTagVariant>, so parsing each
 * element is left to whatever adapter Moshi supplies for TMTagVariant. Unknown keys are skipped
 * while reading, and writing names both keys in a fixed order.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

class TMTagJsonAdapter(moshi: Moshi) : JsonAdapter<TMTag>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "variants")

    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi, String::class.java, "name", "moshi.adapter(String::cl\u2026      emptySet(), \"name\")")

    /**
     * The parameterized type keeps the element type TMTagVariant available at runtime, which a
     * plain List class would not carry because of erasure.
     */
    private val nullableListOfTMTagVariantAdapter: JsonAdapter<List<TMTagVariant>?> = ParameterizedAdapterFactory.createAdapter(moshi, Types.newParameterizedType(List::class.java, TMTagVariant::class.java), "variants", "moshi.adapter(Types.newP\u2026  emptySet(), \"variants\")")

    override fun toString(): String = "GeneratedJsonAdapter(TMTag)"
    override fun fromJson(reader: JsonReader): TMTag {
        reader.beginObject()
        var name: String? = null
        var variants: List<TMTagVariant>? = null
        while (reader.hasNext()) {
            // Index 0 maps to name and 1 to variants, mirroring options; for {"name":"a","v":2},
            // the key v gets -1 and is skipped, giving TMTag("a", null).
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = this.nullableStringAdapter.fromJson(reader)
                1 -> variants = this.nullableListOfTMTagVariantAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return TMTag(
            name,
            variants
        )
    }

    override fun toJson(writer: JsonWriter, value_: TMTag?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("variants")
        this.nullableListOfTMTagVariantAdapter.toJson(writer, value_.variants)
        writer.endObject()
    }
}
