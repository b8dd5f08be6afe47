/*
 * Converts Sizes to and from a JSON object whose only recognised key is "models", handing the list
 * itself to a Moshi adapter for List<Model>. fromJson walks every name in the object. A repeated
 * "models" key overwrites the earlier value, and any other key is skipped. toJson writes the
 * "models" name, then lets the list adapter write the value.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SizesJsonAdapter(moshi: Moshi) : JsonAdapter<Sizes>() {
  private val options: JsonReader.Options = JsonReader.Options.of("models")

  private val nullableListOfModelAdapter: JsonAdapter<List<Model>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Model::class.java),
      emptySet(), "models")

  override fun fromJson(reader: JsonReader): Sizes {
    var models: List<Model>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "models" and -1 for any other name, so new keys need both an
      // options entry and a branch here.
      when (reader.selectName(options)) {
        0 -> models = nullableListOfModelAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sizes(
      models = models
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sizes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("models")
    nullableListOfModelAdapter.toJson(writer, value_.models)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("Sizes").append(')') }
}
