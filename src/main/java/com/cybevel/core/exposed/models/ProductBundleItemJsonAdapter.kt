/*
 * Converts ProductBundleItem to and from a JSON object keyed productbonasavoir, productbrand,
 * productdesc, productid, productimg and producttitle. fromJson walks the object once and maps
 * each known key through the option table to a slot index. It hands each value to a string, Brand
 * or Media-list adapter obtained from Moshi. toJson writes all six keys in that same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ProductBundleItemJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBundleItem>() {
  /**
   * Positions in this list are the case labels in fromJson, so reordering or inserting a key must
   * be mirrored there.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("productbonasavoir",
      "productbrand", "productdesc", "productid", "productimg", "producttitle")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "goodToKnow")

  private val nullableBrandAdapter: JsonAdapter<Brand?> = moshi.adapter(Brand::class.java,
      emptySet(), "brand")

  /**
   * Uses a parameterized List<Media> type so that Moshi reads the JSON array element by element
   * through the Media adapter.
   */
  private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java),
      emptySet(), "medias")

  override fun fromJson(reader: JsonReader): ProductBundleItem {
    var goodToKnow: String? = null
    var brand: Brand? = null
    var desc: String? = null
    var productId: String? = null
    var medias: List<Media>? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> goodToKnow = nullableStringAdapter.fromJson(reader)
        1 -> brand = nullableBrandAdapter.fromJson(reader)
        2 -> desc = nullableStringAdapter.fromJson(reader)
        3 -> productId = nullableStringAdapter.fromJson(reader)
        4 -> medias = nullableListOfMediaAdapter.fromJson(reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Keys outside the table yield -1, and both the name and its value are skipped, so
          // unknown fields are ignored.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys stay null, so an empty object gives an item with every field null.
    return ProductBundleItem(goodToKnow, brand, desc, productId, medias, title)
  }

  override fun toJson(writer: JsonWriter, value_: ProductBundleItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productbonasavoir")
    nullableStringAdapter.toJson(writer, value_.goodToKnow)
    writer.name("productbrand")
    nullableBrandAdapter.toJson(writer, value_.brand)
    writer.name("productdesc")
    nullableStringAdapter.toJson(writer, value_.desc)
    writer.name("productid")
    nullableStringAdapter.toJson(writer, value_.productId)
    writer.name("productimg")
    nullableListOfMediaAdapter.toJson(writer, value_.medias)
    writer.name("producttitle")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("ProductBundleItem").append(')') }
}
