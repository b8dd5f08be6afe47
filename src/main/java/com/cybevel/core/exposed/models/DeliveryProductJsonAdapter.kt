/*
 * Converts DeliveryProduct objects to and from JSON with Moshi. fromJson walks one JSON object,
 * matches each key against the options table, and hands its value to a per-type delegate adapter
 * fetched once in the constructor. toJson writes the same seven keys in a fixed order. The JSON
 * key "label" feeds the name property, and every property is nullable.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DeliveryProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DeliveryProduct>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson rely on
   * those positions, so reordering the keys means renumbering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "size_label", "quantity",
      "price", "shop_price", "medias")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "quantity")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "price")

  private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      Media::class.java), emptySet(), "medias")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DeliveryProduct").append(')') }

  public override fun fromJson(reader: JsonReader): DeliveryProduct {
    reader.beginObject()
    var id: Long? = null
    var name: String? = null
    var sizeLabel: String? = null
    var quantity: Int? = null
    var price: Double? = null
    var shopPrice: Double? = null
    var medias: List<Media>? = null
    // No key is required and a repeated key overwrites the earlier one, so
    // {"price":1.5,"price":2.0} gives price 2.0; any absent key leaves its local null.
    loop@while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        -1 -> {
          // A result of -1 marks a key not in options; skipping both its name and its value keeps
          // the reader on the next key.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = this.nullableLongAdapter.fromJson(reader)
        1 -> name = this.nullableStringAdapter.fromJson(reader)
        2 -> sizeLabel = this.nullableStringAdapter.fromJson(reader)
        3 -> quantity = this.nullableIntAdapter.fromJson(reader)
        4 -> price = this.nullableDoubleAdapter.fromJson(reader)
        5 -> shopPrice = this.nullableDoubleAdapter.fromJson(reader)
        6 -> medias = this.nullableListOfMediaAdapter.fromJson(reader)
        else -> continue@loop
      }
    }
    reader.endObject()
    return DeliveryProduct(
      id = id,
      name = name,
      sizeLabel = sizeLabel,
      quantity = quantity,
      price = price,
      shopPrice = shopPrice,
      medias = medias
    )
  }

  /**
   * A null DeliveryProduct is rejected, but null properties are still passed on, and the writer's
   * serializeNulls setting decides whether their keys appear.
   */
  public override fun toJson(writer: JsonWriter, value_: DeliveryProduct?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    this.nullableLongAdapter.toJson(writer, value_.id)
    writer.name("label")
    this.nullableStringAdapter.toJson(writer, value_.name)
    writer.name("size_label")
    this.nullableStringAdapter.toJson(writer, value_.sizeLabel)
    writer.name("quantity")
    this.nullableIntAdapter.toJson(writer, value_.quantity)
    writer.name("price")
    this.nullableDoubleAdapter.toJson(writer, value_.price)
    writer.name("shop_price")
    this.nullableDoubleAdapter.toJson(writer, value_.shopPrice)
    writer.name("medias")
    this.nullableListOfMediaAdapter.toJson(writer, value_.medias)
    writer.endObject()
  }
}
