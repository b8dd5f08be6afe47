/*
 * Converts EarlyBirdsData to and from a JSON object with the keys "title" and "value". fromJson
 * collects each known key into a local, skips the rest, then builds the object. toJson always
 * writes both keys through the same nullable String adapter.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

class EarlyBirdsDataJsonAdapter(moshi: Moshi) : JsonAdapter<EarlyBirdsData>() {
  /**
   * The index order here is the contract for the when branches: 0 is "title" and 1 is "value".
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "value")

  private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi,
      String::class.java, "title", "moshi.adapter(String::cl\u2026     emptySet(), \"title\")")

  override fun fromJson(reader: JsonReader): EarlyBirdsData {
    var title: String? = null
    var widgetId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key missing from the input leaves its field null, and a repeated key keeps the last
      // value, so two "title" entries give the second one.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> widgetId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return EarlyBirdsData(
        title = title,
        widgetId = widgetId)
  }

  override fun toJson(writer: JsonWriter, value: EarlyBirdsData?) {
    if (value == null) {
      // Only the value itself is checked here; its null fields are passed on to the String
      // adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value.title)
    writer.name("value")
    nullableStringAdapter.toJson(writer, value.widgetId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(EarlyBirdsData)"
}
