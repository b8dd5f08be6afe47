/*
 * Converts between a JSON object holding a guid array of strings and a Guid value with Moshi,
 * using a List<String> adapter taken from the shared Moshi instance. fromJson returns a Guid with
 * a null list when the key is absent, and toJson always writes the guid key, passing a null list
 * on to the delegate.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Guid JSON Adapter.
 */
internal class GuidJsonAdapter(moshi: Moshi) : JsonAdapter<Guid>() {
  private val options: JsonReader.Options = JsonReader.Options.of("guid")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
          emptySet(), "guid")

  override fun toString(): String = "GeneratedJsonAdapter(Guid)"

  override fun fromJson(reader: JsonReader): Guid {
    var mGuid: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mGuid = nullableListOfStringAdapter.fromJson(reader)
        }
        -1 -> {
          // For {"guid":["a"],"v":1} the v pair is skipped whole and the result is Guid(["a"]).
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Guid(
        mGuid)
  }

  override fun toJson(writer: JsonWriter, value_: Guid?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("guid")
    nullableListOfStringAdapter.toJson(writer, value_.guid)
    writer.endObject()
  }
}
