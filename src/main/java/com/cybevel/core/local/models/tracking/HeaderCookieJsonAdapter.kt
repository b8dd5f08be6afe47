/*
 * Reads and writes HeaderCookie as a JSON object. Its three nested actions go through a
 * HeaderCookieAction adapter obtained from the Moshi instance, and its cart fields go through
 * String and Boolean adapters. Each adapter is created once in the constructor and reused on every
 * call. fromJson fills locals key by key and constructs the object after the closing brace; toJson
 * names all five keys in declaration order.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

class HeaderCookieJsonAdapter(moshi: Moshi) : JsonAdapter<HeaderCookie>() {
    /**
     * Positions 0 to 4 here must match the when branches below. left, right and center share one
     * adapter, so only the index decides which slot a nested object lands in.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("left", "right", "center", "cartItems", "showCart")

    private val nullableHeaderCookieActionAdapter: JsonAdapter<HeaderCookieAction?> = MoshiAdapterUtils.createAdapter(moshi, HeaderCookieAction::class.java, "left", "moshi.adapter(HeaderCook\u2026java, emptySet(), \"left\")")

    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi, String::class.java, "cartItems", "moshi.adapter(String::cl\u2026 emptySet(), \"cartItems\")")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = MoshiAdapterUtils.createAdapter(moshi, Boolean::class.java, "showCart", "moshi.adapter(Boolean::c\u2026, emptySet(), \"showCart\")")

    override fun toString(): String = "GeneratedJsonAdapter(HeaderCookie)"
    override fun fromJson(reader: JsonReader): HeaderCookie {
        reader.beginObject()
        var left: HeaderCookieAction? = null
        var right: HeaderCookieAction? = null
        var center: HeaderCookieAction? = null
        var cartItems: String? = null
        var showCart: Boolean? = null
        // Keys may arrive in any order. A repeated key overwrites the earlier value, and a missing
        // key leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> left = this.nullableHeaderCookieActionAdapter.fromJson(reader)
                1 -> right = this.nullableHeaderCookieActionAdapter.fromJson(reader)
                2 -> center = this.nullableHeaderCookieActionAdapter.fromJson(reader)
                3 -> cartItems = this.nullableStringAdapter.fromJson(reader)
                4 -> showCart = this.nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return HeaderCookie(
            left,
            right,
            center,
            cartItems,
            showCart
        )
    }

    override fun toJson(writer: JsonWriter, value_: HeaderCookie?) {
        // A null HeaderCookie itself is rejected; only the fields inside it may be null.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("left")
        this.nullableHeaderCookieActionAdapter.toJson(writer, value_.left)
        writer.name("right")
        this.nullableHeaderCookieActionAdapter.toJson(writer, value_.right)
        writer.name("center")
        this.nullableHeaderCookieActionAdapter.toJson(writer, value_.center)
        writer.name("cartItems")
        this.nullableStringAdapter.toJson(writer, value_.cartItems)
        writer.name("showCart")
        this.nullableBooleanAdapter.toJson(writer, value_.showCart)
        writer.endObject()
    }
}
