/*
 * Turns a JSON object into a DeliveryOption and writes a DeliveryOption back as a JSON object,
 * using the same fifteen keys in both directions. Reading looks up each key's position in a fixed
 * name table and hands the value to the member adapter for that field's type. Writing emits every
 * key in a fixed order through the same member adapters. The member adapters are built once from
 * the Moshi instance passed to the constructor and shared by all fields of the same type.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class DeliveryOptionJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryOption>() {
  /**
   * Positions here must match the branch numbers in fromJson. For example, "street_price" is at
   * index 3, so it fills streetPrice, and "desc" is at index 14, so it fills description.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "price", "street_price", "info", "shipping_date", "show_map", "logo_infinity", "logo",
      "more_infos", "is_express", "show_price", "relay", "action", "desc")

  /**
   * The list elements are boxed Integer, which matches the List<Int?> element type.
   */
  private val nullableListOfIntAdapter: JsonAdapter<List<Int?>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      Int::class.javaObjectType), emptySet(), "ids")

  /**
   * One adapter serves all seven String fields: name, info, shippingDate, logoInfinity, logo,
   * action and description.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * Shared by price and streetPrice.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  /**
   * Shared by showMap, isExpress and showPrice.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "showMap")

  private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(Button::class.java, emptySet(),
      "moreInfos")

  private val nullableRelayAddressAdapter: JsonAdapter<RelayAddress?> =
      moshi.adapter(RelayAddress::class.java, emptySet(), "relay")

  /**
   * No field is required: a key missing from the input leaves its field null rather than raising
   * an error. If a key appears twice, the later value overwrites the earlier one.
   */
  override fun fromJson(reader: JsonReader): DeliveryOption {
    var ids: List<Int?>? = null
    var name: String? = null
    var price: Double? = null
    var streetPrice: Double? = null
    var info: String? = null
    var shippingDate: String? = null
    var showMap: Boolean? = null
    var logoInfinity: String? = null
    var logo: String? = null
    var moreInfos: Button? = null
    var isExpress: Boolean? = null
    var showPrice: Boolean? = null
    var relay: RelayAddress? = null
    var action: String? = null
    var description: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the matching index in options, or -1 for a name that is not in the
      // table.
      when (reader.selectName(options)) {
        0 -> ids = nullableListOfIntAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> price = nullableDoubleAdapter.fromJson(reader)
        3 -> streetPrice = nullableDoubleAdapter.fromJson(reader)
        4 -> info = nullableStringAdapter.fromJson(reader)
        5 -> shippingDate = nullableStringAdapter.fromJson(reader)
        6 -> showMap = nullableBooleanAdapter.fromJson(reader)
        7 -> logoInfinity = nullableStringAdapter.fromJson(reader)
        8 -> logo = nullableStringAdapter.fromJson(reader)
        9 -> moreInfos = nullableButtonAdapter.fromJson(reader)
        10 -> isExpress = nullableBooleanAdapter.fromJson(reader)
        11 -> showPrice = nullableBooleanAdapter.fromJson(reader)
        12 -> relay = nullableRelayAddressAdapter.fromJson(reader)
        13 -> action = nullableStringAdapter.fromJson(reader)
        14 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed, or the next hasNext and selectName calls
          // would be reading from the wrong position.
          reader.skipValue()
        }
      }
    }
    // This runs only after hasNext reports no more entries, closing the object so that the reader
    // is positioned after it.
    reader.endObject()
    return DeliveryOption(
        ids = ids,
        name = name,
        price = price,
        streetPrice = streetPrice,
        info = info,
        shippingDate = shippingDate,
        showMap = showMap,
        logoInfinity = logoInfinity,
        logo = logo,
        moreInfos = moreInfos,
        isExpress = isExpress,
        showPrice = showPrice,
        relay = relay,
        action = action,
        description = description
    )
  }

  /**
   * Every key is written, including those whose field is null. Whether a null key actually appears
   * in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DeliveryOption?) {
    // This adapter rejects a null DeliveryOption outright. Callers must wrap it with nullSafe to
    // write null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The keys written here are the same names as in options, so output from toJson can be read
    // back by fromJson without loss.
    writer.name("id")
    nullableListOfIntAdapter.toJson(writer, value_.ids)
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
    writer.name("more_infos")
    nullableButtonAdapter.toJson(writer, value_.moreInfos)
    writer.name("is_express")
    nullableBooleanAdapter.toJson(writer, value_.isExpress)
    writer.name("show_price")
    nullableBooleanAdapter.toJson(writer, value_.showPrice)
    writer.name("relay")
    nullableRelayAddressAdapter.toJson(writer, value_.relay)
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  /**
   * Gives the adapter a readable name for logs and error messages.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DeliveryOption").append(')') }
}
