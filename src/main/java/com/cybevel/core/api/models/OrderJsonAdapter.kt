package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Button
import com.cybevel.core.exposed.models.DeliveryAddress
import com.cybevel.core.exposed.models.Media
import com.cybevel.core.exposed.models.Motive
import com.cybevel.core.exposed.models.OrderFlow
import com.cybevel.core.exposed.models.PaybackFlow
import com.cybevel.core.exposed.models.Sale
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class OrderJsonAdapter(moshi: Moshi) : JsonAdapter<Order>() {
  private val options: JsonReader.Options = JsonReader.Options.of("action", "statusLabel",
      "address", "buttons", "date", "merchantname", "medias", "orderflows", "orderid", "products",
      "sale", "total", "totaldelivery", "totaldiscount", "motives", "promos", "paybackflow")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "action")

  private val nullableDeliveryAddressAdapter: JsonAdapter<DeliveryAddress?> =
      moshi.adapter(DeliveryAddress::class.java, emptySet(), "address")

  private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Button::class.java), emptySet(), "buttons")

  private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Media::class.java), emptySet(), "medias")

  private val nullableListOfOrderFlowAdapter: JsonAdapter<List<OrderFlow>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, OrderFlow::class.java), emptySet(), "flows")

  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableListOfCartProductAdapter: JsonAdapter<List<CartProduct>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CartProduct::class.java), emptySet(), "products")

  private val nullableSaleAdapter: JsonAdapter<Sale?> =
      moshi.adapter(Sale::class.java, emptySet(), "sale")

  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "total")

  private val nullableListOfMotiveAdapter: JsonAdapter<List<Motive>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Motive::class.java), emptySet(), "motives")

  private val nullableListOfAdvantageAdapter: JsonAdapter<List<Advantage>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Advantage::class.java), emptySet(), "promotions")

  private val nullablePaybackFlowAdapter: JsonAdapter<PaybackFlow?> =
      moshi.adapter(PaybackFlow::class.java, emptySet(), "paybackFlow")

  override fun toString(): String = "GeneratedJsonAdapter(Order)"

  override fun fromJson(reader: JsonReader): Order {
    var action: String? = null
    var status: String? = null
    var address: DeliveryAddress? = null
    var buttons: List<Button>? = null
    var date: String? = null
    var merchantName: String? = null
    var medias: List<Media>? = null
    var flows: List<OrderFlow>? = null
    var id: Long? = null
    var products: List<CartProduct>? = null
    var sale: Sale? = null
    var total: Double? = null
    var totalDelivery: Double? = null
    var totalDiscount: Double? = null
    var motives: List<Motive>? = null
    var promotions: List<Advantage>? = null
    var paybackFlow: PaybackFlow? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> action = nullableStringAdapter.fromJson(reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        2 -> address = nullableDeliveryAddressAdapter.fromJson(reader)
        3 -> buttons = nullableListOfButtonAdapter.fromJson(reader)
        4 -> date = nullableStringAdapter.fromJson(reader)
        5 -> merchantName = nullableStringAdapter.fromJson(reader)
        6 -> medias = nullableListOfMediaAdapter.fromJson(reader)
        7 -> flows = nullableListOfOrderFlowAdapter.fromJson(reader)
        8 -> id = nullableLongAdapter.fromJson(reader)
        9 -> products = nullableListOfCartProductAdapter.fromJson(reader)
        10 -> sale = nullableSaleAdapter.fromJson(reader)
        11 -> total = nullableDoubleAdapter.fromJson(reader)
        12 -> totalDelivery = nullableDoubleAdapter.fromJson(reader)
        13 -> totalDiscount = nullableDoubleAdapter.fromJson(reader)
        14 -> motives = nullableListOfMotiveAdapter.fromJson(reader)
        15 -> promotions = nullableListOfAdvantageAdapter.fromJson(reader)
        16 -> paybackFlow = nullablePaybackFlowAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Order(action, status, address, buttons, date, merchantName, medias, flows, id, products, sale, total, totalDelivery, totalDiscount, motives, promotions, paybackFlow)
  }

  override fun toJson(writer: JsonWriter, value_: Order?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("statusLabel")
    nullableStringAdapter.toJson(writer, value_.status)
    writer.name("address")
    nullableDeliveryAddressAdapter.toJson(writer, value_.address)
    writer.name("buttons")
    nullableListOfButtonAdapter.toJson(writer, value_.buttons)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value_.date)
    writer.name("merchantname")
    nullableStringAdapter.toJson(writer, value_.merchantName)
    writer.name("medias")
    nullableListOfMediaAdapter.toJson(writer, value_.medias)
    writer.name("orderflows")
    nullableListOfOrderFlowAdapter.toJson(writer, value_.flows)
    writer.name("orderid")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("products")
    nullableListOfCartProductAdapter.toJson(writer, value_.products)
    writer.name("sale")
    nullableSaleAdapter.toJson(writer, value_.sale)
    writer.name("total")
    nullableDoubleAdapter.toJson(writer, value_.total)
    writer.name("totaldelivery")
    nullableDoubleAdapter.toJson(writer, value_.totalDelivery)
    writer.name("totaldiscount")
    nullableDoubleAdapter.toJson(writer, value_.totalDiscount)
    writer.name("motives")
    nullableListOfMotiveAdapter.toJson(writer, value_.motives)
    writer.name("promos")
    nullableListOfAdvantageAdapter.toJson(writer, value_.promotions)
    writer.name("paybackflow")
    nullablePaybackFlowAdapter.toJson(writer, value_.paybackFlow)
    writer.endObject()
  }
}
