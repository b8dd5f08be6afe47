/*
 * Reads and writes MPInfinityRequest as a JSON object with the keys offer_id, product_id, quantity
 * and remove, using Moshi's String, Int and Boolean adapters. fromJson gathers values into locals
 * while scanning keys and constructs the object only after endObject. toJson emits all four keys
 * in that same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```kotlin
 * class MPInfinityRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MPInfinityRequest>()
 * ```
 */
public class MPInfinityRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MPInfinityRequest>() {
  /**
   * Positions 0 to 3 must stay aligned with the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("offer_id", "product_id",
      "quantity", "remove")

  /**
   * Shared by offer_id and product_id.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "offerId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "remove")

  /**
   * Missing keys yield null, a repeated key keeps its last value, and unrecognised keys are
   * skipped together with any nested value. Example: {"quantity": 2, "foo": [1]} gives quantity 2
   * and leaves the other three fields null.
   */
  public override fun fromJson(reader: JsonReader): MPInfinityRequest {
    var offerId: String? = null
    var productId: String? = null
    var quantity: Int? = null
    var remove: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> offerId = nullableStringAdapter.fromJson(reader)
        1 -> productId = nullableStringAdapter.fromJson(reader)
        2 -> quantity = nullableIntAdapter.fromJson(reader)
        3 -> remove = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MPInfinityRequest(
        offerId = offerId,
        productId = productId,
        quantity = quantity,
        remove = remove
    )
  }

  /**
   * Throws rather than writing JSON null for a null request; the nullSafe() wrapper named in the
   * message covers that case.
   */
  public override fun toJson(writer: JsonWriter, value_: MPInfinityRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("offer_id")
    nullableStringAdapter.toJson(writer, value_.offerId)
    writer.name("product_id")
    nullableStringAdapter.toJson(writer, value_.productId)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("remove")
    nullableBooleanAdapter.toJson(writer, value_.remove)
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("MPInfinityRequest").append(')')
    }
}
