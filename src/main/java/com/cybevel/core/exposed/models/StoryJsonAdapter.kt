/*
 * Reads and writes Story as a JSON object with keys issaleended, iswish, story and storyhome. Both
 * flags share one nullable Boolean adapter and both texts share one nullable String adapter, each
 * obtained once from the Moshi instance at construction.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StoryJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Story>() {
  /**
   * Index order here maps to the branches of fromJson: 0 is isEnded and 3 is storyHome.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("issaleended", "iswish",
      "story", "storyhome")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isEnded")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "story")

  override fun toString(): String = buildString(28) {
      append("GeneratedJsonAdapter(").append("Story").append(')')
      }

  override fun fromJson(reader: JsonReader): Story {
    var isEnded: Boolean? = null
    var isWish: Boolean? = null
    var story: String? = null
    var storyHome: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Returns -1 for any name not in options. That name and its whole value, including nested
      // objects, are skipped so the reader stays in step.
      when (reader.selectName(options)) {
        0 -> isEnded = nullableBooleanAdapter.fromJson(reader)
        1 -> isWish = nullableBooleanAdapter.fromJson(reader)
        2 -> story = nullableStringAdapter.fromJson(reader)
        3 -> storyHome = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Story(
        isEnded = isEnded,
        isWish = isWish,
        story = story,
        storyHome = storyHome
    )
  }

  /**
   * Writes every field, even null ones; whether a null appears in the output depends on the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: Story?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issaleended")
    nullableBooleanAdapter.toJson(writer, value_.isEnded)
    writer.name("iswish")
    nullableBooleanAdapter.toJson(writer, value_.isWish)
    writer.name("story")
    nullableStringAdapter.toJson(writer, value_.story)
    writer.name("storyhome")
    nullableStringAdapter.toJson(writer, value_.storyHome)
    writer.endObject()
  }
}
