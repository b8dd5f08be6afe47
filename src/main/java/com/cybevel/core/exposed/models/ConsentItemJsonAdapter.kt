/*
 * Converts between a JSON object and ConsentItem for Moshi, using three delegates: String for the
 * four text fields, boxed Boolean for the four flags, and List<Button> for buttons. fromJson
 * collects each recognized key into a local variable and constructs the item after endObject,
 * while toJson emits the nine keys in options order. The Moshi instance is touched only during
 * construction.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ConsentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentItem>() {

    /**
     * Index order must match the when branches in fromJson: "optin" at 4 goes to the Boolean
     * adapter and "buttons" at 6 goes to the list adapter. The key "defaultoptin" fills the
     * property defaultOptin.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "typeoptin", "title", "label", "desc", "optin", "hideswitch", "buttons",
        "defaultoptin", "alwaysoptin"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "typeoptin")

    /**
     * javaObjectType requests the java.lang.Boolean adapter instead of the primitive boolean one,
     * which matches the nullable Boolean properties.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "optin")

    /**
     * Types.newParameterizedType builds the generic List<Button> type at runtime, and Moshi reads
     * each element through the Button adapter.
     */
    private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Button::class.java),
        emptySet(),
        "buttons"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ConsentItem)"

    /**
     * A missing key leaves its property null, so the flags are three-valued: {"optin":false} gives
     * optin false, while defaultOptin, being absent, is null.
     */
    override fun fromJson(reader: JsonReader): ConsentItem {
        var typeoptin: String? = null
        var title: String? = null
        var label: String? = null
        var desc: String? = null
        var optin: Boolean? = null
        var hideswitch: Boolean? = null
        var buttons: List<Button>? = null
        var defaultOptin: Boolean? = null
        var alwaysOptin: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> typeoptin = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> label = nullableStringAdapter.fromJson(reader)
                3 -> desc = nullableStringAdapter.fromJson(reader)
                4 -> optin = nullableBooleanAdapter.fromJson(reader)
                5 -> hideswitch = nullableBooleanAdapter.fromJson(reader)
                6 -> buttons = nullableListOfButtonAdapter.fromJson(reader)
                7 -> defaultOptin = nullableBooleanAdapter.fromJson(reader)
                8 -> alwaysOptin = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsentItem(
            typeoptin = typeoptin,
            title = title,
            label = label,
            desc = desc,
            optin = optin,
            hideswitch = hideswitch,
            buttons = buttons,
            defaultOptin = defaultOptin,
            alwaysOptin = alwaysOptin
        )
    }

    /**
     * Keys are written in options order whatever order they were read in, and keys skipped by
     * fromJson are not written back.
     */
    override fun toJson(writer: JsonWriter, value_: ConsentItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("typeoptin")
        nullableStringAdapter.toJson(writer, value_.typeoptin)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        writer.name("optin")
        nullableBooleanAdapter.toJson(writer, value_.optin)
        writer.name("hideswitch")
        nullableBooleanAdapter.toJson(writer, value_.hideswitch)
        writer.name("buttons")
        nullableListOfButtonAdapter.toJson(writer, value_.buttons)
        writer.name("defaultoptin")
        nullableBooleanAdapter.toJson(writer, value_.defaultOptin)
        writer.name("alwaysoptin")
        nullableBooleanAdapter.toJson(writer, value_.alwaysOptin)
        writer.endObject()
    }
}
