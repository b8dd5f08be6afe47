/*
 * Reads and writes Category objects as JSON, including the body flags checked and isTop that the
 * constructor does not take. fromJson gathers each recognised key into a local, constructs the
 * Category from the six constructor fields, then assigns the two flags afterwards; toJson writes
 * all eight keys in a fixed order. Nested subcategories go through a list adapter obtained from
 * the same Moshi instance, so each child is decoded as a Category in turn.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(moshi: Moshi) : JsonAdapter<Category>() {
    /**
     * Indexes here must match the when branches in fromJson: catid is 0 and maps to id, checked is
     * 6, and isTop is 7.
     */
    private val options = JsonReader.Options.of("catid", "label", "subcategories", "hasfilter", "action", "color", "checked", "isTop")
    /**
     * The boxed Long type is requested so that a JSON null can be held in id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "label")
    private val nullableListOfCategoryAdapter: JsonAdapter<List<Category>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            Category::class.java
        ), emptySet(), "subcategories")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hasFilter")
    /**
     * Unlike the nullable adapters, this one uses the primitive boolean type and serves only the
     * two body flags.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "checked")

    override fun toString(): String = "GeneratedJsonAdapter(Category)"

    override fun fromJson(reader: JsonReader): Category {
        reader.beginObject()
        var checked: Boolean? = null
        var id: Long? = null
        var label: String? = null
        var subcategories: List<Category>? = null
        var hasFilter: Boolean? = null
        var action: String? = null
        var color: String? = null
        var isTop: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> label = nullableStringAdapter.fromJson(reader)
                2 -> subcategories = nullableListOfCategoryAdapter.fromJson(reader)
                3 -> hasFilter = nullableBooleanAdapter.fromJson(reader)
                4 -> action = nullableStringAdapter.fromJson(reader)
                5 -> color = nullableStringAdapter.fromJson(reader)
                // A JSON null for checked or isTop ends in an exception rather than falling back
                // to false.
                6 -> checked = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("checked", "checked", reader)
                7 -> isTop = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isTop", "isTop", reader)
                else -> {}
            }
        }
        reader.endObject()
        // checked and isTop cannot be passed to the constructor, so they are assigned on the built
        // object below.
        val result = Category(
            id = id,
            label = label,
            subcategories = subcategories,
            hasFilter = hasFilter,
            action = action,
            color = color
        )
        // body properties keep their defaults when absent from the JSON
        result.checked = checked ?: result.checked
        result.isTop = isTop ?: result.isTop
        return result
    }

    override fun toJson(writer: JsonWriter, value_: Category?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("catid")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("subcategories")
        nullableListOfCategoryAdapter.toJson(writer, value_.subcategories)
        writer.name("hasfilter")
        nullableBooleanAdapter.toJson(writer, value_.hasFilter)
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        // Writing the two flags lets a written Category read back with the same checked and isTop
        // values.
        writer.name("checked")
        booleanAdapter.toJson(writer, value_.checked)
        writer.name("isTop")
        booleanAdapter.toJson(writer, value_.isTop)
        writer.endObject()
    }
}
