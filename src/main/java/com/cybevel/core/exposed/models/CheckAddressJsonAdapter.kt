/*
 * Maps a CheckAddress to and from a JSON object with one key, addresspopin, and hands that key's
 * value to the Popin adapter that the given Moshi instance supplies.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckAddressJsonAdapter(moshi: Moshi) : JsonAdapter<CheckAddress>() {
    private val options: JsonReader.Options = JsonReader.Options.of("addresspopin")

    private val nullablePopinAdapter: JsonAdapter<Popin?> =
        moshi.adapter(Popin::class.java, emptySet(), "popin")

    override fun toString(): String = "GeneratedJsonAdapter(CheckAddress)"

    override fun fromJson(reader: JsonReader): CheckAddress {
        var popin: Popin? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any other key is skipped, and a missing addresspopin leaves popin null; if the key
            // repeats, the last value wins.
            when (reader.selectName(options)) {
                0 -> popin = nullablePopinAdapter.fromJson(reader)
                -1 -> {
                    // skip names not in options
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckAddress(
            popin = popin
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckAddress?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // addresspopin is written on every call, even when popin is null.
        writer.beginObject()
        writer.name("addresspopin")
        nullablePopinAdapter.toJson(writer, value_.popin)
        writer.endObject()
    }
}
