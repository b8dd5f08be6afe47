/*
 * Converts PaymentMethodData to and from a JSON object with Moshi, and all four of its fields are
 * required. fromJson gathers values into nullable locals while scanning keys in any order, then
 * calls the constructor and fails on any key that was absent. toJson writes the four keys in a
 * fixed order through the same adapters.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PaymentMethodDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentMethodData>() {
  /**
   * Positions 0 to 3 match the when branches in fromJson; an unlisted name gives -1 and is skipped
   * together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "description", "info",
      "tokenizationData")

  /**
   * A single string adapter serves both type and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val cardInfoAdapter: JsonAdapter<CardInfo> = moshi.adapter(CardInfo::class.java,
      emptySet(), "info")

  private val paymentMethodTokenizationDataAdapter: JsonAdapter<PaymentMethodTokenizationData> =
      moshi.adapter(PaymentMethodTokenizationData::class.java, emptySet(), "tokenizationData")

  public override fun fromJson(reader: JsonReader): PaymentMethodData {
    var type: String? = null
    var description: String? = null
    var info: CardInfo? = null
    var tokenizationData: PaymentMethodTokenizationData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails at once with unexpectedNull, and a repeated key overwrites
        // the earlier value.
        0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
        2 -> info = cardInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("info", "info",
            reader)
        3 -> tokenizationData = paymentMethodTokenizationDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tokenizationData", "tokenizationData", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence can be known only once the whole object has been read, so missingProperty is thrown
    // here, naming the first missing field in the order type, description, info, tokenizationData.
    return PaymentMethodData(
        type = type ?: throw Util.missingProperty("type", "type", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        info = info ?: throw Util.missingProperty("info", "info", reader),
        tokenizationData = tokenizationData ?: throw Util.missingProperty("tokenizationData",
            "tokenizationData", reader)
    )
  }

  /**
   * Rejects a null value outright; otherwise writes all four keys in options order, each through
   * the adapter that reads it.
   */
  public override fun toJson(writer: JsonWriter, value_: PaymentMethodData?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    stringAdapter.toJson(writer, value_.type)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("info")
    cardInfoAdapter.toJson(writer, value_.info)
    writer.name("tokenizationData")
    paymentMethodTokenizationDataAdapter.toJson(writer, value_.tokenizationData)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodData)"
}
