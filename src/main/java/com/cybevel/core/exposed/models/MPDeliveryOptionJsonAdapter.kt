/*
 * Converts MPDeliveryOption values to and from JSON objects through Moshi, mapping snake_case keys
 * onto the model's constructor parameters. fromJson walks the object one key at a time, resolves
 * each key to an index through the shared options table, decodes the value with one of four
 * delegate adapters and skips unknown keys, then builds the model. Any key absent from the input
 * leaves its field null. toJson writes all sixteen keys in a fixed order through the same
 * delegates, so the key set read and the key set written stay symmetric.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [MPDeliveryOption].
 *
 * @see MPDeliveryOption
 */
class MPDeliveryOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MPDeliveryOption>() {
  /**
   * The position of each name is the index that selectName returns, and it must match the branch
   * numbers in fromJson: "id" is 0 and "max_shipping_date" is 15, so inserting a name mid-list
   * shifts every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "price",
      "street_price", "info", "shipping_date", "show_map", "logo_infinity", "logo", "is_express",
      "show_price", "relay", "action", "desc", "min_shipping_date", "max_shipping_date")

  /**
   * One String adapter serves all ten string fields; the trailing argument only names a property
   * for Moshi's error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  /**
   * javaObjectType asks for boxed java.lang.Double, so a JSON null decodes to null instead of
   * being rejected as a missing primitive.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showMap")

  private val nullableRelayAddressAdapter: JsonAdapter<RelayAddress?> =
      moshi.adapter(RelayAddress::class.java, emptySet(), "relay")

  /**
   * Capacity 40 covers the 38 characters of "GeneratedJsonAdapter(MPDeliveryOption)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("MPDeliveryOption").append(')') }

  override fun fromJson(reader: JsonReader): MPDeliveryOption {
    var id: String? = null
    var name: String? = null
    var price: Double? = null
    var street_price: Double? = null
    var info: String? = null
    var shipping_date: String? = null
    var showMap: Boolean? = null
    var logo_infinity: String? = null
    var logo: String? = null
    var is_express: Boolean? = null
    var showPrice: Boolean? = null
    var relay: RelayAddress? = null
    var action: String? = null
    var desc: String? = null
    var min_shipping_date: String? = null
    var max_shipping_date: String? = null
    // beginObject throws if the next token is not an object, so arrays or scalars fail here before
    // any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name that is not in the
      // table.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> price = nullableDoubleAdapter.fromJson(reader)
        3 -> street_price = nullableDoubleAdapter.fromJson(reader)
        4 -> info = nullableStringAdapter.fromJson(reader)
        5 -> shipping_date = nullableStringAdapter.fromJson(reader)
        6 -> showMap = nullableBooleanAdapter.fromJson(reader)
        7 -> logo_infinity = nullableStringAdapter.fromJson(reader)
        8 -> logo = nullableStringAdapter.fromJson(reader)
        9 -> is_express = nullableBooleanAdapter.fromJson(reader)
        10 -> showPrice = nullableBooleanAdapter.fromJson(reader)
        // Relay is a nested object, so decoding is handed to whatever RelayAddress adapter Moshi
        // supplies.
        11 -> relay = nullableRelayAddressAdapter.fromJson(reader)
        12 -> action = nullableStringAdapter.fromJson(reader)
        13 -> desc = nullableStringAdapter.fromJson(reader)
        14 -> min_shipping_date = nullableStringAdapter.fromJson(reader)
        15 -> max_shipping_date = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value must be skipped too, or the next loop pass would read it as a field name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If a key appears twice, the later value overwrites the earlier one before construction. The
    // JSON key "desc" lands in description.
    return MPDeliveryOption(
        id = id,
        name = name,
        price = price,
        streetPrice = street_price,
        info = info,
        shippingDate = shipping_date,
        showMap = showMap,
        logoInfinity = logo_infinity,
        logo = logo,
        isExpress = is_express,
        showPrice = showPrice,
        relay = relay,
        action = action,
        description = desc,
        minShippingDate = min_shipping_date,
        maxShippingDate = max_shipping_date
    )
  }

  override fun toJson(writer: JsonWriter, value_: MPDeliveryOption?) {
    if (value_ == null) {
      // Only this adapter rejects a null root; nullSafe() makes the wrapper write JSON null
      // instead.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("street_price")
    nullableDoubleAdapter.toJson(writer, value_.streetPrice)
    writer.name("info")
    nullableStringAdapter.toJson(writer, value_.info)
    writer.name("shipping_date")
    nullableStringAdapter.toJson(writer, value_.shippingDate)
    writer.name("show_map")
    nullableBooleanAdapter.toJson(writer, value_.showMap)
    writer.name("logo_infinity")
    nullableStringAdapter.toJson(writer, value_.logoInfinity)
    writer.name("logo")
    nullableStringAdapter.toJson(writer, value_.logo)
    writer.name("is_express")
    nullableBooleanAdapter.toJson(writer, value_.isExpress)
    writer.name("show_price")
    nullableBooleanAdapter.toJson(writer, value_.showPrice)
    writer.name("relay")
    nullableRelayAddressAdapter.toJson(writer, value_.relay)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    // description goes back out under "desc", mirroring the key that fromJson reads.
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("min_shipping_date")
    nullableStringAdapter.toJson(writer, value_.minShippingDate)
    writer.name("max_shipping_date")
    nullableStringAdapter.toJson(writer, value_.maxShippingDate)
    writer.endObject()
  }
}
