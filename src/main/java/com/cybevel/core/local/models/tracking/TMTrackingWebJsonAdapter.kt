/*
 * Reads and writes TMTrackingWeb as a JSON object with one optional tags entry, and hands the
 * nested value to a TMTag adapter obtained from the Moshi instance. Other keys are skipped, and a
 * missing tags key leaves tags null.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import unnamed.MoshiAdapterUtils

internal class TMTrackingWebJsonAdapter(moshi: Moshi) : JsonAdapter<TMTrackingWeb>() {
  private val options: JsonReader.Options = JsonReader.Options.of("tags")

  private val nullableTMTagAdapter: JsonAdapter<TMTag?> = MoshiAdapterUtils.createAdapter(moshi, TMTag::class.java, "tags", "moshi.adapter(TMTag::cla\u2026      emptySet(), \"tags\")")

  override fun toString(): String = "GeneratedJsonAdapter(TMTrackingWeb)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): TMTrackingWeb {
    var tag: TMTag? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 only for "tags", the single entry in options, and returns -1 for
      // every other key.
      when (reader.selectName(options)) {
        0 -> {
          tag = nullableTMTagAdapter.fromJson(reader)
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TMTrackingWeb(
        tag
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: TMTrackingWeb?) {
    // A null value throws here instead of being written as JSON null.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("tags")
    nullableTMTagAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
