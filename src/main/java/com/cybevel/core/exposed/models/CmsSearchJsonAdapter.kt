/*
 * Reads and writes CmsSearch as a JSON object for Moshi, handing each field's value to a nullable
 * String or Int adapter obtained from the Moshi instance at construction.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CmsSearchJsonAdapter(moshi: Moshi) : JsonAdapter<CmsSearch>() {
    /**
     * Index order must match the branches below: 0 is searchShopName, 1 is nbMaxItems.
     */
    private val options = JsonReader.Options.of("searchShopName", "nbMaxItems")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "searchShopName")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "nbMaxItems")

    override fun fromJson(reader: JsonReader): CmsSearch? {
        var searchShopName: String? = null
        var nbMaxItems: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key not in options, which reaches the else branch; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> searchShopName = nullableStringAdapter.fromJson(reader)
                1 -> nbMaxItems = nullableIntAdapter.fromJson(reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys stay null, so an empty object {} gives CmsSearch(null, null).
        return CmsSearch(searchShopName, nbMaxItems)
    }

    override fun toJson(writer: JsonWriter, value_: CmsSearch?) {
        // A null CmsSearch is rejected instead of being written as JSON null; callers wrap the
        // adapter in nullSafe() for that.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("searchShopName")
        nullableStringAdapter.toJson(writer, value_.searchShopName)
        writer.name("nbMaxItems")
        nullableIntAdapter.toJson(writer, value_.nbMaxItems)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CmsSearch)"
    }
}
