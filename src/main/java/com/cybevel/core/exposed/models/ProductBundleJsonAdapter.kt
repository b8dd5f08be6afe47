/*
 * Converts ProductBundle to and from a JSON object with item_id and item_qty. Keys are read in any
 * order and written in that order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductBundleJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBundle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("item_id", "item_qty")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType requests the boxed Integer adapter, so a JSON null quantity becomes null
   * instead of failing as a primitive int would.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  override fun fromJson(reader: JsonReader): ProductBundle {
    var id: String? = null
    var quantity: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> quantity = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves id or quantity null.
    return ProductBundle(id, quantity)
  }

  override fun toJson(writer: JsonWriter, value_: ProductBundle?) {
    // A null bundle throws instead of writing JSON null, so callers that may pass null must wrap
    // this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("item_id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("item_qty")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProductBundle").append(')') }
}
