/*
 * Converts Motive to and from a JSON object with the keys "motiveid" and "label", using nullable
 * Long and String adapters fetched once from the supplied Moshi. fromJson streams names into
 * locals, and toJson writes both keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MotiveJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Motive>() {
  /**
   * selectName returns the position of a matched name in this list, so this order must stay in
   * step with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("motiveid", "label")

  private val nullableLongAdapter: JsonAdapter<kotlin.Long?> = moshi.adapter(kotlin.Long::class.javaObjectType,
      emptySet(), "motiveid")

  private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.javaObjectType,
      emptySet(), "label")

  override fun fromJson(reader: JsonReader): Motive {
    var motiveid: kotlin.Long? = null
    var label: kotlin.String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For {"motiveid":7,"x":1} this yields 0 and then -1, giving Motive(7, null); a repeated key
      // keeps its last value, and a missing key stays null.
      when (reader.selectName(options)) {
        0 -> motiveid = nullableLongAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Motive(
        motiveid = motiveid,
        label = label
    )
  }

  override fun toJson(writer: JsonWriter, value_: Motive?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("motiveid")
    nullableLongAdapter.toJson(writer, value_.motiveid)

    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)

    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Motive)"
}
