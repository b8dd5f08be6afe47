/*
 * Reads and writes CmsBlock as a JSON object, passing nested values to other Moshi adapters.
 * fromJson consumes one object, sends each recognised key to the adapter for its field and skips
 * anything else, then builds the block from whatever was found; missing keys stay null. The items
 * array is decoded element by element through Moshi's adapter for CmsItem, and the parameter
 * object through the adapter for CmsBlockParameters, so decoding descends into those types. toJson
 * writes the five keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class CmsBlockJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CmsBlock>() {
    /**
     * Indices 0 to 4 must line up with the when branches in fromJson. The JSON key is "parameter"
     * while the property is parameters, and toJson must use the same key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "blockTypeId", "pageTypeId",
            "items", "parameter")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "blockTypeId")

    /**
     * A parameterized List<CmsItem> type is built because List::class alone would not tell Moshi
     * the element type.
     */
    private val nullableListOfCmsItemAdapter: JsonAdapter<List<CmsItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, CmsItem::class.java), emptySet(), "items")

    private val nullableCmsBlockParametersAdapter: JsonAdapter<CmsBlockParameters?> =
            moshi.adapter(CmsBlockParameters::class.java, emptySet(), "parameters")

    override fun fromJson(reader: JsonReader): CmsBlock {
        var _id: Long? = null
        var _blockTypeId: Int? = null
        var _pageTypeId: Int? = null
        var _items: List<CmsItem>? = null
        var _parameters: CmsBlockParameters? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _id = nullableLongAdapter.fromJson(reader)
                1 -> _blockTypeId = nullableIntAdapter.fromJson(reader)
                2 -> _pageTypeId = nullableIntAdapter.fromJson(reader)
                // Example: {"id":7,"items":[],"x":true} yields id 7, an empty items list and null
                // for the other fields, and x is skipped.
                3 -> _items = nullableListOfCmsItemAdapter.fromJson(reader)
                4 -> _parameters = nullableCmsBlockParametersAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return CmsBlock(
            _id,
            _blockTypeId,
            _pageTypeId,
            _items,
            _parameters
        )
    }

    override fun toJson(writer: JsonWriter, value_: CmsBlock?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("blockTypeId")
        nullableIntAdapter.toJson(writer, value_.blockTypeId)
        writer.name("pageTypeId")
        nullableIntAdapter.toJson(writer, value_.pageTypeId)
        writer.name("items")
        nullableListOfCmsItemAdapter.toJson(writer, value_.items)
        writer.name("parameter")
        nullableCmsBlockParametersAdapter.toJson(writer, value_.parameters)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CmsBlock)"
    }
}
