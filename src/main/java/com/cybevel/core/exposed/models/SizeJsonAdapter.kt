/*
 * Converts Size to and from a JSON object with Moshi. Three delegate adapters, for Int, String and
 * Long, are built once in the constructor. fromJson maps each key to its index in options and
 * decodes the value into a local; toJson writes the four keys back in the same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SizeJsonAdapter(moshi: Moshi) : JsonAdapter<Size>() {
  /**
   * Indexes 0 to 3 here must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("available", "label", "sizeid",
      "productid")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "available")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  /**
   * This adapter is shared by id and productId. Boxed Long keeps both nullable, and it accepts ids
   * beyond the range of Int.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  override fun fromJson(reader: JsonReader): Size {
    reader.beginObject()
    var available1: Int? = null
    var label1: String? = null
    var id1: Long? = null
    var productId1: Long? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> available1 = nullableIntAdapter.fromJson(reader)
        1 -> label1 = nullableStringAdapter.fromJson(reader)
        // The JSON key "sizeid" lands in id, so renaming the property does not change the wire
        // key.
        2 -> id1 = nullableLongAdapter.fromJson(reader)
        3 -> productId1 = nullableLongAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped whole, so extra fields from the server do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Size is built even when keys are missing; for example, {"label":"M"} gives available, id and
    // productId all null.
    return Size(
        available = available1,
        label = label1,
        id = id1,
        productId = productId1
    )
  }

  /**
   * A null Size throws here; wrapping the adapter with nullSafe() handles null before this check
   * is reached.
   */
  override fun toJson(writer: JsonWriter, value_: Size?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available")
    nullableIntAdapter.toJson(writer, value_.available)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("sizeid")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("productid")
    nullableLongAdapter.toJson(writer, value_.productId)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(Size)"
  }
}
