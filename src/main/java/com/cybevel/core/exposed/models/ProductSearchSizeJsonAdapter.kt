/*
 * Converts ProductSearchSize objects to and from JSON with Moshi in the same way: a fixed key
 * table drives fromJson through numbered branches, and toJson writes the same five keys in table
 * order. The key "id" holds productId, while "id_ref" holds id.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductSearchSizeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ProductSearchSize>() {
  /**
   * Positions 0 to 4 are the branch numbers in fromJson, so reordering keys means renumbering
   * branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id_ref", "id", "lib", "ord",
      "qty")

  /**
   * One nullable Long delegate reads and writes both id and productId.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "label")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "ord")

  override fun toString(): String = "GeneratedJsonAdapter(ProductSearchSize)"

  /**
   * For example {"id_ref": 7, "id": 42, "qty": 0} gives id 7, productId 42 and available 0, with
   * label and ord null; a 0 stays 0 and is not treated as missing.
   */
  override fun fromJson(reader: JsonReader): ProductSearchSize {
    var id: Long? = null
    var productId: Long? = null
    var label: String? = null
    var ord: Int? = null
    var available: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> productId = nullableLongAdapter.fromJson(reader)
        2 -> label = nullableStringAdapter.fromJson(reader)
        3 -> ord = nullableIntAdapter.fromJson(reader)
        4 -> available = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards an unknown key's whole value so the loop resumes at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ProductSearchSize(
        id = id,
        productId = productId,
        label = label,
        ord = ord,
        available = available
    )
  }

  /**
   * Writes all five keys every call; null properties are written as JSON null, subject to the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: ProductSearchSize?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id_ref")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.productId)
    writer.name("lib")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("ord")
    nullableIntAdapter.toJson(writer, value_.ord)
    writer.name("qty")
    nullableIntAdapter.toJson(writer, value_.available)
    writer.endObject()
  }
}
