/*
 * Converts CartProductSize to and from a JSON object with the keys "id" and "name", using one Long
 * and one String adapter. fromJson reads the keys in any order into local variables, skipping
 * unknown ones, and then builds the object; toJson always writes both keys, id first.
 */
package com.cybevel.core.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

@Suppress("DEPRECATION")
public class CartProductSizeJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartProductSize>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableLongAdapter: JsonAdapter<Long?> = MoshiAdapterUtils.createAdapter(moshi, Long::class.javaObjectType, "id",
      
      "moshi.adapter(Long::clas…,\n      emptySet(), \"id\")")

  private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi, String::class.java, "name",
      
      "moshi.adapter(String::cl…      emptySet(), \"name\")")

  override fun toString(): String = "GeneratedJsonAdapter(CartProductSize)"

  override fun fromJson(reader: JsonReader): CartProductSize {
    var id: Long? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Missing keys leave their field null and a repeated key keeps its last value; for example,
      // {"name": "M", "extra": true} gives CartProductSize(null, "M").
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return CartProductSize(
        id = id,
        name = name
    )
  }

  override fun toJson(writer: JsonWriter, `value_`: CartProductSize?) {
    // A null size is refused here, so wrap the adapter with nullSafe() to allow it.
    if (`value_` == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, `value_`.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, `value_`.name)
    writer.endObject()
  }
}
