/*
 * Converts Message to and from a JSON object with six optional keys, reusing one adapter per value
 * type. The Button adapter serves both buttons, and the String adapter serves mode, text and
 * title. No field is checked for presence, so reading succeeds when keys are missing, and writing
 * names all six keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MessageJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Message>() {
  private val options: JsonReader.Options = JsonReader.Options.of("button", "buttonCancel", "isBlocked",
      "mode", "text", "title")

  private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java,
      emptySet(), "button")

  /**
   * javaObjectType requests the boxed Boolean, so a JSON null decodes to null rather than failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isBlocked")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "mode")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Message").append(')') }

  override fun fromJson(reader: JsonReader): Message {
    reader.beginObject()
    var button: Button? = null
    var buttonCancel: Button? = null
    var isBlocked: Boolean? = null
    var mode: String? = null
    var text: String? = null
    var title: String? = null
    while (reader.hasNext()) {
      // Branch numbers follow the order of the names in options, so reordering that list without
      // updating these branches would put values into the wrong fields.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> button = nullableButtonAdapter.fromJson(reader)
        1 -> buttonCancel = nullableButtonAdapter.fromJson(reader)
        2 -> isBlocked = nullableBooleanAdapter.fromJson(reader)
        3 -> mode = nullableStringAdapter.fromJson(reader)
        4 -> text = nullableStringAdapter.fromJson(reader)
        5 -> title = nullableStringAdapter.fromJson(reader)
      }
    }
    // Keys that never appeared keep their starting null, and a repeated key keeps the last value
    // read.
    reader.endObject()
    return Message(
        button = button,
        buttonCancel = buttonCancel,
        isBlocked = isBlocked,
        mode = mode,
        text = text,
        title = title
    )
  }

  override fun toJson(writer: JsonWriter, value_: Message?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Null fields go to the nullable adapters, which write JSON null; whether such a key appears
    // in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("button")
    nullableButtonAdapter.toJson(writer, value_.button)
    writer.name("buttonCancel")
    nullableButtonAdapter.toJson(writer, value_.buttonCancel)
    writer.name("isBlocked")
    nullableBooleanAdapter.toJson(writer, value_.isBlocked)
    writer.name("mode")
    nullableStringAdapter.toJson(writer, value_.mode)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }
}
