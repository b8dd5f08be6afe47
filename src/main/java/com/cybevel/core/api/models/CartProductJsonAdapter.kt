/*
 * Converts a cart product between JSON and CartProduct with Moshi, using one nested adapter per
 * value type. fromJson walks the object key by key and uses options to turn each known key into an
 * index. It stores the value decoded by the matching adapter in a local variable, and once the
 * object ends, passes all of them to the constructor. toJson writes the keys back in one fixed
 * order through the same adapters. The position of each key in options, the when arms in fromJson
 * and the names written in toJson must be kept in step by hand.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.Media
import com.cybevel.core.exposed.models.PaybackFlow
import com.cybevel.core.exposed.models.Service
import com.cybevel.core.exposed.models.Warranty
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

@Suppress("DEPRECATION")
public class CartProductJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CartProduct>() {
  /**
   * The index of each name here is what selectName returns, so arms 0 to 23 in fromJson rely on
   * this order, and adding or moving a key means renumbering them. Keys such as "sized",
   * "orderflow" and "totalamountsp" are read into sizes, paybackFlow and totalAmountServices.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "label_confirm",
      "price", "totalamountsp", "shop_price", "show_shop_price", "price_without_discount",
      "unit_price", "type", "quantity", "remaining", "sized", "medias", "medias_high", "info",
      "show_quantity", "zoomable", "orderflow", "advantages", "serviceproducts", "analytics",
      "warranty", "max_delivery_date")

  /**
   * Adapters are built once per instance and shared by every field of the same type; for example,
   * one String adapter serves name, labelConfirm, info and maxDeliveryDate.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = MoshiAdapterUtils.createAdapter(moshi, Long::class.javaObjectType, "id",
      
      "moshi.adapter(Long::clas…,\n      emptySet(), \"id\")")

  private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi, String::class.java, "name",
      
      "moshi.adapter(String::cl…      emptySet(), \"name\")")

  private val nullableDoubleAdapter: JsonAdapter<Double?> = MoshiAdapterUtils.createAdapter(moshi, Double::class.javaObjectType, "price",
      
      "moshi.adapter(Double::cl…ype, emptySet(), \"price\")")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = MoshiAdapterUtils.createAdapter(moshi, Boolean::class.javaObjectType, "showShopPrice",
      
      "moshi.adapter(Boolean::c…tySet(), \"showShopPrice\")")

  private val nullableIntAdapter: JsonAdapter<Int?> = MoshiAdapterUtils.createAdapter(moshi, Int::class.javaObjectType, "type",
      
      "moshi.adapter(Int::class…      emptySet(), \"type\")")

  private val nullableCartProductSizeAdapter: JsonAdapter<CartProductSize?> = MoshiAdapterUtils.createAdapter(moshi, CartProductSize::class.java, "sizes",
      
      "moshi.adapter(CartProduc…ava, emptySet(), \"sizes\")")

  /**
   * One adapter covers both medias and medias_high, since both have the type List<Media>.
   */
  private val nullableListOfMediaAdapter: JsonAdapter<List<Media>?> = ParameterizedAdapterFactory.createAdapter(moshi, Types.newParameterizedType(List::class.java, Media::class.java), "medias",
      "moshi.adapter(Types.newP…ptySet(),\n      \"medias\")")

  private val nullablePaybackFlowAdapter: JsonAdapter<PaybackFlow?> = MoshiAdapterUtils.createAdapter(moshi, PaybackFlow::class.java, "paybackFlow", 
      "moshi.adapter(PaybackFlo…mptySet(), \"paybackFlow\")")

  private val nullableListOfCartAdvantageAdapter: JsonAdapter<List<CartAdvantage>?> = ParameterizedAdapterFactory.createAdapter(moshi, Types.newParameterizedType(List::class.java,
      CartAdvantage::class.java), "advantages", "moshi.adapter(Types.newP…emptySet(), \"advantages\")")

  private val nullableListOfServiceAdapter: JsonAdapter<List<Service>?> = ParameterizedAdapterFactory.createAdapter(moshi, Types.newParameterizedType(List::class.java,
      Service::class.java), "serviceProducts", "moshi.adapter(Types.newP…\n      \"serviceProducts\")")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = ParameterizedAdapterFactory.createAdapter(moshi, Types.newParameterizedType(Map::class.java,
      String::class.java, String::class.java), "analytics", "moshi.adapter(Types.newP… emptySet(), \"analytics\")")

  private val nullableWarrantyAdapter: JsonAdapter<Warranty?> = MoshiAdapterUtils.createAdapter(moshi, Warranty::class.java, "warranty",
      
      "moshi.adapter(Warranty::…  emptySet(), \"warranty\")")

  /**
   * Identifies which model type this adapter handles when it is printed.
   */
  override fun toString(): String = "GeneratedJsonAdapter(CartProduct)"

  /**
   * Every field starts as null, so a key missing from the JSON leaves its property null, and a key
   * that appears twice is decoded twice with the later value kept. Example: {"id": 5, "sized":
   * {"id": 2, "name": "M"}, "x": 1} yields id 5, sizes CartProductSize(2, "M") and every other
   * property null, with "x" skipped.
   */
  override fun fromJson(reader: JsonReader): CartProduct {
    var id: Long? = null
    var name: String? = null
    var labelConfirm: String? = null
    var price: Double? = null
    var totalAmountServices: Double? = null
    var shopPrice: Double? = null
    var showShopPrice: Boolean? = null
    var withoutDiscountPrice: Double? = null
    var unitPrice: Double? = null
    var type: Int? = null
    var quantity: Int? = null
    var remaining: Int? = null
    var sizes: CartProductSize? = null
    var medias: List<Media>? = null
    var mediasHigh: List<Media>? = null
    var info: String? = null
    var showQuantity: Boolean? = null
    var zoomable: Boolean? = null
    var paybackFlow: PaybackFlow? = null
    var advantages: List<CartAdvantage>? = null
    var serviceProducts: List<Service>? = null
    var analytics: Map<String, String>? = null
    var warranty: Warranty? = null
    var maxDeliveryDate: String? = null
    // beginObject throws if the next token is not an object, so a JSON array or scalar is rejected
    // here.
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives the index of the name in options, or -1 for a name not listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are dropped together with their whole value, nested objects included, so
          // extra fields in the input do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> labelConfirm = nullableStringAdapter.fromJson(reader)
        3 -> price = nullableDoubleAdapter.fromJson(reader)
        4 -> totalAmountServices = nullableDoubleAdapter.fromJson(reader)
        5 -> shopPrice = nullableDoubleAdapter.fromJson(reader)
        6 -> showShopPrice = nullableBooleanAdapter.fromJson(reader)
        7 -> withoutDiscountPrice = nullableDoubleAdapter.fromJson(reader)
        8 -> unitPrice = nullableDoubleAdapter.fromJson(reader)
        9 -> type = nullableIntAdapter.fromJson(reader)
        10 -> quantity = nullableIntAdapter.fromJson(reader)
        11 -> remaining = nullableIntAdapter.fromJson(reader)
        12 -> sizes = nullableCartProductSizeAdapter.fromJson(reader)
        13 -> medias = nullableListOfMediaAdapter.fromJson(reader)
        14 -> mediasHigh = nullableListOfMediaAdapter.fromJson(reader)
        15 -> info = nullableStringAdapter.fromJson(reader)
        16 -> showQuantity = nullableBooleanAdapter.fromJson(reader)
        17 -> zoomable = nullableBooleanAdapter.fromJson(reader)
        18 -> paybackFlow = nullablePaybackFlowAdapter.fromJson(reader)
        19 -> advantages = nullableListOfCartAdvantageAdapter.fromJson(reader)
        20 -> serviceProducts = nullableListOfServiceAdapter.fromJson(reader)
        21 -> analytics = nullableMapOfStringStringAdapter.fromJson(reader)
        22 -> warranty = nullableWarrantyAdapter.fromJson(reader)
        23 -> maxDeliveryDate = nullableStringAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    // endObject consumes the closing brace, leaving the reader just after this object for a caller
    // reading a larger document.
    reader.endObject()
    // Values are passed by name, so constructor parameter order does not matter, and all 24 are
    // given explicitly rather than left to defaults.
    return CartProduct(
        id = id,
        name = name,
        labelConfirm = labelConfirm,
        price = price,
        totalAmountServices = totalAmountServices,
        shopPrice = shopPrice,
        showShopPrice = showShopPrice,
        withoutDiscountPrice = withoutDiscountPrice,
        unitPrice = unitPrice,
        type = type,
        quantity = quantity,
        remaining = remaining,
        sizes = sizes,
        medias = medias,
        mediasHigh = mediasHigh,
        info = info,
        showQuantity = showQuantity,
        zoomable = zoomable,
        paybackFlow = paybackFlow,
        advantages = advantages,
        serviceProducts = serviceProducts,
        analytics = analytics,
        warranty = warranty,
        maxDeliveryDate = maxDeliveryDate
    )
  }

  /**
   * Writes all 24 keys in the order of options, whatever order they were read in; null property
   * values are handed to the nested adapters as they are.
   */
  override fun toJson(writer: JsonWriter, `value_`: CartProduct?) {
    // A null product itself is refused, so callers that need null output must use nullSafe() on
    // this adapter, as the message says.
    if (`value_` == null) {
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, `value_`.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, `value_`.name)
    writer.name("label_confirm")
    nullableStringAdapter.toJson(writer, `value_`.labelConfirm)
    writer.name("price")
    nullableDoubleAdapter.toJson(writer, `value_`.price)
    // The key "totalamountsp" holds totalAmountServices and must match index 4 in options for a
    // written product to read back.
    writer.name("totalamountsp")
    nullableDoubleAdapter.toJson(writer, `value_`.totalAmountServices)
    writer.name("shop_price")
    nullableDoubleAdapter.toJson(writer, `value_`.shopPrice)
    writer.name("show_shop_price")
    nullableBooleanAdapter.toJson(writer, `value_`.showShopPrice)
    writer.name("price_without_discount")
    nullableDoubleAdapter.toJson(writer, `value_`.withoutDiscountPrice)
    writer.name("unit_price")
    nullableDoubleAdapter.toJson(writer, `value_`.unitPrice)
    writer.name("type")
    nullableIntAdapter.toJson(writer, `value_`.type)
    writer.name("quantity")
    nullableIntAdapter.toJson(writer, `value_`.quantity)
    writer.name("remaining")
    nullableIntAdapter.toJson(writer, `value_`.remaining)
    // The key is "sized" while the property is sizes, mirroring options index 12 so that a written
    // product reads back into the same field.
    writer.name("sized")
    nullableCartProductSizeAdapter.toJson(writer, `value_`.sizes)
    writer.name("medias")
    nullableListOfMediaAdapter.toJson(writer, `value_`.medias)
    writer.name("medias_high")
    nullableListOfMediaAdapter.toJson(writer, `value_`.mediasHigh)
    writer.name("info")
    nullableStringAdapter.toJson(writer, `value_`.info)
    writer.name("show_quantity")
    nullableBooleanAdapter.toJson(writer, `value_`.showQuantity)
    writer.name("zoomable")
    nullableBooleanAdapter.toJson(writer, `value_`.zoomable)
    // paybackFlow is written under "orderflow", matching index 18 in options.
    writer.name("orderflow")
    nullablePaybackFlowAdapter.toJson(writer, `value_`.paybackFlow)
    writer.name("advantages")
    nullableListOfCartAdvantageAdapter.toJson(writer, `value_`.advantages)
    // The key is the all-lowercase "serviceproducts", unlike the snake_case keys elsewhere, and
    // must match index 20 in options.
    writer.name("serviceproducts")
    nullableListOfServiceAdapter.toJson(writer, `value_`.serviceProducts)
    writer.name("analytics")
    nullableMapOfStringStringAdapter.toJson(writer, `value_`.analytics)
    writer.name("warranty")
    nullableWarrantyAdapter.toJson(writer, `value_`.warranty)
    writer.name("max_delivery_date")
    nullableStringAdapter.toJson(writer, `value_`.maxDeliveryDate)
    writer.endObject()
  }
}
