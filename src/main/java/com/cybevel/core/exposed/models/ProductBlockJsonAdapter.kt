/*
 * Converts ProductBlock to and from a JSON object keyed title, icon, text and media. Reading
 * matches each key against a fixed option table and passes the value to a nested adapter taken
 * from the Moshi instance. Writing emits all four keys in that same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ProductBlockJsonAdapter(moshi: Moshi) : JsonAdapter<ProductBlock>() {
  /**
   * selectName returns a position in this list, so cases 0 to 3 in fromJson must follow the same
   * order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "icon", "text", "media")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java,
      emptySet(), "media")

  override fun fromJson(reader: JsonReader): ProductBlock {
    var title: String? = null
    var icon: String? = null
    var text: String? = null
    var media: Media? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> icon = nullableStringAdapter.fromJson(reader)
        2 -> text = nullableStringAdapter.fromJson(reader)
        3 -> media = nullableMediaAdapter.fromJson(reader)
        -1 -> {
          // A key not in the table gives -1, and both the name and its value are skipped, so extra
          // fields in the input do not fail parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key leaves its field null, and a repeated key keeps the last value read.
    return ProductBlock(title, icon, text, media)
  }

  override fun toJson(writer: JsonWriter, value_: ProductBlock?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("icon")
    nullableStringAdapter.toJson(writer, value_.icon)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("media")
    nullableMediaAdapter.toJson(writer, value_.media)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("ProductBlock").append(')') }
}
