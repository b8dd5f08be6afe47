/*
 * Maps CartRequest to and from a JSON object keyed by wire names such as prod_id and vp_id. Two
 * shared adapters cover all six fields: the Long one handles id, productId, sizedId and saleId,
 * and the Int one handles quantity and type. Because every field is nullable, fromJson makes no
 * check for missing or null keys. It fills what it finds, skips unknown keys and builds the result
 * at the end. toJson writes all six keys in the order of options.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

class CartRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CartRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "prod_id", "quantity", "sized_id", "type",
      "vp_id")

  /**
   * javaObjectType gives the boxed java.lang.Long class rather than the primitive long, which
   * matches the nullable Long? fields.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = MoshiAdapterUtils.createAdapter(moshi, Long::class.javaObjectType, "id",
        "moshi.adapter(Long::clas…,\n      emptySet(), \"id\")")

  private val nullableIntAdapter: JsonAdapter<Int?> = MoshiAdapterUtils.createAdapter(moshi, Int::class.javaObjectType, "quantity",
          "moshi.adapter(Int::class…  emptySet(), \"quantity\")")

  override fun fromJson(reader: JsonReader): CartRequest {
    reader.beginObject()
    var id: Long? = null
    var productId: Long? = null
    var quantity: Int? = null
    var sizedId: Long? = null
    var type: Int? = null
    var saleId: Long? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, {"prod_id":7,"extra":1} gives productId 7, skips extra and leaves the other
        // five fields null.
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> productId = nullableLongAdapter.fromJson(reader)
        2 -> quantity = nullableIntAdapter.fromJson(reader)
        3 -> sizedId = nullableLongAdapter.fromJson(reader)
        4 -> type = nullableIntAdapter.fromJson(reader)
        5 -> saleId = nullableLongAdapter.fromJson(reader)
        -1 -> { // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return CartRequest(
        id = id,
        productId = productId,
        quantity = quantity,
        sizedId = sizedId,
        type = type,
        saleId = saleId
    )
  }

  override fun toJson(writer: JsonWriter, value_: CartRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("prod_id")
    nullableLongAdapter.toJson(writer, value_.productId)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("sized_id")
    nullableLongAdapter.toJson(writer, value_.sizedId)
    writer.name("type")
    nullableIntAdapter.toJson(writer, value_.type)
    writer.name("vp_id")
    nullableLongAdapter.toJson(writer, value_.saleId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(CartRequest)"
}
