/*
 * Converts Facet to and from a JSON object whose keys are filter_behavior, id, name, list and
 * tree. fromJson collects each recognized value into a nullable local and builds a Facet at the
 * end; toJson writes the five names in the same order. The JSON key filter_behavior maps to the
 * Kotlin property type in both directions, and list and tree share one List<FacetItem> adapter.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FacetJsonAdapter(moshi: Moshi) : JsonAdapter<Facet>() {
    /**
     * Index 0 here is filter_behavior, which fromJson stores into type; keep this order aligned
     * with the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter_behavior", "id",
 "name", "list", "tree")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableListOfFacetItemAdapter: JsonAdapter<List<FacetItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FacetItem::class.java),
    emptySet(), "list")

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("Facet").append(')') }

    override fun fromJson(reader: JsonReader): Facet {
        // A missing key and an explicit JSON null both leave the matching local null.
        var type: String? = null
        var id: String? = null
        var name: String? = null
        var list: List<FacetItem>? = null
        var tree: List<FacetItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> id = nullableStringAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> list = nullableListOfFacetItemAdapter.fromJson(reader)
                4 -> tree = nullableListOfFacetItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value is skipped after its name so the reader is positioned at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Facet(
                type = type,
                id = id,
                name = name,
                list = list,
                tree = tree
        )
    }

    override fun toJson(writer: JsonWriter, value_: Facet?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter_behavior")
        // Written under filter_behavior, not type, so the output reads back through fromJson into
        // the same property.
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("list")
        nullableListOfFacetItemAdapter.toJson(writer, value_.list)
        writer.name("tree")
        nullableListOfFacetItemAdapter.toJson(writer, value_.tree)
        writer.endObject()
    }
}
