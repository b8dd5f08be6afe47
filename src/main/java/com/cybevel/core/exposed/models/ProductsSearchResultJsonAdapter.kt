/*
 * Converts a JSON object to a ProductsSearchResult and back through Moshi. Two delegate adapters
 * are built once from the Moshi instance and used in both directions. fromJson reads the
 * "disclaimer" and "miniproducts" names, skips any others, and builds the result after the object
 * closes. toJson writes both names in that same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class ProductsSearchResultJsonAdapter(moshi: Moshi) : JsonAdapter<ProductsSearchResult>() {
    /**
     * Index 0 and index 1 here are the branch numbers in fromJson, so the two lists must stay in
     * step.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "disclaimer",
        "miniproducts"
    )

    private val nullableDisclaimerAdapter: JsonAdapter<Disclaimer?> =
        moshi.adapter(Disclaimer::class.java, emptySet(), "disclaimer")
    /**
     * The list is read from the "miniproducts" name but stored in the products property.
     */
    private val nullableListOfProductSearchAdapter: JsonAdapter<List<ProductSearch>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProductSearch::class.java
            ), emptySet(),
            "products"
        )

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): ProductsSearchResult {
        // A name absent from the input leaves its property null; a repeated name keeps the last
        // value read.
        var disclaimer: Disclaimer? = null
        var products: List<ProductSearch>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Unknown name: skip it and its value
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> disclaimer = nullableDisclaimerAdapter.fromJson(reader)
                1 -> products = nullableListOfProductSearchAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return ProductsSearchResult(disclaimer, products)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: ProductsSearchResult?) {
        // A null value throws rather than writing JSON null; wrap the adapter with nullSafe() to
        // allow null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("disclaimer")
        nullableDisclaimerAdapter.toJson(writer, value_.disclaimer)
        writer.name("miniproducts")
        nullableListOfProductSearchAdapter.toJson(writer, value_.products)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ProductsSearchResult)"
}
