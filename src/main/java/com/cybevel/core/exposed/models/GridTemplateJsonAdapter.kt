/*
 * Converts between JSON objects with type, url, action and label keys and GridTemplate values with
 * Moshi. A boxed Int adapter reads type, and one String adapter is shared by url, action and label
 * because all three have the same type. fromJson leaves absent keys null, and toJson writes all
 * four keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Grid Template JSON Adapter.
 */
internal class GridTemplateJsonAdapter(moshi: Moshi) : JsonAdapter<GridTemplate>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "url",
      "action", "label")

  /**
   * javaObjectType selects the boxed Integer adapter, so a null type can be read and written
   * instead of needing a primitive int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "type")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  override fun toString(): String = "GeneratedJsonAdapter(GridTemplate)"

  override fun fromJson(reader: JsonReader): GridTemplate {
    var mType: Int? = null
    var mUrl: String? = null
    var mAction: String? = null
    var mLabel: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mType = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          mUrl = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          mAction = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          mLabel = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // For example, in {"type":2,"color":"red"} type matches index 0 and color returns -1 and
          // is skipped, which gives GridTemplate(2, null, null, null).
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GridTemplate(
        mType,
        mUrl,
        mAction,
        mLabel)
  }

  override fun toJson(writer: JsonWriter, value_: GridTemplate?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.endObject()
  }
}
