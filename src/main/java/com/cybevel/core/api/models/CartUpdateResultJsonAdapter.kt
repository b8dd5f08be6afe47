/*
 * Converts CartUpdateResult to and from a two-key JSON object. The nested update object is handled
 * by the CartUpdate adapter that Moshi resolves. The status is handled by whatever adapter Moshi
 * supplies for Status. This adapter only routes each key to its delegate and assembles or unpacks
 * the result.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Status
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CartUpdateResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartUpdateResult>() {
  /**
   * Index 0 is update and index 1 is status, matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("update", "status")

  private val nullableCartUpdateAdapter: JsonAdapter<CartUpdate?> =
      moshi.adapter(CartUpdate::class.java, emptySet(), "update")

  private val nullableStatusAdapter: JsonAdapter<Status?> =
      moshi.adapter(Status::class.java, emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(CartUpdateResult)"

  /**
   * When a key is missing the field stays null, and when a key repeats the later value wins. Keys
   * not in options are skipped along with their values.
   */
  override fun fromJson(reader: JsonReader): CartUpdateResult {
    var update: CartUpdate? = null
    var status: Status? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> update = nullableCartUpdateAdapter.fromJson(reader)
        1 -> status = nullableStatusAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartUpdateResult(
        update = update,
        status = status
    )
  }

  override fun toJson(writer: JsonWriter, value_: CartUpdateResult?) {
    // Writing a null top-level value is an error here, and nullSafe must wrap this adapter to
    // allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both keys are always written, and nested nulls are emitted or dropped according to the
    // writer's serializeNulls setting.
    writer.beginObject()
    writer.name("update")
    nullableCartUpdateAdapter.toJson(writer, value_.update)
    writer.name("status")
    nullableStatusAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
