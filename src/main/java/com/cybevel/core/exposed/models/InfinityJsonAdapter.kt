/*
 * Reads and writes Infinity as a JSON object with keys "button", "cartrequest" and "url". Each
 * value goes to its own adapter, obtained from Moshi at construction. fromJson collects values in
 * local nullable variables and builds the Infinity only after endObject. toJson writes all three
 * keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InfinityJsonAdapter(moshi: Moshi) : JsonAdapter<Infinity>() {
    /**
     * selectName returns these positions: 0 for button, 1 for cartrequest and 2 for url.
     * Reordering them means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("button", "cartrequest", "url")
    private val nullableButtonAdapter: JsonAdapter<Button> = moshi.adapter(Button::class.java,
        emptySet(), "button")
    private val nullableCartRequestAdapter: JsonAdapter<CartRequest> =
        moshi.adapter(CartRequest::class.java, emptySet(), "cartRequest")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "url")

    override fun fromJson(reader: JsonReader): Infinity {
        reader.beginObject()
        var button: Button? = null
        var cartRequest: CartRequest? = null
        var url: String? = null
        while (reader.hasNext()) {
            // For input {"url":"a","extra":1}, "url" gives 2 and sets url, while "extra" gives -1
            // and is skipped. That leaves button and cartRequest null.
            when (reader.selectName(this.options)) {
                0 -> button = this.nullableButtonAdapter.fromJson(reader)
                1 -> cartRequest = this.nullableCartRequestAdapter.fromJson(reader)
                2 -> url = this.nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Infinity(
            button,
            cartRequest,
            url
        )
    }

    override fun toJson(writer: JsonWriter, value_: Infinity?) {
        // A null Infinity throws, so writing null needs this adapter wrapped by nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("button")
        this.nullableButtonAdapter.toJson(writer, value_.button)
        writer.name("cartrequest")
        this.nullableCartRequestAdapter.toJson(writer, value_.cartRequest)
        writer.name("url")
        this.nullableStringAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Infinity)"
    }
}
