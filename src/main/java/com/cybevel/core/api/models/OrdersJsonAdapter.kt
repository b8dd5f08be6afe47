package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Section
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrdersJsonAdapter(moshi: Moshi) : JsonAdapter<Orders>() {
  private val options: JsonReader.Options = JsonReader.Options.of("orders", "sections")

  private val nullableListOfOrderAdapter: JsonAdapter<List<Order>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Order::class.java), emptySet(),
          "orders")

  private val nullableListOfSectionAdapter: JsonAdapter<List<Section>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Section::class.java), emptySet(),
          "sections")

  override fun toString(): String = "GeneratedJsonAdapter(Orders)"

  override fun fromJson(reader: JsonReader): Orders {
    var orders: List<Order>? = null
    var sections: List<Section>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orders = nullableListOfOrderAdapter.fromJson(reader)
        1 -> sections = nullableListOfSectionAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Orders(orders, sections)
  }

  override fun toJson(writer: JsonWriter, value_: Orders?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("orders")
    nullableListOfOrderAdapter.toJson(writer, value_.orders)
    writer.name("sections")
    nullableListOfSectionAdapter.toJson(writer, value_.sections)
    writer.endObject()
  }
}
