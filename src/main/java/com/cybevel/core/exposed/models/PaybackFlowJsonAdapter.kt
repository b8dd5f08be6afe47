/*
 * Converts PaybackFlow to and from a JSON object keyed "circle", "status" and "orderflowdetails".
 * The constructor asks Moshi once for a string adapter and a list-of-PaybackItem adapter, and both
 * directions reuse them. Reading walks the object's keys and stores each matched value in a local.
 * It builds the data class only after the closing brace, so any key missing from the input stays
 * null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaybackFlowJsonAdapter(moshi: Moshi) : JsonAdapter<PaybackFlow>() {
  /**
   * The order of these keys fixes the indices that selectName returns: 0 is circle, 1 is status
   * and 2 is orderflowdetails.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("circle", "status",
      "orderflowdetails")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "circle")

  private val nullableListOfPaybackItemAdapter:
      JsonAdapter<List<PaybackItem>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaybackItem::class.java),
      emptySet(), "paybackFlowDetails")

  override fun fromJson(reader: JsonReader): PaybackFlow? {
    var circle: String? = null
    var status: String? = null
    var paybackFlowDetails: List<PaybackItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value: for {"status":"a","status":"b"} status ends
      // as "b".
      when (reader.selectName(options)) {
        0 -> circle = nullableStringAdapter.fromJson(reader)
        1 -> status = nullableStringAdapter.fromJson(reader)
        2 -> paybackFlowDetails = nullableListOfPaybackItemAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaybackFlow(
        circle = circle,
        status = status,
        paybackFlowDetails = paybackFlowDetails
    )
  }

  /**
   * Writes all three names in a fixed order. A null field is handed to the writer as null, and
   * Moshi then leaves that pair out unless serializeNulls is enabled.
   */
  override fun toJson(writer: JsonWriter, value: PaybackFlow?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("circle")
    nullableStringAdapter.toJson(writer, value.circle)
    writer.name("status")
    nullableStringAdapter.toJson(writer, value.status)
    writer.name("orderflowdetails")
    nullableListOfPaybackItemAdapter.toJson(writer, value.paybackFlowDetails)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("PaybackFlow").append(')')
    }
}
