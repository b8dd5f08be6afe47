/*
 * Converts between the JSON object form of Share and Share instances using Moshi's streaming
 * reader and writer. Field names are matched through a precomputed options table, and its order
 * fixes the indices used in fromJson. One list adapter handles medias and one string adapter
 * serves all four string fields. Reading tolerates missing and unknown keys, while writing always
 * emits all five names.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class ShareJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Share>() {
  /**
   * Order matters: positions 0 to 4 here must match the when branches in fromJson, so a new field
   * needs both an appended name and a matching branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("medias", "text", "title",
      "type", "url")

  private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> =
      ParameterizedAdapterFactory.createParameterizedAdapter(moshi, Types.newParameterizedType(List::class.java,
      Media::class.java), "medias", "moshi.adapter(Types.newP\u2026ptySet(),\n      \"medias\")")


  private val nullableStringAdapter: JsonAdapter<String?> =
      MoshiAdapterUtils.createAdapter(moshi, String::class.java, "text",
      "moshi.adapter(String::cl\u2026      emptySet(), \"text\")")

  override fun fromJson(reader: JsonReader): Share {
    var medias: List<Media>? = null
    var text: String? = null
    var title: String? = null
    var type: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options or -1; a key absent from the JSON leaves its
      // variable null, and a repeated key keeps the last value read, so {} yields a Share with
      // every field null.
      when (reader.selectName(options)) {
        0 -> medias = nullableListOfMediaAdapter.fromJson(reader)
        1 -> text = nullableStringAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        3 -> type = nullableStringAdapter.fromJson(reader)
        4 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Share(
        medias = medias,
        text = text,
        title = title,
        type = type,
        url = url
    )
  }

  override fun toJson(writer: JsonWriter, value_: Share?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("medias")
    nullableListOfMediaAdapter.toJson(writer, value_.medias)
    writer.name("text")
    nullableStringAdapter.toJson(writer, value_.text)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Share)"
}
