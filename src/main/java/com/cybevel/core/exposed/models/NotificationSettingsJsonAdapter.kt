/*
 * Converts NotificationSettings to and from a JSON object with the keys notifsection and
 * campaignsblacklist. fromJson fills two nullable locals by key, skips unknown keys and builds the
 * settings after endObject. Each list element is decoded by whatever adapter Moshi supplies for
 * NotificationSection. toJson writes both keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class NotificationSettingsJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NotificationSettings>() {
    private val options: JsonReader.Options = JsonReader.Options.of("notifsection",
            "campaignsblacklist")

    private val nullableListOfNotificationSectionAdapter: JsonAdapter<List<NotificationSection>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, NotificationSection::class.java),
                    emptySet(), "sections")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
                    "campaignsBlacklist")

    override fun fromJson(reader: JsonReader): NotificationSettings {
        // A top-level JSON null fails here because an object start is expected, so a nullable read
        // also needs the nullSafe() wrapper.
        reader.beginObject()
        var sections: List<NotificationSection>? = null
        var campaignsBlacklist: List<String>? = null
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so
            // {"notifsection":[],"notifsection":null} gives sections null.
            when (reader.selectName(options)) {
                0 -> {
                    sections = nullableListOfNotificationSectionAdapter.fromJson(reader)
                }
                1 -> {
                    campaignsBlacklist = nullableListOfStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationSettings(
                sections = sections,
                campaignsBlacklist = campaignsBlacklist
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationSettings?) {
        // Only a non-null value can be written here. To serialize a nullable field, wrap this
        // adapter with nullSafe(), which writes the JSON null itself.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("notifsection")
        nullableListOfNotificationSectionAdapter.toJson(writer, value.sections)
        writer.name("campaignsblacklist")
        nullableListOfStringAdapter.toJson(writer, value.campaignsBlacklist)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationSettings)"
}
