/*
 * Reads and writes PaybackItem as a JSON object with the keys amount, date, label, productname and
 * details. One shared string adapter handles the four text fields, and a list adapter handles the
 * nested PaybackItemDetails entries. Fields absent from the input stay null, and toJson writes all
 * five keys in a fixed order, with the name property going back out under "productname".
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaybackItemJsonAdapter(moshi: Moshi) : JsonAdapter<PaybackItem>() {
  /**
   * Index 3, "productname", is read into the productName local and becomes the data class's name
   * property.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "date", "label",
      "productname", "details")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "amount")

  private val nullableListOfPaybackItemDetailsAdapter:
      JsonAdapter<List<PaybackItemDetails>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaybackItemDetails::class.java),
      emptySet(), "paybackItemDetailsArray")

  override fun fromJson(reader: JsonReader): PaybackItem? {
    var amount: String? = null
    var date: String? = null
    var label: String? = null
    var productName: String? = null
    var paybackItemDetailsArray: List<PaybackItemDetails>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> amount = nullableStringAdapter.fromJson(reader)
        1 -> date = nullableStringAdapter.fromJson(reader)
        2 -> label = nullableStringAdapter.fromJson(reader)
        3 -> productName = nullableStringAdapter.fromJson(reader)
        4 -> paybackItemDetailsArray = nullableListOfPaybackItemDetailsAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed. skipName consumes the unknown key and skipValue consumes its
          // entire value, including nested arrays or objects, so the next hasNext sees the
          // following key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"productname":"Card","amount":"5"} gives amount "5" and name "Card", with
    // date, label and details left null.
    return PaybackItem(
        amount = amount,
        date = date,
        label = label,
        name = productName,
        paybackItemDetailsArray = paybackItemDetailsArray
    )
  }

  override fun toJson(writer: JsonWriter, value: PaybackItem?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    nullableStringAdapter.toJson(writer, value.amount)
    writer.name("date")
    nullableStringAdapter.toJson(writer, value.date)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value.label)
    writer.name("productname")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("details")
    nullableListOfPaybackItemDetailsAdapter.toJson(writer, value.paybackItemDetailsArray)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("PaybackItem").append(')')
    }
}
