/*
 * Converts DeliveryBrand to and from a JSON object with the keys label and products. The product
 * list goes through an adapter for List of DeliveryProduct, obtained from the given Moshi instance
 * at construction. Each element is therefore parsed by whatever adapter that Moshi instance holds
 * for DeliveryProduct.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DeliveryBrandJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryBrand>() {
  private val options: JsonReader.Options = JsonReader.Options.of("label", "products")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "brandName")

  private val nullableListOfDeliveryProductAdapter: JsonAdapter<List<DeliveryProduct>?> = moshi.adapter(Types.newParameterizedType(List::class.java, DeliveryProduct::class.java), emptySet(), "deliveryProducts")

  override fun toString(): String = "GeneratedJsonAdapter(DeliveryBrand)"

  /**
   * Absent keys and JSON nulls both leave a field null, and a repeated key keeps its last value;
   * an unknown key such as "logo" gets index -1 and is skipped together with its value.
   */
  override fun fromJson(reader: JsonReader): DeliveryBrand {
    var brandName: String? = null
    var deliveryProducts: List<DeliveryProduct>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> brandName = nullableStringAdapter.fromJson(reader)
        1 -> deliveryProducts = nullableListOfDeliveryProductAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeliveryBrand(
        brandName = brandName,
        deliveryProducts = deliveryProducts
    )
  }

  /**
   * Both keys are always written, in the same order as options, with null values subject to the
   * writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DeliveryBrand?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.brandName)

    writer.name("products")
    nullableListOfDeliveryProductAdapter.toJson(writer, value_.deliveryProducts)

    writer.endObject()
  }
}
