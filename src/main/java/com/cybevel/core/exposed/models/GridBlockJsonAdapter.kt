/*
 * Converts a GridBlock to and from a JSON object with four keys, each value handled by a
 * type-specific adapter obtained from the given Moshi. fromJson reads keys in any order into
 * nullable locals, skips unknown keys and builds the GridBlock after the object closes. toJson
 * writes all four keys in options order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

public class GridBlockJsonAdapter(moshi: Moshi) : JsonAdapter<GridBlock>() {
    private val options: JsonReader.Options = JsonReader.Options.of("divider", "title", "template",
            "slots")

    /**
     * Int::class.javaObjectType asks for the boxed java.lang.Integer, matching the nullable Int?
     * field; Int::class.java would be the primitive int type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = MoshiAdapterUtils.createAdapter(moshi, Int::class.javaObjectType,
            "divider", "moshi.adapter(Int::class\u2026   emptySet(), \"divider\")")

    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi, String::class.java,
            "title", "moshi.adapter(String::cl\u2026     emptySet(), \"title\")")

    private val nullableTemplateAdapter: JsonAdapter<Template?> = MoshiAdapterUtils.createAdapter(moshi, Template::class.java,
            "template", "moshi.adapter(Template::\u2026  emptySet(), \"template\")")

    /**
     * The parameterized List<Slot> type keeps the element type, so the adapter is requested for
     * Slot elements rather than a raw List.
     */
    private val nullableListOfSlotAdapter: JsonAdapter<List<Slot>?> =
            ParameterizedAdapterFactory.createAdapter(moshi, Types.newParameterizedType(List::class.java,
                    Slot::class.java), "slots", "moshi.adapter(Types.newP\u2026mptySet(),\n      \"slots\")")

    public override fun fromJson(reader: JsonReader): GridBlock? {
        var divider: Int? = null
        var title: String? = null
        var template: Template? = null
        var slots: List<Slot>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the options table: 0 divider, 1 title, 2 template, 3 slots;
            // reordering that table requires reordering these branches.
            when (reader.selectName(this.options)) {
                0 -> {
                    divider = this.nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    title = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    template = this.nullableTemplateAdapter.fromJson(reader)
                }
                3 -> {
                    slots = this.nullableListOfSlotAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are discarded along with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared stay null here, so an empty object {} yields GridBlock(null,
        // null, null, null).
        return GridBlock(divider, title, template, slots)
    }

    public override fun toJson(writer: JsonWriter, value_: GridBlock?) {
        // Null input throws instead of emitting JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("divider")
        this.nullableIntAdapter.toJson(writer, value_.divider)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.name("template")
        this.nullableTemplateAdapter.toJson(writer, value_.template)
        writer.name("slots")
        this.nullableListOfSlotAdapter.toJson(writer, value_.slots)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(GridBlock)"
}
