/*
 * Converts TemplateAttribute to and from a JSON object using Moshi's streaming reader and writer.
 * The constructor fetches one delegate adapter per value type from the given Moshi instance, and
 * both directions route every field through those delegates. fromJson matches keys against a fixed
 * option table by index, so the table order and the when branches must stay aligned. toJson writes
 * the eleven keys in that same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class TemplateAttributeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TemplateAttribute>() {
    /**
     * selectName returns each name's position in this list, e.g. "color" gives 3, which fromJson
     * stores in backgroundColor; reordering the list without renumbering the branches would put
     * values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nopodium", "nostory",
        "comingsale", "color", "name", "media", "timer", "url", "pagetype", "bordercolor",
        "widgettype")
    /**
     * One Boolean adapter serves nopodium, nostory, comingsale and timer; the boxed javaObjectType
     * lets a JSON null become a Kotlin null, and the last argument names the field for error
     * messages.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "nopodium")
    /**
     * Shared by backgroundColor, name, url and borderColor, even though it is requested under the
     * backgroundColor name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "backgroundColor")
    private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java,
        emptySet(), "media")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "pageType")
    /**
     * Requests the parameterized List<EarlyBirdsData> type, so Moshi reads and writes each element
     * through the EarlyBirdsData adapter.
     */
    private val nullableListOfEarlyBirdsDataAdapter: JsonAdapter<List<EarlyBirdsData>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        EarlyBirdsData::class.java), emptySet(), "widgetType")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("TemplateAttribute").append(')') }

    /**
     * Every local starts as null, so an absent key leaves its property null; if a key appears
     * twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): TemplateAttribute {
        reader.beginObject()
        var nopodium: Boolean? = null
        var nostory: Boolean? = null
        var comingsale: Boolean? = null
        var backgroundColor: String? = null
        var name: String? = null
        var media: Media? = null
        var timer: Boolean? = null
        var url: String? = null
        var pageType: Int? = null
        var borderColor: String? = null
        var widgetType: List<EarlyBirdsData>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys drop both the name and the whole value, including nested
                    // objects or arrays, so extra fields do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nopodium = nullableBooleanAdapter.fromJson(reader)
                1 -> nostory = nullableBooleanAdapter.fromJson(reader)
                2 -> comingsale = nullableBooleanAdapter.fromJson(reader)
                3 -> backgroundColor = nullableStringAdapter.fromJson(reader)
                4 -> name = nullableStringAdapter.fromJson(reader)
                5 -> media = nullableMediaAdapter.fromJson(reader)
                6 -> timer = nullableBooleanAdapter.fromJson(reader)
                7 -> url = nullableStringAdapter.fromJson(reader)
                8 -> pageType = nullableIntAdapter.fromJson(reader)
                9 -> borderColor = nullableStringAdapter.fromJson(reader)
                10 -> widgetType = nullableListOfEarlyBirdsDataAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace, leaving the reader just past this object for whichever
        // adapter called in.
        reader.endObject()
        return TemplateAttribute(
            nopodium = nopodium,
            nostory = nostory,
            comingsale = comingsale,
            backgroundColor = backgroundColor,
            name = name,
            media = media,
            timer = timer,
            url = url,
            pageType = pageType,
            borderColor = borderColor,
            widgetType = widgetType,
        )
    }

    /**
     * Writes the JSON names such as "color" and "pagetype", not the property names, so output read
     * back through fromJson lands in the same fields; a null TemplateAttribute is rejected rather
     * than written.
     */
    override fun toJson(writer: JsonWriter, value_: TemplateAttribute?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nopodium")
        nullableBooleanAdapter.toJson(writer, value_.nopodium)
        writer.name("nostory")
        nullableBooleanAdapter.toJson(writer, value_.nostory)
        writer.name("comingsale")
        nullableBooleanAdapter.toJson(writer, value_.comingsale)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.backgroundColor)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("media")
        nullableMediaAdapter.toJson(writer, value_.media)
        writer.name("timer")
        nullableBooleanAdapter.toJson(writer, value_.timer)
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)
        writer.name("pagetype")
        nullableIntAdapter.toJson(writer, value_.pageType)
        writer.name("bordercolor")
        nullableStringAdapter.toJson(writer, value_.borderColor)
        writer.name("widgettype")
        // The list delegate writes the array element by element using the EarlyBirdsData adapter.
        nullableListOfEarlyBirdsDataAdapter.toJson(writer, value_.widgetType)
        writer.endObject()
    }
}
