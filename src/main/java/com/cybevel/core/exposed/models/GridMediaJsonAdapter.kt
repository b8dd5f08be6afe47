/*
 * Converts between JSON objects with homemedia and hometemplate keys and GridMedia values with
 * Moshi, delegating each value to the Media or Template adapter taken from the shared Moshi
 * instance. fromJson fills only the keys it recognises and leaves absent ones null, and toJson
 * writes both keys back in the same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Grid Media JSON Adapter.
 */
internal class GridMediaJsonAdapter(moshi: Moshi) : JsonAdapter<GridMedia>() {
  private val options: JsonReader.Options = JsonReader.Options.of("homemedia",
      "hometemplate")

  private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java,
      emptySet(), "media")

  private val nullableTemplateAdapter: JsonAdapter<Template?> =
      moshi.adapter(Template::class.java, emptySet(), "template")

  override fun toString(): String = "GeneratedJsonAdapter(GridMedia)"

  override fun fromJson(reader: JsonReader): GridMedia {
    var mMedia: Media? = null
    var mTemplate: Template? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          mMedia = nullableMediaAdapter.fromJson(reader)
        }
        1 -> {
          mTemplate = nullableTemplateAdapter.fromJson(reader)
        }
        -1 -> {
          // selectName does not consume an unmatched name, so skipping both the name and its value
          // moves the loop to the next key and drops unknown fields.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GridMedia(
        mMedia,
        mTemplate)
  }

  override fun toJson(writer: JsonWriter, value_: GridMedia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("homemedia")
    nullableMediaAdapter.toJson(writer, value_.media)
    writer.name("hometemplate")
    nullableTemplateAdapter.toJson(writer, value_.template)
    writer.endObject()
  }
}
