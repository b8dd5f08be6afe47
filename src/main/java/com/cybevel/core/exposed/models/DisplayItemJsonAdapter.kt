/*
 * Converts DisplayItem to and from JSON with Moshi, requiring label, type and price to be present
 * and non-null while status stays optional. Both String delegates come from the same Moshi lookup
 * and differ only in declared nullability, and fromJson checks the required fields itself.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DisplayItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DisplayItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "type", "price", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "label")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "status")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DisplayItem").append(')') }

  public override fun fromJson(reader: JsonReader): DisplayItem {
    reader.beginObject()
    var label: String? = null
    var type: String? = null
    var price: String? = null
    var status: String? = null
    loop@while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null for a required key fails at once: {"label":null} throws from unexpectedNull
        // before any later key is read.
        0 -> label = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("label", "label", reader)
        1 -> type = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("type", "type", reader)
        2 -> price = this.stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("price", "price", reader)
        3 -> status = this.nullableStringAdapter.fromJson(reader)
        else -> continue@loop
      }
    }
    reader.endObject()
    // A key that never appeared is caught only here, after the whole object is consumed:
    // {"label":"A","type":"B"} reaches this point with price null and throws from missingProperty.
    return DisplayItem(
      label = label ?: throw Util.missingProperty("label", "label", reader),
      type = type ?: throw Util.missingProperty("type", "type", reader),
      price = price ?: throw Util.missingProperty("price", "price", reader),
      status = status
    )
  }

  /**
   * Every value is written as held; status may be null, while the other three are non-null by
   * type.
   */
  public override fun toJson(writer: JsonWriter, value_: DisplayItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    this.stringAdapter.toJson(writer, value_.label)
    writer.name("type")
    this.stringAdapter.toJson(writer, value_.type)
    writer.name("price")
    this.stringAdapter.toJson(writer, value_.price)
    writer.name("status")
    this.nullableStringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
