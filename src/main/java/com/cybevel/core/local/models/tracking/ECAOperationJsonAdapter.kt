/*
 * Converts ECAOperation to and from a JSON object with the keys type, content, cart and screen.
 * The String, ECAContent and ECACart sub-adapters are fetched from Moshi once at construction, so
 * nested content and cart objects are read and written by whatever adapters Moshi holds for those
 * types. fromJson fills nullable locals while scanning keys, skips unknown keys, and builds the
 * operation after the closing brace; toJson writes the four keys in options order.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

class ECAOperationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ECAOperation>() {
    /**
     * Indices 0 to 3 here are the branch numbers in fromJson, so reordering one without the other
     * sends values to the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "content", "cart",
        "screen")

    /**
     * Serves both string fields, type and screen.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        MoshiAdapterUtils.createAdapter(moshi, String::class.java, "type",
            "moshi.adapter(String::cl\u2026      emptySet(), \"type\")")

    private val nullableECAContentAdapter: JsonAdapter<ECAContent?> =
        MoshiAdapterUtils.createAdapter(moshi, ECAContent::class.java, "content",
            "moshi.adapter(ECAContent\u2026a, emptySet(), \"content\")")

    private val nullableECACartAdapter: JsonAdapter<ECACart?> =
        MoshiAdapterUtils.createAdapter(moshi, ECACart::class.java, "cart",
            "moshi.adapter(ECACart::c\u2026      emptySet(), \"cart\")")

    override fun toString(): String = "GeneratedJsonAdapter(ECAOperation)"

    /**
     * An absent key stays null and a repeated key keeps its last value; a nested content or cart
     * object is read completely by its sub-adapter before the loop moves on.
     */
    override fun fromJson(reader: JsonReader): ECAOperation {
        reader.beginObject()
        var type: String? = null
        var content: ECAContent? = null
        var cart: ECACart? = null
        var screen: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> type = this.nullableStringAdapter.fromJson(reader)
                1 -> content = this.nullableECAContentAdapter.fromJson(reader)
                2 -> cart = this.nullableECACartAdapter.fromJson(reader)
                3 -> screen = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ECAOperation(
                type = type,
                content = content,
                cart = cart,
                screen = screen
        )
    }

    /**
     * A null operation throws here; null content or cart values are passed on to their
     * sub-adapters.
     */
    override fun toJson(writer: JsonWriter, value_: ECAOperation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        this.nullableStringAdapter.toJson(writer, value_.type)
        writer.name("content")
        this.nullableECAContentAdapter.toJson(writer, value_.content)
        writer.name("cart")
        this.nullableECACartAdapter.toJson(writer, value_.cart)
        writer.name("screen")
        this.nullableStringAdapter.toJson(writer, value_.screen)
        writer.endObject()
    }
}
