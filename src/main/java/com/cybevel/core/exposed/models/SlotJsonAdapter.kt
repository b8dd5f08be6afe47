/*
 * Reads and writes Slot as a JSON object with "id", "template" and "analytics" keys, passing each
 * value to a nested Moshi adapter for its type. fromJson gathers the values into locals that start
 * as null, so a missing key leaves that field null. It builds the Slot only after endObject.
 * toJson writes the three keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SlotJsonAdapter(moshi: Moshi) : JsonAdapter<Slot>() {
  /**
   * The order of these names sets the indices 0, 1 and 2 matched in fromJson, so reordering them
   * means reordering the branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "template",
      "analytics")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "id")

  private val nullableTemplateAdapter: JsonAdapter<Template?> =
      moshi.adapter(Template::class.java, emptySet(), "template")

  private val nullableHomeTrackingAdapter: JsonAdapter<HomeTracking?> =
      moshi.adapter(HomeTracking::class.java, emptySet(), "analytics")

  override fun fromJson(reader: JsonReader): Slot {
    // The local is plural but feeds the single "id" property.
    var ids: List<String>? = null
    var template: Template? = null
    var analytics: HomeTracking? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ids = nullableListOfStringAdapter.fromJson(reader)
        1 -> template = nullableTemplateAdapter.fromJson(reader)
        2 -> analytics = nullableHomeTrackingAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Slot(
      id = ids,
      template = template,
      analytics = analytics
    )
  }

  override fun toJson(writer: JsonWriter, value_: Slot?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableListOfStringAdapter.toJson(writer, value_.id)
    writer.name("template")
    nullableTemplateAdapter.toJson(writer, value_.template)
    writer.name("analytics")
    nullableHomeTrackingAdapter.toJson(writer, value_.analytics)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Slot").append(')') }
}
