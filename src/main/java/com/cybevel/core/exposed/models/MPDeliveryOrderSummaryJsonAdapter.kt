/*
 * Moshi adapter that maps MPDeliveryOrderSummary to and from a JSON object with keys brand,
 * delivery_date, merchant_name and price. fromJson fills four nullable locals, skipping unknown
 * keys and leaving missing ones null, then builds the model; toJson writes all four keys in the
 * same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [MPDeliveryOrderSummary].
 *
 * @see MPDeliveryOrderSummary
 */
class MPDeliveryOrderSummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MPDeliveryOrderSummary>() {
  /**
   * The order must match the when branches in fromJson: "brand" is 0 and "price" is 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("brand", "delivery_date",
      "merchant_name", "price")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandName")

  /**
   * price is read as a boxed Float, so a JSON number such as 19.99 is narrowed to single
   * precision.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "price")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("MPDeliveryOrderSummary").append(')') }

  override fun fromJson(reader: JsonReader): MPDeliveryOrderSummary {
    var brandName: String? = null
    var deliveryDate: String? = null
    var merchantName: String? = null
    var price: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // An index of -1 means the key is not in options.
      when (reader.selectName(options)) {
        0 -> brandName = nullableStringAdapter.fromJson(reader)
        1 -> deliveryDate = nullableStringAdapter.fromJson(reader)
        2 -> merchantName = nullableStringAdapter.fromJson(reader)
        3 -> price = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader aligned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // brand arrives in brandName; the other keys map onto same-meaning properties.
    return MPDeliveryOrderSummary(
        brandName = brandName,
        deliveryDate = deliveryDate,
        merchantName = merchantName,
        price = price
    )
  }

  override fun toJson(writer: JsonWriter, value_: MPDeliveryOrderSummary?) {
    if (value_ == null) {
      // A null root is refused here; wrap the adapter in nullSafe() to write JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("brand")
    nullableStringAdapter.toJson(writer, value_.brandName)
    writer.name("delivery_date")
    nullableStringAdapter.toJson(writer, value_.deliveryDate)
    writer.name("merchant_name")
    nullableStringAdapter.toJson(writer, value_.merchantName)
    writer.name("price")
    nullableFloatAdapter.toJson(writer, value_.price)
    writer.endObject()
  }
}
