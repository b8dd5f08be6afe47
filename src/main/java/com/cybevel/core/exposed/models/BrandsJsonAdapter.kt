/*
 * Converts Brands to and from a JSON object with keys brandlist, nb and optin, passing each value
 * to an adapter obtained from the supplied Moshi. Reading walks the object's names, stores each
 * recognised value in a local and builds Brands once the object closes; writing emits all three
 * keys in a fixed order. Every field is nullable, so a key missing from the input leaves its value
 * null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BrandsJsonAdapter(moshi: Moshi) : JsonAdapter<Brands>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so reordering
     * this list without reordering the when branches puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("brandlist", "nb", "optin")

    private val nullableListOfBrandAdapter: JsonAdapter<List<Brand>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, Brand::class.java), emptySet(), "brands")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "numberBrandVisible")

    private val nullableBrandsOptinAdapter: JsonAdapter<BrandsOptin?> =
            moshi.adapter(BrandsOptin::class.java, emptySet(), "optin")

    override fun fromJson(reader: JsonReader): Brands {
        var brands: List<Brand>? = null
        var numberBrandVisible: Int? = null
        var optin: BrandsOptin? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown name yields -1 and is skipped together with its value; a repeated key
            // simply overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> brands = nullableListOfBrandAdapter.fromJson(reader)
                1 -> numberBrandVisible = nullableIntAdapter.fromJson(reader)
                2 -> optin = nullableBrandsOptinAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Brands(brands, numberBrandVisible, optin)
    }

    override fun toJson(writer: JsonWriter, value_: Brands?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("brandlist")
        nullableListOfBrandAdapter.toJson(writer, value_.brands)
        writer.name("nb")
        nullableIntAdapter.toJson(writer, value_.numberBrandVisible)
        writer.name("optin")
        nullableBrandsOptinAdapter.toJson(writer, value_.optin)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Brands)"
    }
}
