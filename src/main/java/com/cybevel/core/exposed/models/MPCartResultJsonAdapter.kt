/*
 * Converts MPCartResult to and from a JSON object with keys "id" and "status". fromJson reads the
 * keys in any order, sends "id" to a nullable Int adapter and "status" to a Status adapter from
 * the same Moshi instance, and skips any other key, while toJson writes both keys in a fixed
 * order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MPCartResultJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MPCartResult>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "status")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter rather than the primitive int one, so
   * a JSON null can become a null id.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType,
      emptySet(), "id"
  )

  private val nullableStatusAdapter: JsonAdapter<Status?> = moshi.adapter(
      Status::class.java,
      emptySet(), "status"
  )

  override fun fromJson(reader: JsonReader): MPCartResult {
    var id: Int? = null
    var status: Status? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> status = nullableStatusAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MPCartResult(
        id = id,
        status = status,
    )
  }

  override fun toJson(writer: JsonWriter, value_: MPCartResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MPCartResult)"
}
