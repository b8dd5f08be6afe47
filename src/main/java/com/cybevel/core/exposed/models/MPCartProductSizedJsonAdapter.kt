/*
 * Reads and writes an MPCartProductSized as a JSON object with string keys "id" and "name".
 * fromJson walks the object once, matching each key against a fixed options table and passing the
 * value to one shared nullable String adapter, while toJson writes both keys in the same fixed
 * order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MPCartProductSizedJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MPCartProductSized>() {
  /**
   * The order here fixes the indices selectName returns, "id" as 0 and "name" as 1, so the when
   * branches in fromJson must follow it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(), "id"
  )

  override fun fromJson(reader: JsonReader): MPCartProductSized {
    var id: String? = null
    var name: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"id":"A1","x":5} the loop sets id to "A1", skips "x" and leaves name null, and a
      // repeated key keeps its last value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MPCartProductSized(
        id = id,
        name = name,
    )
  }

  override fun toJson(writer: JsonWriter, value_: MPCartProductSized?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MPCartProductSized)"
}
