/*
 * Maps MPOffer to and from a JSON object whose keys are the camelCase property names themselves,
 * unlike the snake_case keys of the other adapters here. Decoding collects six values into locals
 * while scanning names and builds MPOffer after the object closes. Encoding writes the six keys in
 * the table's order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```kotlin
 * class MPOfferJsonAdapter(moshi: Moshi) : JsonAdapter<MPOffer>()
 * ```
 */
public class MPOfferJsonAdapter(moshi: Moshi) : JsonAdapter<MPOffer>() {
  /**
   * Index 0 is available and index 5 is shopName; the when in fromJson depends on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("available", "label", "offerId",
      "price", "productSku", "shopName")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "available")

  /**
   * Used for label, offerId, productSku and shopName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  /**
   * Absent keys stay null, and a repeated key's last value wins. Example: {"price": 9.5,
   * "shopName": "A", "extra": null} gives price 9.5 and shopName "A", leaves the rest null, and
   * skips extra.
   */
  public override fun fromJson(reader: JsonReader): MPOffer {
    var available: Int? = null
    var label: String? = null
    var offerId: String? = null
    var price: Double? = null
    var productSku: String? = null
    var shopName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> available = nullableIntAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> offerId = nullableStringAdapter.fromJson(reader)
        3 -> price = nullableDoubleAdapter.fromJson(reader)
        4 -> productSku = nullableStringAdapter.fromJson(reader)
        5 -> shopName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MPOffer(
        available = available,
        label = label,
        offerId = offerId,
        price = price,
        productSku = productSku,
        shopName = shopName
    )
  }

  /**
   * A null MPOffer is rejected, so callers wrap this adapter with nullSafe() to write null. Null
   * fields are passed on to the field adapters, and the writer's serializeNulls setting decides
   * whether they appear in the output.
   */
  public override fun toJson(writer: JsonWriter, value_: MPOffer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("available")
    nullableIntAdapter.toJson(writer, value_.available)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("offerId")
    nullableStringAdapter.toJson(writer, value_.offerId)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("productSku")
    nullableStringAdapter.toJson(writer, value_.productSku)
    writer.name("shopName")
    nullableStringAdapter.toJson(writer, value_.shopName)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MPOffer").append(')')
    }
}
