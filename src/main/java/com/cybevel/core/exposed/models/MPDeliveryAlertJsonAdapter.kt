/*
 * Converts MPDeliveryAlert to and from a JSON object with keys "display_alert", "label", "brands",
 * "button" and "desc". fromJson reads the keys in any order and routes each value through a
 * per-type adapter fetched once from Moshi at construction. It skips unknown keys and leaves
 * absent fields null, while toJson writes all five keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class MPDeliveryAlertJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MPDeliveryAlert>() {
  /**
   * Indices 0 to 4 follow this order and must match the when branches in fromJson, so "desc" is 4
   * and lands in buttonDesc.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("display_alert", "label", "brands", "button", "desc")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
      Boolean::class.javaObjectType,
      emptySet(), "displayAlert"
  )

  /**
   * This one instance serves both String fields, label and buttonDesc.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java,
      emptySet(), "label"
  )

  /**
   * Types.newParameterizedType builds List<DeliveryBrand>, so Moshi picks a list adapter that
   * reads each element as a DeliveryBrand.
   */
  private val nullableListOfDeliveryBrandAdapter: JsonAdapter<List<DeliveryBrand>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryBrand::class.java),
      emptySet(), "brands")

  private val nullableButtonAdapter: JsonAdapter<Button?> = moshi.adapter(
      Button::class.java,
      emptySet(), "button"
  )

  override fun fromJson(reader: JsonReader): MPDeliveryAlert {
    var displayAlert: Boolean? = null
    var label: String? = null
    var brands: List<DeliveryBrand>? = null
    var button: Button? = null
    var buttonDesc: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // On -1 the name has not been consumed yet, so skipName and skipValue both run to move past
      // the key and its whole value, nested objects included.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> displayAlert = nullableBooleanAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> brands = nullableListOfDeliveryBrandAdapter.fromJson(reader)
        3 -> button = nullableButtonAdapter.fromJson(reader)
        4 -> buttonDesc = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return MPDeliveryAlert(
        displayAlert = displayAlert,
        label = label,
        brands = brands,
        button = button,
        buttonDesc = buttonDesc,
    )
  }

  override fun toJson(writer: JsonWriter, value_: MPDeliveryAlert?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("display_alert")
    nullableBooleanAdapter.toJson(writer, value_.displayAlert)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("brands")
    nullableListOfDeliveryBrandAdapter.toJson(writer, value_.brands)
    writer.name("button")
    nullableButtonAdapter.toJson(writer, value_.button)
    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.buttonDesc)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(MPDeliveryAlert)"
}
