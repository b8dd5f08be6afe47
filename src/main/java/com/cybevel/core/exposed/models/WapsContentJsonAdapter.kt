/*
 * Converts between JSON objects and WapsContent, mapping the JSON key slotRef to reference and
 * Medias to medias. fromJson walks the object once and sends each key through the options table.
 * The media array goes to a list adapter from the same Moshi instance, so each WapsMedia element
 * is handled by whatever adapter that Moshi resolves.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class WapsContentJsonAdapter(moshi: Moshi): JsonAdapter<WapsContent>() {

  /**
   * The order of names fixes the indices that selectName returns: slotRef is 0 and Medias is 1.
   * Matching is case-sensitive, so a key named medias is skipped as unknown.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("slotRef", "Medias")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "reference")

  private val nullableListOfWapsMediaAdapter: JsonAdapter<List<WapsMedia>?> =
    moshi.adapter<List<WapsMedia>?>(Types.newParameterizedType(List::class.java, WapsMedia::class.java), emptySet(), "medias")

  override fun toString(): String = "GeneratedJsonAdapter(WapsContent)"

  override fun fromJson(reader: JsonReader): WapsContent {
    var reference: String? = null
    // A key missing from the input leaves its variable null, and a repeated key keeps the last
    // value read.
    var medias: List<WapsMedia>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> reference = nullableStringAdapter.fromJson(reader)
        1 -> medias = nullableListOfWapsMediaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return WapsContent(
      reference = reference,
      medias = medias
    )
  }

  override fun toJson(writer: JsonWriter, value_: WapsContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()

    writer.name("slotRef")
    nullableStringAdapter.toJson(writer, value_.reference)

    writer.name("Medias")
    nullableListOfWapsMediaAdapter.toJson(writer, value_.medias)

    writer.endObject()
  }
}
