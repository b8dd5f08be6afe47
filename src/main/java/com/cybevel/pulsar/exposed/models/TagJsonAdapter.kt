package com.cybevel.pulsar.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagJsonAdapter(moshi: Moshi) : JsonAdapter<Tag>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "variants")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "name")

  private val nullableListOfVariantAdapter: JsonAdapter<List<Variant>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Variant::class.java), emptySet(), "variants")

  override fun toString(): String = "GeneratedJsonAdapter(Tag)"

  override fun fromJson(reader: JsonReader): Tag {
    var name: String? = null
    var variants: List<Variant>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
        1 -> variants = nullableListOfVariantAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Tag(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        variants = variants
    )
  }

  override fun toJson(writer: JsonWriter, value_: Tag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("variants")
    nullableListOfVariantAdapter.toJson(writer, value_.variants)
    writer.endObject()
  }
}
