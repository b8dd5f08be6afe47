/*
 * Converts HeaderCookieAction to and from a JSON object, matching each key against a fixed options
 * table and handing each value to a Boolean or String adapter built once from the Moshi instance.
 * fromJson gathers the fields into locals and constructs the object after endObject; toJson names
 * all four keys in a fixed order.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

class HeaderCookieActionJsonAdapter(moshi: Moshi) : JsonAdapter<HeaderCookieAction>() {
    /**
     * The index order here must match the when branches in fromJson, with show at 0 and title at
     * 3; reordering this list without renumbering those branches would put values in the wrong
     * field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("show", "action", "img", "title")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = MoshiAdapterUtils.createAdapter(moshi, Boolean::class.java, "show", "moshi.adapter(Boolean::c\u2026Type, emptySet(), \"show\")")

    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi, String::class.java, "action", "moshi.adapter(String::cl\u2026    emptySet(), \"action\")")

    override fun toString(): String = "GeneratedJsonAdapter(HeaderCookieAction)"
    override fun fromJson(reader: JsonReader): HeaderCookieAction {
        reader.beginObject()
        var show: Boolean? = null
        var action: String? = null
        var img: String? = null
        var title: String? = null
        while (reader.hasNext()) {
            // selectName gives -1 for any key not in options, and that key and its whole value are
            // skipped, so {"show":true,"x":1,"title":"Cart"} yields HeaderCookieAction(true, null,
            // null, "Cart").
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> show = this.nullableBooleanAdapter.fromJson(reader)
                1 -> action = this.nullableStringAdapter.fromJson(reader)
                2 -> img = this.nullableStringAdapter.fromJson(reader)
                3 -> title = this.nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return HeaderCookieAction(
            show,
            action,
            img,
            title
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeaderCookieAction?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("show")
        this.nullableBooleanAdapter.toJson(writer, value_.show)
        writer.name("action")
        this.nullableStringAdapter.toJson(writer, value_.action)
        writer.name("img")
        this.nullableStringAdapter.toJson(writer, value_.img)
        writer.name("title")
        this.nullableStringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }
}
