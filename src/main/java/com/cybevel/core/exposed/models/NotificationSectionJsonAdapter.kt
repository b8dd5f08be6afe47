/*
 * Converts a NotificationSection to and from a JSON object with the keys icon, title, desc,
 * mainsettings and buttons. When reading, each key is matched by its index in options, its value
 * goes to a delegate adapter taken from the Moshi instance at construction, and the section is
 * built once the object closes. When writing, the same five keys are emitted in a fixed order.
 * Every field is nullable, so no key is required and a missing key leaves its field null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NotificationSectionJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NotificationSection>() {
    /**
     * The position of each name here is the index that fromJson matches, so reordering or
     * inserting a key means changing those cases too. The JSON key mainsettings feeds the items
     * property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("icon", "title", "desc",
            "mainsettings", "buttons")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "icon")

    /**
     * The trailing label items names the property, not the JSON key, which is mainsettings.
     */
    private val nullableListOfNotificationItemAdapter: JsonAdapter<List<NotificationItem>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NotificationItem::class.java),
                    emptySet(), "items")

    private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Button::class.java), emptySet(),
                    "buttons")

    override fun fromJson(reader: JsonReader): NotificationSection {
        reader.beginObject()
        var icon: String? = null
        var title: String? = null
        var desc: String? = null
        var items: List<NotificationItem>? = null
        var buttons: List<Button>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    icon = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    title = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    desc = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    items = nullableListOfNotificationItemAdapter.fromJson(reader)
                }
                4 -> {
                    buttons = nullableListOfButtonAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName returns -1 for any key not in options, and both its name and
                    // value are skipped. So {"icon":"a","x":1} yields icon a and leaves every
                    // other field null.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationSection(
                icon = icon,
                title = title,
                desc = desc,
                items = items,
                buttons = buttons
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationSection?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.icon)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("desc")
        nullableStringAdapter.toJson(writer, value.desc)
        writer.name("mainsettings")
        nullableListOfNotificationItemAdapter.toJson(writer, value.items)
        writer.name("buttons")
        nullableListOfButtonAdapter.toJson(writer, value.buttons)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationSection)"
}
