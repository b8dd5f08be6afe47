/*
 * Reads and writes CartUpdate as a flat JSON object with Moshi. Three delegate adapters, for
 * String, Long and Int, cover all six fields. fromJson fills local variables by key index and then
 * builds the object. toJson writes the keys in the same order that options lists them.
 */
package com.cybevel.core.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartUpdateJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartUpdate>() {
  /**
   * The index of each name here is the number matched in fromJson's when branches, so the two must
   * change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code", "id", "quantity",
      "type", "type_result", "version")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "code")

  /**
   * Boxed Long keeps a null id as null. A non-integer value such as 1.5 makes the Long adapter's
   * read fail instead of truncating.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  /**
   * One Int adapter serves quantity, type, typeResult and version. A value such as 3000000000 does
   * not fit an Int, so reading it fails.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "quantity")

  override fun toString(): String = "GeneratedJsonAdapter(CartUpdate)"

  override fun fromJson(reader: JsonReader): CartUpdate {
    // Keys that are absent stay null, and a repeated key keeps its last value.
    var code: String? = null
    var id: Long? = null
    var quantity: Int? = null
    var type: Int? = null
    var typeResult: Int? = null
    var version: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> code = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableLongAdapter.fromJson(reader)
        2 -> quantity = nullableIntAdapter.fromJson(reader)
        3 -> type = nullableIntAdapter.fromJson(reader)
        4 -> typeResult = nullableIntAdapter.fromJson(reader)
        5 -> version = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartUpdate(
        code = code,
        id = id,
        quantity = quantity,
        type = type,
        typeResult = typeResult,
        version = version
    )
  }

  override fun toJson(writer: JsonWriter, value_: CartUpdate?) {
    if (value_ == null) {
      // Top-level nulls are refused, so callers needing them must use nullSafe.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    nullableStringAdapter.toJson(writer, value_.code)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("type_result")
    nullableIntAdapter.toJson(writer, value_.typeResult)
    writer.name("version")
    nullableIntAdapter.toJson(writer, value_.version)
    writer.endObject()
  }
}
