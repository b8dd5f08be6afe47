/*
 * Reads and writes MerchantInfo as a JSON object with the single key "merchantName", and requires
 * that value to be present and non-null. A null value and a missing key are reported as two
 * different errors from Moshi's Util.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MerchantInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MerchantInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("merchantName")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "merchantName")

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("MerchantInfo").append(')') }

  override fun fromJson(reader: JsonReader): MerchantInfo {
    reader.beginObject()
    var merchantName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit "merchantName": null fails here at once with a JsonDataException naming the
        // property, before the constructor is reached.
        0 -> merchantName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("merchantName",
            "merchantName", reader)
      }
    }
    reader.endObject()
    return MerchantInfo(
        merchantName = merchantName ?: throw Util.missingProperty("merchantName", "merchantName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MerchantInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("merchantName")
    stringAdapter.toJson(writer, value_.merchantName)
    writer.endObject()
  }
}
