/*
 * Converts CmsCarouselParameters to and from a two-key JSON object through Moshi. Reading matches
 * each name against a fixed option table and hands the value to one shared nullable Int adapter.
 * Writing emits both keys in the same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CmsCarouselParametersJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CmsCarouselParameters>() {
  /**
   * Indexes 0 and 1 select the branches in fromJson, so reordering these names means reordering
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nbItemMobile", "nbItemDesktop")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "nbItemMobile")

  public override fun fromJson(reader: JsonReader): CmsCarouselParameters {
    var nbItemMobile: Int? = null
    var nbItemDesktop: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a missing key stays null; e.g.
      // {"nbItemDesktop":4} yields nbItemMobile = null, nbItemDesktop = 4.
      when (reader.selectName(options)) {
        0 -> nbItemMobile = nullableIntAdapter.fromJson(reader)
        1 -> nbItemDesktop = nullableIntAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CmsCarouselParameters(
        nbItemMobile = nbItemMobile,
        nbItemDesktop = nbItemDesktop,
    )
  }

  public override fun toJson(writer: JsonWriter, value: CmsCarouselParameters?) {
    if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("nbItemMobile")
    nullableIntAdapter.toJson(writer, value.nbItemMobile)
    writer.name("nbItemDesktop")
    nullableIntAdapter.toJson(writer, value.nbItemDesktop)
    writer.endObject()
  }

  public override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("CmsCarouselParameters").append(')') }
}
