/*
 * Converts the Shops wrapper to and from a JSON object holding a single "shoplist" array. Each
 * element of the array is decoded and encoded by whatever adapter Moshi returns for Shop. Keys
 * other than "shoplist" are ignored, and a missing key leaves shops null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShopsJsonAdapter(moshi: Moshi) : JsonAdapter<Shops>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shoplist")

  /**
   * The List<Shop> adapter is resolved through Moshi, which in turn supplies the Shop element
   * adapter.
   */
  private val nullableListOfShopAdapter: JsonAdapter<List<Shop>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Shop::class.java), emptySet(),
      "shops")

  override fun fromJson(reader: JsonReader): Shops {
    reader.beginObject()
    var shops1: List<Shop>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is the only match because options holds one name. A JSON null here gives a null
        // list, not an empty one.
        0 -> shops1 = nullableListOfShopAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Shops(
        shops = shops1
    )
  }

  override fun toJson(writer: JsonWriter, value_: Shops?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // The object always contains the "shoplist" name, but a null list is written as null or
    // omitted depending on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("shoplist")
    nullableListOfShopAdapter.toJson(writer, value_.shops)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Shops)"
  }
}
