/*
 * Converts NotificationSubItem to and from a JSON object with six keys: typeoptin and label as
 * strings, and optin, useswitch, isAPush and defaultoptin as booleans. Two delegate adapters from
 * Moshi, one per value type, cover all six fields, and each key's index in options picks the field
 * to fill. Absent keys stay null, and writing emits all six keys in the same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NotificationSubItemJsonAdapter(
        moshi: Moshi
) : JsonAdapter<NotificationSubItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("typeoptin", "label", "optin",
            "useswitch", "isAPush", "defaultoptin")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "typeoptin")

    /**
     * javaObjectType asks Moshi for the boxed Boolean adapter, which accepts JSON null, whereas
     * the primitive boolean adapter would throw on null. The label optin is reused for all four
     * boolean fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "optin")

    override fun fromJson(reader: JsonReader): NotificationSubItem {
        reader.beginObject()
        var typeoptin: String? = null
        var label: String? = null
        var optin: Boolean? = null
        var useswitch: Boolean? = null
        var isAPush: Boolean? = null
        var defaultOptin: Boolean? = null
        while (reader.hasNext()) {
            // Indices follow options. For {"label":"x","optin":true,"extra":0}, label is x, optin
            // is true, extra is skipped via -1, and the other four fields stay null.
            when (reader.selectName(options)) {
                0 -> {
                    typeoptin = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    optin = nullableBooleanAdapter.fromJson(reader)
                }
                3 -> {
                    useswitch = nullableBooleanAdapter.fromJson(reader)
                }
                4 -> {
                    isAPush = nullableBooleanAdapter.fromJson(reader)
                }
                5 -> {
                    defaultOptin = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NotificationSubItem(
                typeoptin = typeoptin,
                label = label,
                optin = optin,
                useswitch = useswitch,
                isAPush = isAPush,
                defaultOptin = defaultOptin
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationSubItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Null fields are passed to the delegates too. Whether their keys appear in the output
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("typeoptin")
        nullableStringAdapter.toJson(writer, value.typeoptin)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value.label)
        writer.name("optin")
        nullableBooleanAdapter.toJson(writer, value.optin)
        writer.name("useswitch")
        nullableBooleanAdapter.toJson(writer, value.useswitch)
        writer.name("isAPush")
        nullableBooleanAdapter.toJson(writer, value.isAPush)
        writer.name("defaultoptin")
        nullableBooleanAdapter.toJson(writer, value.defaultOptin)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationSubItem)"
}
