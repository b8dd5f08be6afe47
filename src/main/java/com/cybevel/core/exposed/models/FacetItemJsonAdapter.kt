/*
 * Converts FacetItem to and from a JSON object. fromJson reads the object key by key and matches
 * each name against options. It hands each value to a typed nullable adapter from the shared Moshi
 * instance, then builds a FacetItem from the collected locals. toJson writes the seven names back
 * in a fixed order. The tree field goes through Moshi's List<FacetItem> adapter, so nested entries
 * are handled at every level.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FacetItemJsonAdapter(moshi: Moshi) : JsonAdapter<FacetItem>() {
    /**
     * Each name's position here is the index selectName returns, so this order must match the when
     * branches in fromJson; reordering one without the other puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("filter", "freq", "i18n",
 "name", "selected", "type", "tree")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "filter")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "freq")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "selected")

    private val nullableListOfFacetItemAdapter: JsonAdapter<List<FacetItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, FacetItem::class.java),
    emptySet(), "tree")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("FacetItem").append(')') }

    @Suppress("NestedBlockDepth")
    override fun fromJson(reader: JsonReader): FacetItem {
        // Every local starts null, so a key absent from the input yields a null property rather
        // than an error.
        var filter: String? = null
        var freq: Int? = null
        var i18n: String? = null
        var name1: String? = null
        var selected: Boolean? = null
        var type: String? = null
        var tree: List<FacetItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key runs its branch again and the last value wins; selectName returns -1
            // for any name outside options.
            when (reader.selectName(options)) {
                0 -> filter = nullableStringAdapter.fromJson(reader)
                1 -> freq = nullableIntAdapter.fromJson(reader)
                2 -> i18n = nullableStringAdapter.fromJson(reader)
                3 -> name1 = nullableStringAdapter.fromJson(reader)
                4 -> selected = nullableBooleanAdapter.fromJson(reader)
                5 -> type = nullableStringAdapter.fromJson(reader)
                6 -> tree = nullableListOfFacetItemAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipping only the name would leave its value to be
                    // misread as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FacetItem(
                filter = filter,
                freq = freq,
                i18n = i18n,
                name = name1,
                selected = selected,
                type = type,
                tree = tree
        )
    }

    /**
     * A null property still reaches its adapter; whether its name then appears in the output
     * depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: FacetItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("filter")
        nullableStringAdapter.toJson(writer, value_.filter)
        writer.name("freq")
        nullableIntAdapter.toJson(writer, value_.freq)
        writer.name("i18n")
        nullableStringAdapter.toJson(writer, value_.i18n)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("selected")
        nullableBooleanAdapter.toJson(writer, value_.selected)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("tree")
        nullableListOfFacetItemAdapter.toJson(writer, value_.tree)
        writer.endObject()
    }
}
