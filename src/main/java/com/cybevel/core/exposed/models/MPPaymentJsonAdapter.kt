/*
 * Converts MPPayment to and from a one-key JSON object, is_google_pay, through Moshi's Boolean
 * adapter.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```kotlin
 * class MPPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<MPPayment>()
 * ```
 */
public class MPPaymentJsonAdapter(moshi: Moshi) : JsonAdapter<MPPayment>() {
  private val options: JsonReader.Options = JsonReader.Options.of("is_google_pay")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isGooglePay")

  /**
   * If the key is missing, the flag stays null. Any other key is skipped. If is_google_pay
   * repeats, the last value wins, so {"is_google_pay": true, "is_google_pay": false} yields false.
   */
  public override fun fromJson(reader: JsonReader): MPPayment {
    var isGooglePay: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> isGooglePay = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MPPayment(
        isGooglePay = isGooglePay
    )
  }

  /**
   * Writes exactly one key; a null MPPayment throws instead of producing JSON null.
   */
  public override fun toJson(writer: JsonWriter, value_: MPPayment?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_google_pay")
    nullableBooleanAdapter.toJson(writer, value_.isGooglePay)
    writer.endObject()
  }

  /**
   * The capacity passed to buildString is only an initial sizing hint; the resulting text is
   * GeneratedJsonAdapter(MPPayment).
   */
  public override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MPPayment").append(')')
    }
}
