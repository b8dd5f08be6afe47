/*
 * Converts between JSON objects and Waps, whose only mapped key is slots. That key holds an array
 * read and written by a WapsContent list adapter from the supplied Moshi, so each element passes
 * through that adapter in turn.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WapsJsonAdapter(moshi: Moshi) : JsonAdapter<Waps>() {

  private val options: JsonReader.Options = JsonReader.Options.of("slots")
  private val nullableListOfWapsContentAdapter: JsonAdapter<List<WapsContent>?> =
    moshi.adapter<List<WapsContent>?>(Types.newParameterizedType(List::class.java, WapsContent::class.java), emptySet(), "slots")

  override fun toString(): String = "GeneratedJsonAdapter(Waps)"

  /**
   * An absent slots key and a JSON null value both yield a Waps with slots null. A JSON null in
   * place of the whole object fails at beginObject.
   */
  override fun fromJson(reader: JsonReader): Waps {
    var slots: List<WapsContent>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> slots = nullableListOfWapsContentAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Waps(
      slots = slots
    )
  }

  override fun toJson(writer: JsonWriter, value_: Waps?) {
    // Null is rejected rather than written; wrapping the adapter with nullSafe() handles null
    // before this method runs.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("slots")
    nullableListOfWapsContentAdapter.toJson(writer, value_.slots)
    writer.endObject()
  }
}
