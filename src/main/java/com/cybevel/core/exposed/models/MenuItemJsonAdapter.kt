/*
 * Converts MenuItem objects to and from JSON, one key at a time. Each key is matched by index
 * against a fixed options table and routed to one of five delegate adapters built once from the
 * Moshi instance. Child entries go through a List<MenuItem> adapter, so a menu tree of any depth
 * is read and written by recursion through the same element type. Unknown keys are skipped when
 * reading, and all nine keys are written in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

class MenuItemJsonAdapter(moshi: Moshi) : JsonAdapter<MenuItem>() {

    /**
     * The position of each key in this list is the index selectName returns, so it must line up
     * with the numbered branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "action",
        "isDefault",
        "isNew",
        "label",
        "labelUpper",
        "media",
        "submenuitems",
        "universeId",
        "color"
    )

    /**
     * Reused for action, label, labelUpper and color, not only action.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(
        moshi,
        String::class.java,
        "action",
        "moshi.adapter(String::cl\u2026    emptySet(), \"action\")"
    )

    /**
     * Handles both isDefault and isNew as boxed Booleans so that JSON null can be kept.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = MoshiAdapterUtils.createAdapter(
        moshi,
        Boolean::class.javaObjectType,
        "isDefault",
        "moshi.adapter(Boolean::c\u2026 emptySet(), \"isDefault\")"
    )

    /**
     * Delegates the "media" object to whatever adapter Moshi supplies for Media.
     */
    private val nullableMediaAdapter: JsonAdapter<Media?> = MoshiAdapterUtils.createAdapter(
        moshi,
        Media::class.java,
        "media",
        "moshi.adapter(Media::cla\u2026     emptySet(), \"media\")"
    )

    /**
     * The element type is MenuItem itself, so reading a child list decodes each child as a full
     * MenuItem, including its own submenuitems.
     */
    private val nullableListOfMenuItemAdapter: JsonAdapter<List<MenuItem>?> =
        ParameterizedAdapterFactory.createParameterizedAdapter(
            moshi,
            Types.newParameterizedType(List::class.java, MenuItem::class.java),
            "submenuItems",
            "moshi.adapter(Types.newP\u2026(),\n      \"submenuItems\")"
        )

    /**
     * Only universeId uses this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = MoshiAdapterUtils.createAdapter(
        moshi,
        Int::class.javaObjectType,
        "universeId",
        "moshi.adapter(Int::class\u2026emptySet(), \"universeId\")"
    )

    /**
     * Locals start as null, so missing keys produce null properties; a repeated key overwrites the
     * earlier value.
     */
    override fun fromJson(reader: JsonReader): MenuItem {
        var action: String? = null
        var isDefault: Boolean? = null
        var isNew: Boolean? = null
        var label: String? = null
        var labelUpper: String? = null
        var media: Media? = null
        var submenuItems: List<MenuItem>? = null
        var universeId: Int? = null
        var color: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> action = nullableStringAdapter.fromJson(reader)
                1 -> isDefault = nullableBooleanAdapter.fromJson(reader)
                2 -> isNew = nullableBooleanAdapter.fromJson(reader)
                3 -> label = nullableStringAdapter.fromJson(reader)
                4 -> labelUpper = nullableStringAdapter.fromJson(reader)
                5 -> media = nullableMediaAdapter.fromJson(reader)
                // For example "submenuitems":[{"label":"B"}] yields a one-element list whose entry
                // has label "B" and all other properties null.
                6 -> submenuItems = nullableListOfMenuItemAdapter.fromJson(reader)
                7 -> universeId = nullableIntAdapter.fromJson(reader)
                8 -> color = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must be consumed along with the name, or the next loop pass would
                    // try to read it as a key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the reader just past this item, which matters when
        // it is an element of an enclosing submenu list.
        reader.endObject()
        return MenuItem(
            action = action,
            isDefault = isDefault,
            isNew = isNew,
            label = label,
            labelUpper = labelUpper,
            media = media,
            submenuItems = submenuItems,
            universeId = universeId,
            color = color
        )
    }

    /**
     * Output key order follows the writer.name calls below rather than the options list, though
     * here the two orders agree.
     */
    override fun toJson(writer: JsonWriter, value_: MenuItem?) {
        // A null MenuItem is rejected; use the nullSafe wrapper to write nullable values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("action")
        nullableStringAdapter.toJson(writer, value_.action)
        writer.name("isDefault")
        nullableBooleanAdapter.toJson(writer, value_.isDefault)
        writer.name("isNew")
        nullableBooleanAdapter.toJson(writer, value_.isNew)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.name("labelUpper")
        nullableStringAdapter.toJson(writer, value_.labelUpper)
        writer.name("media")
        nullableMediaAdapter.toJson(writer, value_.media)
        writer.name("submenuitems")
        // Each child entry in the list is written as a full MenuItem object, nested to whatever
        // depth the tree has.
        nullableListOfMenuItemAdapter.toJson(writer, value_.submenuItems)
        writer.name("universeId")
        nullableIntAdapter.toJson(writer, value_.universeId)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }

    /**
     * Identifies this adapter by its target type in Moshi diagnostics.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(MenuItem)"
    }
}
