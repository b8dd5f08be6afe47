/*
 * Converts CmsArticle to and from a JSON object keyed articleId, articleFormat, nbMaxItems and
 * rubricId. Reading walks the object once, hands each matched key's value to the adapter for that
 * field's type, and skips unmatched keys, so extra payload fields are ignored. Writing emits all
 * four keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CmsArticleJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CmsArticle>() {
    /**
     * Order matters: selectName returns the position in this list, and the when branches in
     * fromJson rely on 0 to 3 meaning these keys in this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("articleId", "articleFormat",
            "nbMaxItems", "rubricId")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "format")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "nbMaxItems")

    override fun fromJson(reader: JsonReader): CmsArticle {
        var _id: Long? = null
        var _format: String? = null
        var _nbMaxItems: Int? = null
        var _rubricId: Int? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> _id = nullableLongAdapter.fromJson(reader)
                1 -> _format = nullableStringAdapter.fromJson(reader)
                2 -> _nbMaxItems = nullableIntAdapter.fromJson(reader)
                // nbMaxItems and rubricId share one Int adapter. A repeated key overwrites the
                // earlier value, so {"rubricId":1,"rubricId":3} gives 3.
                3 -> _rubricId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return CmsArticle(
            _id,
            _format,
            _nbMaxItems,
            _rubricId
        )
    }

    /**
     * Null input throws rather than being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: CmsArticle?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("articleId")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("articleFormat")
        nullableStringAdapter.toJson(writer, value_.format)
        writer.name("nbMaxItems")
        nullableIntAdapter.toJson(writer, value_.nbMaxItems)
        writer.name("rubricId")
        nullableIntAdapter.toJson(writer, value_.rubricId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CmsArticle)"
    }
}
