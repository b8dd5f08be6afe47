/*
 * Converts a GooglePayAddress to and from a JSON object with ten string fields. fromJson walks the
 * object once, matches each key against the options table and passes its value to the shared
 * string adapter. toJson writes every key back in a fixed order with that same adapter. The
 * options order must stay aligned with the when branches, and the argument order in the final
 * constructor call must match GooglePayAddress.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

public class GooglePayAddressJsonAdapter(moshi: Moshi) : JsonAdapter<GooglePayAddress>() {
    /**
     * A key's position here is its branch number in fromJson; inserting a key before locality
     * would send locality values to branch 8, the administrativeArea slot.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "postalCode",
            "countryCode", "phoneNumber", "address1", "address2", "address3", "locality",
            "administrativeArea", "sortingCode")

    /**
     * One adapter serves all ten fields, since each is a String.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi, String::class.java,
            "name", "moshi.adapter(String::cl\u2026      emptySet(), \"name\")")

    public override fun fromJson(reader: JsonReader): GooglePayAddress? {
        // Every field starts null, so a key absent from the input leaves null in the result.
        var name: String? = null
        var postalCode: String? = null
        var countryCode: String? = null
        var phoneNumber: String? = null
        var address1: String? = null
        var address2: String? = null
        var address3: String? = null
        var locality: String? = null
        var administrativeArea: String? = null
        var sortingCode: String? = null
        reader.beginObject()
        // Keys may come in any order; a repeated key keeps its last value, as each branch
        // overwrites its variable.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    name = this.nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    postalCode = this.nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    countryCode = this.nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    phoneNumber = this.nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    address1 = this.nullableStringAdapter.fromJson(reader)
                }
                5 -> {
                    address2 = this.nullableStringAdapter.fromJson(reader)
                }
                6 -> {
                    address3 = this.nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    locality = this.nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    administrativeArea = this.nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    sortingCode = this.nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unmatched keys yield -1; skipping both the name and the value keeps the
                    // reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Arguments are positional and all strings, so a swapped pair would still compile but fill
        // the wrong fields.
        return GooglePayAddress(
                name, postalCode, countryCode,
                phoneNumber, address1, address2, address3,
                locality, administrativeArea, sortingCode
        )
    }

    public override fun toJson(writer: JsonWriter, value_: GooglePayAddress?) {
        // Null input throws rather than writing JSON null; wrap with nullSafe() when null must be
        // allowed.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.nullableStringAdapter.toJson(writer, value_.name)
        writer.name("postalCode")
        this.nullableStringAdapter.toJson(writer, value_.postalCode)
        writer.name("countryCode")
        this.nullableStringAdapter.toJson(writer, value_.countryCode)
        writer.name("phoneNumber")
        this.nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("address1")
        this.nullableStringAdapter.toJson(writer, value_.address1)
        writer.name("address2")
        this.nullableStringAdapter.toJson(writer, value_.address2)
        writer.name("address3")
        this.nullableStringAdapter.toJson(writer, value_.address3)
        writer.name("locality")
        this.nullableStringAdapter.toJson(writer, value_.locality)
        writer.name("administrativeArea")
        this.nullableStringAdapter.toJson(writer, value_.administrativeArea)
        writer.name("sortingCode")
        this.nullableStringAdapter.toJson(writer, value_.sortingCode)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(GooglePayAddress)"
}
