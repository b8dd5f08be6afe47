/*
 * Converts Variant objects to and from JSON with Moshi, in the same way as the Tracker adapter.
 * fromJson collects the keys matched through options into nullable locals and then builds the
 * Variant. toJson writes the four keys in a fixed order. The values in args are read through
 * Moshi's adapter for Any, so nested JSON comes back as generic maps, lists, strings, numbers and
 * booleans.
 */
package com.cybevel.pulsar.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VariantJsonAdapter(moshi: Moshi) : JsonAdapter<Variant>() {

  private val options: JsonReader.Options = JsonReader.Options.of(
    "tracker",
    "name",
    "args",
    "type"
  )

  /**
   * One String adapter serves tracker, name and type.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "tracker")

  private val mapOfStringNullableAnyAdapter:
      JsonAdapter<Map<String, Any?>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Any::class.java), emptySet(), "arguments")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("Variant").append(')') }

  override fun fromJson(reader: JsonReader): Variant {
    var tracker: String? = null
    var name: String? = null
    // Starts as an empty map rather than null, so an absent args key gives an empty map, while an
    // explicit JSON null for args throws.
    var arguments: Map<String, Any?>? = emptyMap()
    var type: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tracker = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tracker", "tracker",
            reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

        2 -> arguments = mapOfStringNullableAnyAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("arguments", "args", reader)

        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // tracker, name and type have no fallback, so each must be present; for example,
    // {"tracker":"t","name":"n","type":"x"} gives a Variant with empty arguments.
    return Variant(
        tracker = tracker ?: throw Util.missingProperty("tracker", "tracker", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        arguments = arguments ?: emptyMap(),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: Variant?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("tracker")
    stringAdapter.toJson(writer, value_.tracker)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("args")
    mapOfStringNullableAnyAdapter.toJson(writer, value_.arguments)

    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
