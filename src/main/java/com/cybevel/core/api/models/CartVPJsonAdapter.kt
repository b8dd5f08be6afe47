/*
 * Converts CartVP to and from a JSON object with Moshi. Construction fetches one delegate adapter
 * per property type from the given Moshi. fromJson matches each key by its index in a fixed option
 * table and hands the value to the matching delegate, then builds the cart from whatever was set.
 * toJson writes all ten keys in a fixed order, passing each value, null included, to its delegate.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.DeliveryOption
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CartVPJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CartVP>() {
  /**
   * The index order here drives the branches in fromJson: commande_id is 0 and merchant_name is 9.
   * Reordering this list alone would route values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("commande_id", "delivery", "id", "name",
      "info", "total", "enddate", "prods", "advantages", "merchant_name")

  /**
   * This adapter is shared by orderId and id. The boxed type lets a JSON null come back as null.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "orderId")

  private val nullableDeliveryOptionAdapter: JsonAdapter<DeliveryOption?> =
      moshi.adapter(DeliveryOption::class.java, emptySet(), "deliveryOption")

  /**
   * It is reused for name, info, endDate and merchantName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "total")

  /**
   * The parameterized type makes Moshi decode a list, with each element going through the
   * CartProduct adapter.
   */
  private val nullableListOfCartProductAdapter: JsonAdapter<List<CartProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartProduct::class.java),
      emptySet(), "products")

  private val nullableListOfCartAdvantageAdapter: JsonAdapter<List<CartAdvantage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartAdvantage::class.java),
      emptySet(), "advantages")

  /**
   * A capacity of 35 covers the 28-character result.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("CartVP").append(')') }

  /**
   * Keys may come in any order. A repeated key overwrites the earlier value, and an absent key
   * leaves its field null.
   */
  override fun fromJson(reader: JsonReader): CartVP {
    var deliveryOption: DeliveryOption? = null
    var id: Long? = null
    var name: String? = null
    var info: String? = null
    var total: Double? = null
    var endDate: String? = null
    var products: List<CartProduct>? = null
    var advantages: List<CartAdvantage>? = null
    var merchantName: String? = null
    var orderId: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, or -1 if the name is not listed; for
      // example, "id" gives 2.
      when (reader.selectName(options)) {
        0 -> orderId = nullableLongAdapter.fromJson(reader)
        1 -> deliveryOption = nullableDeliveryOptionAdapter.fromJson(reader)
        2 -> id = nullableLongAdapter.fromJson(reader)
        3 -> name = nullableStringAdapter.fromJson(reader)
        4 -> info = nullableStringAdapter.fromJson(reader)
        5 -> total = nullableDoubleAdapter.fromJson(reader)
        6 -> endDate = nullableStringAdapter.fromJson(reader)
        7 -> products = nullableListOfCartProductAdapter.fromJson(reader)
        8 -> advantages = nullableListOfCartAdvantageAdapter.fromJson(reader)
        9 -> merchantName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both name and value keeps the reader aligned, so unknown keys do not fail the
          // parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartVP(
        orderId = orderId,
        deliveryOption = deliveryOption,
        id = id,
        name = name,
        info = info,
        total = total,
        endDate = endDate,
        products = products,
        advantages = advantages,
        merchantName = merchantName
    )
  }

  override fun toJson(writer: JsonWriter, value: CartVP?) {
    // A null cart is rejected here, but null fields inside a cart are accepted.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options.
    writer.beginObject()
    writer.name("commande_id")
    nullableLongAdapter.toJson(writer, value.orderId)
    writer.name("delivery")
    nullableDeliveryOptionAdapter.toJson(writer, value.deliveryOption)
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("info")
    nullableStringAdapter.toJson(writer, value.info)
    writer.name("total")
    nullableDoubleAdapter.toJson(writer, value.total)
    writer.name("enddate")
    nullableStringAdapter.toJson(writer, value.endDate)
    writer.name("prods")
    nullableListOfCartProductAdapter.toJson(writer, value.products)
    writer.name("advantages")
    nullableListOfCartAdvantageAdapter.toJson(writer, value.advantages)
    writer.name("merchant_name")
    nullableStringAdapter.toJson(writer, value.merchantName)
    writer.endObject()
  }
}
