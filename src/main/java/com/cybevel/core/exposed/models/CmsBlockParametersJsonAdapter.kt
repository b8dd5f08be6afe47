/*
 * Maps CmsBlockParameters to and from a JSON object with the keys desktopLayout, mobileLayout and
 * carouselParameter. Reading matches each key through the options table and decodes matched values
 * with Moshi's adapters for CmsLayout and CmsCarouselParameters. Any other key is skipped along
 * with its value. Keys that are not present leave their field null. Writing emits the three keys
 * in that same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class CmsBlockParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CmsBlockParameters>() {
    private val options: JsonReader.Options = JsonReader.Options.of("desktopLayout", "mobileLayout",
            "carouselParameter")

    /**
     * One CmsLayout adapter serves both desktopLayout and mobileLayout, since the two fields share
     * a type.
     */
    private val nullableCmsLayoutAdapter: JsonAdapter<CmsLayout?> = moshi.adapter(CmsLayout::class.java,
            emptySet(), "desktopLayout")

    private val nullableCmsCarouselParametersAdapter: JsonAdapter<CmsCarouselParameters?> =
            moshi.adapter(CmsCarouselParameters::class.java, emptySet(), "carouselParameter")

    override fun fromJson(reader: JsonReader): CmsBlockParameters {
        var _desktopLayout: CmsLayout? = null
        var _mobileLayout: CmsLayout? = null
        var _carouselParameter: CmsCarouselParameters? = null
        reader.beginObject()

        while (reader.hasNext()) {
            // selectName returns 0, 1 or 2 by position in options, or -1 for an unknown key;
            // reordering options without the branches would put values in the wrong field.
            when (reader.selectName(options)) {
                0 -> _desktopLayout = nullableCmsLayoutAdapter.fromJson(reader)
                1 -> _mobileLayout = nullableCmsLayoutAdapter.fromJson(reader)
                2 -> _carouselParameter = nullableCmsCarouselParametersAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return CmsBlockParameters(
            _desktopLayout,
            _mobileLayout,
            _carouselParameter
        )
    }

    override fun toJson(writer: JsonWriter, value_: CmsBlockParameters?) {
        // Null input throws instead of writing JSON null; callers who want null output must wrap
        // the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("desktopLayout")
        nullableCmsLayoutAdapter.toJson(writer, value_.desktopLayout)
        writer.name("mobileLayout")
        nullableCmsLayoutAdapter.toJson(writer, value_.mobileLayout)
        writer.name("carouselParameter")
        nullableCmsCarouselParametersAdapter.toJson(writer, value_.carouselParameter)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CmsBlockParameters)"
    }
}
