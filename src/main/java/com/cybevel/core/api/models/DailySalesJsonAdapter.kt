/*
 * Reads and writes DailySales as a one-key JSON object in the same pattern as the other adapters.
 * The single boxed Int adapter is built once from Moshi and reused.
 */
package com.cybevel.core.api.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DailySalesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DailySales>() {
  private val options: JsonReader.Options = JsonReader.Options.of("nbDailySales")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "nbDailySales")

  override fun toString(): String = "GeneratedJsonAdapter(DailySales)"

  override fun fromJson(reader: JsonReader): DailySales {
    reader.beginObject()
    var nbDailySales: Int? = null
    // If the key is missing or its value is JSON null, the count stays null. If the key repeats,
    // the last value wins. Any other key is skipped whole.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> nbDailySales = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DailySales(
      nbDailySales = nbDailySales
    )
  }

  /**
   * A null DailySales throws, while a null count inside it is written through the nullable Int
   * adapter.
   */
  override fun toJson(writer: JsonWriter, value: DailySales?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nbDailySales")
    nullableIntAdapter.toJson(writer, value.nbDailySales)
    writer.endObject()
  }
}
