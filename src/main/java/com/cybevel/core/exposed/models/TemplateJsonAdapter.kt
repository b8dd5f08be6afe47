/*
 * Reads and writes a Template as a JSON object with the keys type, row, column and attributes.
 * Delegates are fetched once from Moshi, a key table is matched by index when reading, and keys
 * are written in a fixed order. The nested attributes object goes to whatever adapter Moshi
 * supplies for TemplateAttribute, so one call handles the whole template.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TemplateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Template>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "row", "column", "attributes")
    /**
     * Reused for both type and column.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "type")
    /**
     * Only row is read as a Double, so a value such as 2.5 keeps its fraction.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "row")
    private val nullableTemplateAttributeAdapter: JsonAdapter<TemplateAttribute?> = moshi.adapter(TemplateAttribute::class.java,
        emptySet(), "attributes")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("Template").append(')') }

    override fun fromJson(reader: JsonReader): Template {
        reader.beginObject()
        var type: Int? = null
        var row: Double? = null
        var column: Int? = null
        var attributes: TemplateAttribute? = null
        // Absent keys stay null, a repeated key keeps its last value, and unknown keys are skipped
        // together with their values.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> type = nullableIntAdapter.fromJson(reader)
                1 -> row = nullableDoubleAdapter.fromJson(reader)
                2 -> column = nullableIntAdapter.fromJson(reader)
                3 -> attributes = nullableTemplateAttributeAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Template(
            type = type,
            row = row,
            column = column,
            attributes = attributes,
        )
    }

    /**
     * Keys are written in the same order as the options table; a null Template throws instead of
     * emitting JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: Template?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableIntAdapter.toJson(writer, value_.type)
        writer.name("row")
        nullableDoubleAdapter.toJson(writer, value_.row)
        writer.name("column")
        nullableIntAdapter.toJson(writer, value_.column)
        writer.name("attributes")
        nullableTemplateAttributeAdapter.toJson(writer, value_.attributes)
        writer.endObject()
    }
}
