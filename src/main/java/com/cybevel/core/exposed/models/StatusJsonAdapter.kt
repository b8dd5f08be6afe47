/*
 * Converts Status to and from a JSON object keyed action, message, display_message and code.
 * fromJson walks the object's names, matches each against a fixed option list and hands the value
 * to a shared nullable string or integer adapter. toJson writes all four names in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StatusJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Status>() {
  /**
   * The position of each name here is the index selectName returns, so it must stay aligned with
   * the numbered branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "message",
      "display_message", "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Status").append(')') }

  /**
   * Keys absent from the input leave their field null, and a repeated key keeps its last value.
   * Input that is not a JSON object fails at beginObject.
   */
  override fun fromJson(reader: JsonReader): Status {
    var action: String? = null
    var message: String? = null
    var displayMessage: String? = null
    var code: Int? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> action = nullableStringAdapter.fromJson(reader)
        1 -> message = nullableStringAdapter.fromJson(reader)
        2 -> displayMessage = nullableStringAdapter.fromJson(reader)
        3 -> code = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Status(
        action = action,
        message = message,
        displayMessage = displayMessage,
        code = code
    )
  }

  override fun toJson(writer: JsonWriter, value_: Status?) {
    // Null is refused rather than written as JSON null; callers wanting that must use the nullSafe
    // wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("message")
    nullableStringAdapter.toJson(writer, value_.message)
    writer.name("display_message")
    nullableStringAdapter.toJson(writer, value_.displayMessage)
    writer.name("code")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
