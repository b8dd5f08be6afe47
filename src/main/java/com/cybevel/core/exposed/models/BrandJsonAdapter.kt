/*
 * Maps Brand to and from a JSON object whose keys carry a brand prefix, such as brandid for id and
 * brandlogourl for logo. Every field is nullable, so fromJson accepts any subset of keys and
 * leaves absent ones null without raising an error. Nested brandbutton objects are handed to
 * whatever adapter Moshi supplies for Button. toJson writes all eight keys in the same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BrandJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Brand>() {
    /**
     * Positions 0 to 7 must line up with the when branches in fromJson. The names here are the
     * JSON keys, not the Kotlin property names.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("brandid", "brandname", "branddelete", "brandactive", "brandbutton",
            "branddesc", "brandimgurl", "brandlogourl")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    /**
     * One instance serves name, description, image and logo, just as one Boolean adapter serves
     * both delete and active, because fields of the same type are read the same way.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "name")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "delete")

    private val nullableButtonAdapter: JsonAdapter<Button?> =
        moshi.adapter(Button::class.java, emptySet(), "button")

    override fun toString(): String = "GeneratedJsonAdapter(Brand)"

    override fun fromJson(reader: JsonReader): Brand {
        var id: Long? = null
        var name: String? = null
        var delete: Boolean? = null
        var active: Boolean? = null
        var button: Button? = null
        var description: String? = null
        var image: String? = null
        var logo: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys are skipped along with their values, and a repeated key overwrites its
            // earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> delete = nullableBooleanAdapter.fromJson(reader)
                3 -> active = nullableBooleanAdapter.fromJson(reader)
                4 -> button = nullableButtonAdapter.fromJson(reader)
                5 -> description = nullableStringAdapter.fromJson(reader)
                6 -> image = nullableStringAdapter.fromJson(reader)
                7 -> logo = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Brand(
            id = id,
            name = name,
            delete = delete,
            active = active,
            button = button,
            description = description,
            image = image,
            logo = logo
        )
    }

    /**
     * Null fields are passed to the adapters as JSON nulls; whether their keys then appear in the
     * output depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Brand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandid")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("brandname")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("branddelete")
        nullableBooleanAdapter.toJson(writer, value_.delete)
        writer.name("brandactive")
        nullableBooleanAdapter.toJson(writer, value_.active)
        writer.name("brandbutton")
        nullableButtonAdapter.toJson(writer, value_.button)
        writer.name("branddesc")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("brandimgurl")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.name("brandlogourl")
        nullableStringAdapter.toJson(writer, value_.logo)
        writer.endObject()
    }
}
