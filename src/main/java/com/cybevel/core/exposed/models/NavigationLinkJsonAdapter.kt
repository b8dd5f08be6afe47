/*
 * Maps NavigationLink to and from a JSON object, delegating id, selected and media to adapters
 * obtained once from Moshi at construction. fromJson streams names and collects the values in
 * locals before building the object, so absent keys yield null fields.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NavigationLinkJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NavigationLink>() {
  /**
   * The third name is "label", not "media": a JSON label object is decoded into the media field,
   * and toJson writes it back under the same key, so both directions must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "selected", "label")

  private val nullableIntAdapter: JsonAdapter<kotlin.Int?> = moshi.adapter(kotlin.Int::class.javaObjectType,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<kotlin.Boolean?> =
      moshi.adapter(kotlin.Boolean::class.javaObjectType, emptySet(), "selected")

  private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java, emptySet(), "media")

  override fun fromJson(reader: JsonReader): NavigationLink {
    var id: kotlin.Int? = null
    var selected: kotlin.Boolean? = null
    var media: Media? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        1 -> selected = nullableBooleanAdapter.fromJson(reader)
        // Unknown keys fall to -1, and both their name and value are skipped, so extra fields are
        // ignored rather than read.
        2 -> media = nullableMediaAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NavigationLink(
        id = id,
        selected = selected,
        media = media
    )
  }

  override fun toJson(writer: JsonWriter, value_: NavigationLink?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)

    writer.name("selected")
    nullableBooleanAdapter.toJson(writer, value_.selected)

    writer.name("label")
    nullableMediaAdapter.toJson(writer, value_.media)

    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NavigationLink)"
}
