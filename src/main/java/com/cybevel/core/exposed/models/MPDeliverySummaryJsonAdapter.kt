/*
 * Moshi adapter for MPDeliverySummary: two Float totals plus a list under the key "recap_lines".
 * fromJson reads keys by their index in options, decodes the list through a parameterized List
 * adapter whose elements use the MPDeliveryOrderSummary adapter, ignores unknown keys and builds
 * the model; toJson writes the three keys back in order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * [JsonAdapter] for [MPDeliverySummary].
 *
 * @see MPDeliverySummary
 */
class MPDeliverySummaryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MPDeliverySummary>() {
  /**
   * Indices 0 to 2 must match the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("total_delivery", "total_order",
      "recap_lines")

  /**
   * This one boxed Float adapter serves both totals.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "totalDelivery")

  /**
   * Types.newParameterizedType builds List<MPDeliveryOrderSummary>, so Moshi can give a collection
   * adapter that decodes each element as an order summary; a JSON null yields a null list.
   */
  private val nullableListOfMPDeliveryOrderSummaryAdapter:
      JsonAdapter<List<MPDeliveryOrderSummary>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      MPDeliveryOrderSummary::class.java), emptySet(), "mpDeliveryOrders")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MPDeliverySummary").append(')') }

  override fun fromJson(reader: JsonReader): MPDeliverySummary {
    var totalDelivery: Float? = null
    var totalOrder: Float? = null
    var mpDeliveryOrders: List<MPDeliveryOrderSummary>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> totalDelivery = nullableFloatAdapter.fromJson(reader)
        1 -> totalOrder = nullableFloatAdapter.fromJson(reader)
        // The JSON key "recap_lines" fills mpDeliveryOrders.
        2 -> mpDeliveryOrders = nullableListOfMPDeliveryOrderSummaryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both name and value are consumed so the loop stays on a name boundary.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared stay null.
    return MPDeliverySummary(
        totalDelivery = totalDelivery,
        totalOrder = totalOrder,
        mpDeliveryOrders = mpDeliveryOrders
    )
  }

  override fun toJson(writer: JsonWriter, value_: MPDeliverySummary?) {
    if (value_ == null) {
      // A null root is refused unless the adapter is wrapped in nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("total_delivery")
    nullableFloatAdapter.toJson(writer, value_.totalDelivery)
    writer.name("total_order")
    nullableFloatAdapter.toJson(writer, value_.totalOrder)
    writer.name("recap_lines")
    // Each element is written through the order summary adapter, so a null element in the list
    // would be refused.
    nullableListOfMPDeliveryOrderSummaryAdapter.toJson(writer, value_.mpDeliveryOrders)
    writer.endObject()
  }
}
