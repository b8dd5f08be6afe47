/*
 * Converts SearchAutocompleteItem to and from JSON objects using Moshi streaming calls. fromJson
 * matches each key against the options table and reads its value into a local with the shared Long
 * or String adapter. It builds the item only after the object closes. toJson writes all seven keys
 * in a fixed order. Both directions must use the same key spellings as the @Json annotations on
 * the data class.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Objects

class SearchAutocompleteItemJsonAdapter(moshi: Moshi) : JsonAdapter<SearchAutocompleteItem>() {
    /**
     * The position of each key here is the index 0 to 6 that selectName returns, so adding or
     * reordering a key means updating the when branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("item_id", "item_id_alpha", "v_id",
            "section", "section_i18n", "value", "brand_id")

    /**
     * One adapter serves id, saleId and brandId, and the boxed Long type lets a JSON null come
     * back as null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "idAlpha")

    override fun fromJson(reader: JsonReader): SearchAutocompleteItem {
        reader.beginObject()
        var id: Long? = null
        var idAlpha: String? = null
        var saleId: Long? = null
        var section: String? = null
        var sectionName: String? = null
        var value: String? = null
        var brandId: Long? = null
        while (reader.hasNext()) {
            // selectName gives -1 for a key not in options, and that key and its whole value are
            // skipped. A repeated key overwrites the earlier value, and a missing key leaves its
            // field null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> idAlpha = nullableStringAdapter.fromJson(reader)
                2 -> saleId = nullableLongAdapter.fromJson(reader)
                3 -> section = nullableStringAdapter.fromJson(reader)
                4 -> sectionName = nullableStringAdapter.fromJson(reader)
                5 -> value = nullableStringAdapter.fromJson(reader)
                6 -> brandId = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SearchAutocompleteItem(
                id = id,
                idAlpha = idAlpha,
                saleId = saleId,
                section = section,
                sectionName = sectionName,
                value = value,
                brandId = brandId
        )
    }

    override fun toJson(writer: JsonWriter, value_: SearchAutocompleteItem?) {
        // A null item throws NullPointerException here instead of being written as JSON null.
        Objects.requireNonNull(value_, "value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("item_id")
        nullableLongAdapter.toJson(writer, value_!!.id)
        writer.name("item_id_alpha")
        nullableStringAdapter.toJson(writer, value_.idAlpha)
        writer.name("v_id")
        nullableLongAdapter.toJson(writer, value_.saleId)
        writer.name("section")
        nullableStringAdapter.toJson(writer, value_.section)
        writer.name("section_i18n")
        nullableStringAdapter.toJson(writer, value_.sectionName)
        writer.name("value")
        nullableStringAdapter.toJson(writer, value_.value)
        writer.name("brand_id")
        nullableLongAdapter.toJson(writer, value_.brandId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SearchAutocompleteItem)"
    }
}
