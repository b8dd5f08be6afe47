/*
 * Converts MPDeliveryMode to and from a JSON object with Moshi. The constructor builds one
 * nullable adapter per value type, and fromJson and toJson reuse them on every call. Reading
 * matches keys against a fixed name table and fills local variables before building the object.
 * Writing emits the same seven keys in table order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class MPDeliveryModeJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MPDeliveryMode>() {
  /**
   * selectName returns the index into this list, so its order must match the when branches in
   * fromJson; for example, "is_relay" is index 4.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("label", "min_price",
      "delivery_options", "min_shipping_date", "is_relay", "info_msg", "nb_display")

  /**
   * Shared by the four String fields: label, min_price, min_shipping_date and info_msg.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableListOfMPDeliveryOptionAdapter: JsonAdapter<List<MPDeliveryOption>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MPDeliveryOption::class.java),
      emptySet(), "deliveryOptions")

  /**
   * javaObjectType selects the boxed Boolean so a JSON null can be read; the Int adapter below
   * does the same.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isRelay")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "nbItemsToDisplay")

  public override fun toString(): String = "GeneratedJsonAdapter(MPDeliveryMode)"

  public override fun fromJson(reader: JsonReader): MPDeliveryMode {
    var label: String? = null
    var minPrice: String? = null
    var deliveryOptions: List<MPDeliveryOption>? = null
    var minShippingDate: String? = null
    var isRelay: Boolean? = null
    var infoMix: String? = null
    var nbItemsToDisplay: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> label = nullableStringAdapter.fromJson(reader)
        1 -> minPrice = nullableStringAdapter.fromJson(reader)
        2 -> deliveryOptions = nullableListOfMPDeliveryOptionAdapter.fromJson(reader)
        3 -> minShippingDate = nullableStringAdapter.fromJson(reader)
        4 -> isRelay = nullableBooleanAdapter.fromJson(reader)
        5 -> infoMix = nullableStringAdapter.fromJson(reader)
        6 -> nbItemsToDisplay = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unmatched name and its value are consumed, so the loop is positioned on the
          // next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys absent from the input leave their variables null, so an empty object {} yields an
    // MPDeliveryMode with all seven fields null.
    return MPDeliveryMode(
      label = label,
      minPrice = minPrice,
      deliveryOptions = deliveryOptions,
      minShippingDate = minShippingDate,
      isRelay = isRelay,
      infoMix = infoMix,
      nbItemsToDisplay = nbItemsToDisplay,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: MPDeliveryMode?) {
    // A null top-level value is rejected here; wrapping the adapter with nullSafe() handles it
    // instead.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("min_price")
    nullableStringAdapter.toJson(writer, value_.minPrice)
    writer.name("delivery_options")
    nullableListOfMPDeliveryOptionAdapter.toJson(writer, value_.deliveryOptions)
    writer.name("min_shipping_date")
    nullableStringAdapter.toJson(writer, value_.minShippingDate)
    writer.name("is_relay")
    nullableBooleanAdapter.toJson(writer, value_.isRelay)
    writer.name("info_msg")
    nullableStringAdapter.toJson(writer, value_.infoMix)
    writer.name("nb_display")
    nullableIntAdapter.toJson(writer, value_.nbItemsToDisplay)
    writer.endObject()
  }
}
