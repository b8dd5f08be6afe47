/*
 * Maps BundleProducts to and from a one-key JSON object, bundleproducts, whose value is a list
 * handled by a Moshi list adapter for ProductBundleItem. Reading skips every other key and returns
 * BundleProducts with a null list if the key is absent; writing names the key and hands the list,
 * null or not, to the list adapter.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class BundleProductsJsonAdapter(moshi: Moshi) : JsonAdapter<BundleProducts>() {
    private val options = JsonReader.Options.of("bundleproducts")

    /**
     * MutableList::class.java is java.util.List, so this builds an adapter for
     * List<ProductBundleItem>; the last argument is the property name Moshi uses in error
     * messages.
     */
    private val nullableListOfProductBundleItemAdapter: JsonAdapter<List<ProductBundleItem>?> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, ProductBundleItem::class.java),
                    emptySet(), "productBundleItems")


    override fun fromJson(reader: JsonReader): BundleProducts {
        var productBundleItems: List<ProductBundleItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> productBundleItems = nullableListOfProductBundleItemAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BundleProducts(productBundleItems)
    }

    override fun toJson(writer: JsonWriter, value_: BundleProducts?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bundleproducts")
        nullableListOfProductBundleItemAdapter.toJson(writer, value_.productBundleItems)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BundleProducts)"
    }
}
