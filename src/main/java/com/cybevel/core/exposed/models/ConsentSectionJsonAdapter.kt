/*
 * Converts between a JSON object and ConsentSection for Moshi. fromJson accepts keys in any order
 * and sends text to a shared String adapter. It sends "mainsettings" to a List<ConsentItem>
 * adapter, whose elements Moshi reads through ConsentItemJsonAdapter, and both "buttons" and
 * "links" to one List<Button> adapter. It then builds the section, and toJson writes the six keys
 * back in options order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class ConsentSectionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConsentSection>() {

    /**
     * Index 3, "mainsettings", is the only key that differs from its property name: it fills
     * items.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "icon", "title", "desc", "mainsettings", "buttons", "links"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "icon")

    private val nullableListOfConsentItemAdapter: JsonAdapter<List<ConsentItem>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ConsentItem::class.java),
            emptySet(),
            "items"
        )

    /**
     * One List<Button> adapter is reused for both buttons and links, since both hold Button
     * elements.
     */
    private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Button::class.java),
        emptySet(),
        "buttons"
    )

    override fun toString(): String = "GeneratedJsonAdapter(ConsentSection)"

    /**
     * When the JSON has no "mainsettings" key, items ends up null rather than an empty list, so
     * null and [] reach callers as different values.
     */
    override fun fromJson(reader: JsonReader): ConsentSection {
        var icon: String? = null
        var title: String? = null
        var desc: String? = null
        var items: List<ConsentItem>? = null
        var buttons: List<Button>? = null
        var links: List<Button>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> icon = nullableStringAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> desc = nullableStringAdapter.fromJson(reader)
                3 -> items = nullableListOfConsentItemAdapter.fromJson(reader)
                4 -> buttons = nullableListOfButtonAdapter.fromJson(reader)
                5 -> links = nullableListOfButtonAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ConsentSection(
            icon = icon,
            title = title,
            desc = desc,
            items = items,
            buttons = buttons,
            links = links
        )
    }

    override fun toJson(writer: JsonWriter, value_: ConsentSection?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value_.icon)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value_.desc)
        // The items property is written under "mainsettings", so the output parses back through
        // the same options entry.
        writer.name("mainsettings")
        nullableListOfConsentItemAdapter.toJson(writer, value_.items)
        writer.name("buttons")
        nullableListOfButtonAdapter.toJson(writer, value_.buttons)
        writer.name("links")
        nullableListOfButtonAdapter.toJson(writer, value_.links)
        writer.endObject()
    }
}
