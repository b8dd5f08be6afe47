/*
 * Reads and writes PaybackItemDetails as a JSON object with six keys. Moshi supplies three
 * adapters at construction. One handles strings and is shared by amount, date, label and
 * description, one handles a nullable Boolean, and one handles a list of PaybackItemTarget.
 * fromJson fills locals while it scans the keys in any order and builds the object at the end,
 * leaving absent keys null. toJson emits all six keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PaybackItemDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<PaybackItemDetails>() {
  /**
   * The indices follow this order, from 0 for amount to 5 for description, and the when below
   * matches on them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("amount", "date", "label",
      "isgrey", "details", "description")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "amount")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isGrey")

  private val nullableListOfPaybackItemTargetAdapter:
      JsonAdapter<List<PaybackItemTarget>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PaybackItemTarget::class.java),
      emptySet(), "paybackItemTargetArray")

  override fun fromJson(reader: JsonReader): PaybackItemDetails? {
    var amount: String? = null
    var date: String? = null
    var label: String? = null
    var isGrey: Boolean? = null
    var paybackItemTargetArray: List<PaybackItemTarget>? = null
    var description: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"isgrey":true,"x":{}} sets isGrey through index 3, skips "x" together with
      // its whole object, and leaves the other five fields null.
      when (reader.selectName(options)) {
        0 -> amount = nullableStringAdapter.fromJson(reader)
        1 -> date = nullableStringAdapter.fromJson(reader)
        2 -> label = nullableStringAdapter.fromJson(reader)
        3 -> isGrey = nullableBooleanAdapter.fromJson(reader)
        4 -> paybackItemTargetArray = nullableListOfPaybackItemTargetAdapter.fromJson(reader)
        5 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PaybackItemDetails(
        amount = amount,
        date = date,
        label = label,
        isGrey = isGrey,
        paybackItemTargetArray = paybackItemTargetArray,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value: PaybackItemDetails?) {
    // Only a null object as a whole throws here; null fields inside it are passed on to their own
    // adapters.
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
    writer.name("isgrey")
    nullableBooleanAdapter.toJson(writer, value.isGrey)
    writer.name("details")
    nullableListOfPaybackItemTargetAdapter.toJson(writer, value.paybackItemTargetArray)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("PaybackItemDetails").append(')')
    }
}
