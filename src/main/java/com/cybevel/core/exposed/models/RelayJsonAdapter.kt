/*
 * Reads and writes Relay as a JSON object with an info string and an opening list of Opening
 * items, each handled by a Moshi adapter looked up in the constructor. fromJson collects both
 * values, ignores unknown keys and then builds Relay. toJson always writes both keys in the same
 * order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RelayJsonAdapter(moshi: Moshi) : JsonAdapter<Relay>() {
  private val options: JsonReader.Options = JsonReader.Options.of("info", "opening")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "info")

  private val nullableListOfOpeningAdapter: JsonAdapter<List<Opening>?> =
      moshi.adapter<List<Opening>?>(Types.newParameterizedType(List::class.java, Opening::class.java),
      emptySet(), "opening")

  public override fun toString(): String = "GeneratedJsonAdapter(Relay)"

  public override fun fromJson(reader: JsonReader): Relay {
    var info: String? = null
    var opening: List<Opening>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is info and 1 is opening, following the options order; any other key returns -1
      // and is skipped with its value.
      when (reader.selectName(options)) {
        0 -> info = nullableStringAdapter.fromJson(reader)
        1 -> opening = nullableListOfOpeningAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Relay(
        info = info,
        opening = opening
    )
  }

  /**
   * Throws on a null Relay instead of writing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: Relay?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("info")
    nullableStringAdapter.toJson(writer, value_.info)
    writer.name("opening")
    nullableListOfOpeningAdapter.toJson(writer, value_.opening)
    writer.endObject()
  }
}
