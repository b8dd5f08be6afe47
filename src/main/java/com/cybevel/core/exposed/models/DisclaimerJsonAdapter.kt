/*
 * Converts Disclaimer objects to and from JSON with Moshi, using eight lowercase keys such as
 * "accepttext" for acceptText. fromJson reads one object key by key and routes each value, by its
 * options index, to a String, Long or Media delegate created once in the constructor. toJson
 * writes the same keys in the same order. Every property is nullable, so absent keys or JSON nulls
 * yield null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class DisclaimerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Disclaimer>() {
  /**
   * The positions in this list are the indexes that the when in fromJson switches on, so the two
   * must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text", "url", "accept", "accepttext", "cancel",
      "canceltext", "type", "icon")

  /**
   * Shared by all six string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "text")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "type")

  /**
   * Nested icon objects are parsed by whatever adapter Moshi provides for Media, so the keys and
   * null handling of icon are defined there.
   */
  private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java,
      emptySet(), "icon")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Disclaimer").append(')') }

  public override fun fromJson(reader: JsonReader): Disclaimer {
    reader.beginObject()
    var text: String? = null
    var url: String? = null
    var accept: String? = null
    var acceptText: String? = null
    var cancel: String? = null
    var cancelText: String? = null
    var type: Long? = null
    var icon: Media? = null
    loop@while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // Unknown keys, signalled by -1, are skipped name and value alike, so extra fields do
          // not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> text = this.nullableStringAdapter.fromJson(reader)
        1 -> url = this.nullableStringAdapter.fromJson(reader)
        2 -> accept = this.nullableStringAdapter.fromJson(reader)
        3 -> acceptText = this.nullableStringAdapter.fromJson(reader)
        4 -> cancel = this.nullableStringAdapter.fromJson(reader)
        5 -> cancelText = this.nullableStringAdapter.fromJson(reader)
        6 -> type = this.nullableLongAdapter.fromJson(reader)
        7 -> icon = this.nullableMediaAdapter.fromJson(reader)
        else -> continue@loop
      }
    }
    reader.endObject()
    return Disclaimer(
      text = text,
      url = url,
      accept = accept,
      acceptText = acceptText,
      cancel = cancel,
      cancelText = cancelText,
      type = type,
      icon = icon
    )
  }

  /**
   * Rejects a null Disclaimer outright; nullable properties are still written, and the writer's
   * serializeNulls setting decides whether their keys appear.
   */
  public override fun toJson(writer: JsonWriter, value_: Disclaimer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    this.nullableStringAdapter.toJson(writer, value_.text)
    writer.name("url")
    this.nullableStringAdapter.toJson(writer, value_.url)
    writer.name("accept")
    this.nullableStringAdapter.toJson(writer, value_.accept)
    writer.name("accepttext")
    this.nullableStringAdapter.toJson(writer, value_.acceptText)
    writer.name("cancel")
    this.nullableStringAdapter.toJson(writer, value_.cancel)
    writer.name("canceltext")
    this.nullableStringAdapter.toJson(writer, value_.cancelText)
    writer.name("type")
    this.nullableLongAdapter.toJson(writer, value_.type)
    writer.name("icon")
    this.nullableMediaAdapter.toJson(writer, value_.icon)
    writer.endObject()
  }
}
