/*
 * Converts Universe to and from JSON with Moshi. Every property is nullable and none has a
 * default, so fromJson just collects whichever known keys appear and skips unknown ones. It then
 * calls the constructor directly, with no mask and no missing-property checks. toJson writes all
 * five keys.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class UniverseJsonAdapter(
      moshi: Moshi
) : JsonAdapter<Universe>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "content", "default",
      "label", "maxindexwaps")

  /**
   * This boxed Int adapter is reused for both id and maxindexwaps.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "id")

  private val nullableListOfContentAdapter: JsonAdapter<List<Content>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Content::class.java), emptySet(),
      "content")

  /**
   * isDefault is the property name, while the JSON key read and written for it is default.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isDefault")

  private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java,
      emptySet(), "label")

  override fun fromJson(reader: JsonReader): Universe {
    var id: Int? = null
    var content: List<Content>? = null
    var isDefault: Boolean? = null
    var label: Media? = null
    var maxIndexWaps: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null and a missing key both leave the property null, and a repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          id = nullableIntAdapter.fromJson(reader)
        }
        1 -> {
          content = nullableListOfContentAdapter.fromJson(reader)
        }
        2 -> {
          isDefault = nullableBooleanAdapter.fromJson(reader)
        }
        3 -> {
          label = nullableMediaAdapter.fromJson(reader)
        }
        4 -> {
          maxIndexWaps = nullableIntAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Universe(
        id = id,
        content = content,
        isDefault = isDefault,
        label = label,
        maxIndexWaps = maxIndexWaps
    )
  }

  override fun toJson(writer: JsonWriter, value_: Universe?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.name("content")
    nullableListOfContentAdapter.toJson(writer, value_.content)
    // isDefault is written back under the key default, matching index 2 in options.
    writer.name("default")
    nullableBooleanAdapter.toJson(writer, value_.isDefault)
    writer.name("label")
    nullableMediaAdapter.toJson(writer, value_.label)
    writer.name("maxindexwaps")
    nullableIntAdapter.toJson(writer, value_.maxIndexWaps)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("Universe").append(')') }
}
