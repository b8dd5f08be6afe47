/*
 * Converts MPInfinity to and from a JSON object with Moshi, using field adapters obtained once at
 * construction. fromJson matches each name against a fixed table, stores the decoded value in a
 * local, and builds MPInfinity only after the object closes. toJson writes all seven names in one
 * fixed order. The nested cart_request value is handled by whatever adapter Moshi supplies for
 * MPInfinityRequest.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```kotlin
 * class MPInfinityJsonAdapter(moshi: Moshi) : JsonAdapter<MPInfinity>()
 * ```
 */
public class MPInfinityJsonAdapter(moshi: Moshi) : JsonAdapter<MPInfinity>() {
  /**
   * These indices drive the when in fromJson, with cart_request at 0 and tracking at 6; reordering
   * entries without renumbering the branches sends values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cart_request", "conditions",
      "id", "link_conditions", "media", "price", "tracking")

  private val nullableMPInfinityRequestAdapter: JsonAdapter<MPInfinityRequest?> =
      moshi.adapter(MPInfinityRequest::class.java, emptySet(), "cartRequest")

  /**
   * Shared by conditions, link_conditions and tracking.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "condition")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableMediaAdapter: JsonAdapter<Media?> = moshi.adapter(Media::class.java,
      emptySet(), "media")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  /**
   * An absent key leaves its field null, and a repeated key keeps its last value. Example: {"id":
   * 7, "conditions": "new", "x": 1} gives id 7 and condition "new", leaves all other fields null,
   * and discards x.
   */
  public override fun fromJson(reader: JsonReader): MPInfinity {
    var cartRequest: MPInfinityRequest? = null
    var condition: String? = null
    var id: Long? = null
    var linkCondition: String? = null
    var media: Media? = null
    var price: Double? = null
    var tracking: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cartRequest = nullableMPInfinityRequestAdapter.fromJson(reader)
        1 -> condition = nullableStringAdapter.fromJson(reader)
        2 -> id = nullableLongAdapter.fromJson(reader)
        3 -> linkCondition = nullableStringAdapter.fromJson(reader)
        4 -> media = nullableMediaAdapter.fromJson(reader)
        5 -> price = nullableDoubleAdapter.fromJson(reader)
        6 -> tracking = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MPInfinity(
        cartRequest = cartRequest,
        condition = condition,
        id = id,
        linkCondition = linkCondition,
        media = media,
        price = price,
        tracking = tracking
    )
  }

  /**
   * condition goes out under conditions and linkCondition under link_conditions, the same names
   * fromJson reads, so these values survive a round trip.
   */
  public override fun toJson(writer: JsonWriter, value_: MPInfinity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cart_request")
    nullableMPInfinityRequestAdapter.toJson(writer, value_.cartRequest)
    writer.name("conditions")
    nullableStringAdapter.toJson(writer, value_.condition)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("link_conditions")
    nullableStringAdapter.toJson(writer, value_.linkCondition)
    writer.name("media")
    nullableMediaAdapter.toJson(writer, value_.media)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("tracking")
    nullableStringAdapter.toJson(writer, value_.tracking)
    writer.endObject()
  }

  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MPInfinity").append(')')
    }
}
