/*
 * Converts Refund to and from a JSON object of nine keys, passing each value to a typed nullable
 * adapter resolved once from the Moshi instance given to the constructor. The CashBack and Shop
 * values, and the RefundDetail elements of the list, go through whatever adapters Moshi holds for
 * those types. fromJson walks the object key by key and builds the Refund only after endObject.
 * toJson writes the keys in the same fixed order as the options list.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class RefundJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Refund>() {
  /**
   * The order of these keys matters: "rrid" is 2 and "rrtotal" is 6, matching the branches that
   * fill rrID and rrTotal.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("cashbackmethod",
      "productlist", "rrid", "rrrefunddate", "rrrequestdate", "rrstatuslibelle", "rrtotal",
      "salename", "shop")

  private val nullableCashBackAdapter: JsonAdapter<CashBack?> =
      moshi.adapter(CashBack::class.java, emptySet(), "cashBack")

  /**
   * Types.newParameterizedType builds the List<RefundDetail> type so that the element type
   * survives erasure, which a plain List::class.java would lose.
   */
  private val nullableListOfRefundDetailAdapter: JsonAdapter<List<RefundDetail>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RefundDetail::class.java),
      emptySet(), "refundDetails")

  /**
   * javaObjectType asks for the boxed Integer adapter, which allows null. A non-integer number
   * such as 3.5 fails to read.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "rrID")

  /**
   * This adapter is reused for the four String fields rrRefundDate, rrRequestDate, rrStatusLibelle
   * and saleName.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "rrRefundDate")

  /**
   * An integer in the input, such as 12, is read as 12.0.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter(Double::class.javaObjectType, emptySet(), "rrTotal")

  private val nullableShopAdapter: JsonAdapter<Shop?> = moshi.adapter(Shop::class.java, emptySet(),
      "shop")

  override fun fromJson(reader: JsonReader): Refund {
    reader.beginObject()

    var cashBack: CashBack? = null
    var refundDetails: List<RefundDetail>? = null
    var rrID: Int? = null
    var rrRefundDate: String? = null
    var rrRequestDate: String? = null
    var rrStatusLibelle: String? = null
    var rrTotal: Double? = null
    var saleName: String? = null
    var shop: Shop? = null

    // An unlisted key makes selectName return -1 without consuming the name, so the -1 branch
    // skips the name together with its value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cashBack = nullableCashBackAdapter.fromJson(reader)
        1 -> refundDetails = nullableListOfRefundDetailAdapter.fromJson(reader)
        2 -> rrID = nullableIntAdapter.fromJson(reader)
        3 -> rrRefundDate = nullableStringAdapter.fromJson(reader)
        4 -> rrRequestDate = nullableStringAdapter.fromJson(reader)
        5 -> rrStatusLibelle = nullableStringAdapter.fromJson(reader)
        6 -> rrTotal = nullableDoubleAdapter.fromJson(reader)
        7 -> saleName = nullableStringAdapter.fromJson(reader)
        8 -> shop = nullableShopAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return Refund(
        cashBack = cashBack,
        refundDetails = refundDetails,
        rrID = rrID,
        rrRefundDate = rrRefundDate,
        rrRequestDate = rrRequestDate,
        rrStatusLibelle = rrStatusLibelle,
        rrTotal = rrTotal,
        saleName = saleName,
        shop = shop
    )
  }

  override fun toJson(writer: JsonWriter, value_: Refund?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("cashbackmethod")
    nullableCashBackAdapter.toJson(writer, value_.cashBack)
    writer.name("productlist")
    nullableListOfRefundDetailAdapter.toJson(writer, value_.refundDetails)
    writer.name("rrid")
    nullableIntAdapter.toJson(writer, value_.rrID)
    writer.name("rrrefunddate")
    nullableStringAdapter.toJson(writer, value_.rrRefundDate)
    writer.name("rrrequestdate")
    nullableStringAdapter.toJson(writer, value_.rrRequestDate)
    writer.name("rrstatuslibelle")
    nullableStringAdapter.toJson(writer, value_.rrStatusLibelle)
    writer.name("rrtotal")
    nullableDoubleAdapter.toJson(writer, value_.rrTotal)
    writer.name("salename")
    nullableStringAdapter.toJson(writer, value_.saleName)
    writer.name("shop")
    nullableShopAdapter.toJson(writer, value_.shop)
    writer.endObject()
  }

  /**
   * A capacity of 35 fits the 28 characters of "GeneratedJsonAdapter(Refund)".
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("Refund").append(')')
     }

}
