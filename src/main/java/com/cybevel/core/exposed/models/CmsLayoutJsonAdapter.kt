/*
 * Converts CmsLayout objects to and from JSON objects for Moshi, using one shared String adapter
 * and one shared Int adapter. fromJson collects the four known keys in any order and skips all
 * other keys, while toJson always writes the four keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CmsLayoutJsonAdapter(moshi: Moshi) : JsonAdapter<CmsLayout>() {
  /**
   * The when branches in fromJson rely on these indexes (vertical 0 to nbItemForSeeMore 3), so the
   * order must not change.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("vertical", "horizontal", "nbCol",
      "nbItemForSeeMore")

  /**
   * This adapter reads both vertical and horizontal, and nullableIntAdapter reads both counts.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "vertical")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "nbCol")

  /**
   * A missing key yields null and a duplicate key keeps its last value. For example,
   * {"nbCol":3,"vertical":"top","nbCol":4} gives nbCol 4 and vertical "top", with horizontal and
   * nbItemForSeeMore null.
   */
  public override fun fromJson(reader: JsonReader): CmsLayout {
    var vertical: String? = null
    var horizontal: String? = null
    var nbCol: Int? = null
    var nbItemForSeeMore: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> vertical = nullableStringAdapter.fromJson(reader)
        1 -> horizontal = nullableStringAdapter.fromJson(reader)
        2 -> nbCol = nullableIntAdapter.fromJson(reader)
        3 -> nbItemForSeeMore = nullableIntAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    reader.endObject()
    return CmsLayout(
        vertical = vertical,
        horizontal = horizontal,
        nbCol = nbCol,
        nbItemForSeeMore = nbItemForSeeMore
    )
  }

  /**
   * Throws on a null CmsLayout instead of writing null. Null fields are passed on, and the
   * writer's serializeNulls setting decides whether they appear.
   */
  public override fun toJson(writer: JsonWriter, value_: CmsLayout?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("vertical")
    nullableStringAdapter.toJson(writer, value_.vertical)
    writer.name("horizontal")
    nullableStringAdapter.toJson(writer, value_.horizontal)
    writer.name("nbCol")
    nullableIntAdapter.toJson(writer, value_.nbCol)
    writer.name("nbItemForSeeMore")
    nullableIntAdapter.toJson(writer, value_.nbItemForSeeMore)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CmsLayout)"
}
