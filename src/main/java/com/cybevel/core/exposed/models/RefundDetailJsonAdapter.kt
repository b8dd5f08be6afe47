/*
 * Reads and writes RefundDetail as a JSON object whose four string fields sit under the lower-case
 * keys "productname", "productstatuslibelle", "refundtypelibelle" and "producturl1". One nullable
 * String adapter serves all four fields. The position of each key in the options list decides
 * which local variable the when branch fills.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class RefundDetailJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RefundDetail>() {
  private val options: JsonReader.Options = JsonReader.Options.of("productname",
      "productstatuslibelle", "refundtypelibelle", "producturl1")

  /**
   * Every field shares this adapter, and because it is nullable it returns null for a JSON null
   * instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "productName")

  override fun fromJson(reader: JsonReader): RefundDetail {
    reader.beginObject()

    var productName: String? = null
    var productStatusLibelle: String? = null
    var refundTypeLibelle: String? = null
    var productUrl1: String? = null

    // A missing key leaves its variable null. A key repeated in the input overwrites the earlier
    // value, so the last occurrence wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> productName = nullableStringAdapter.fromJson(reader)
        1 -> productStatusLibelle = nullableStringAdapter.fromJson(reader)
        2 -> refundTypeLibelle = nullableStringAdapter.fromJson(reader)
        3 -> productUrl1 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }

    reader.endObject()
    return RefundDetail(
        productName = productName,
        productStatusLibelle = productStatusLibelle,
        refundTypeLibelle = refundTypeLibelle,
        productUrl1 = productUrl1
    )
  }

  override fun toJson(writer: JsonWriter, value_: RefundDetail?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("productname")
    nullableStringAdapter.toJson(writer, value_.productName)
    writer.name("productstatuslibelle")
    nullableStringAdapter.toJson(writer, value_.productStatusLibelle)
    writer.name("refundtypelibelle")
    nullableStringAdapter.toJson(writer, value_.refundTypeLibelle)
    writer.name("producturl1")
    nullableStringAdapter.toJson(writer, value_.productUrl1)
    writer.endObject()
  }

  /**
   * A capacity of 40 covers the 34 characters of "GeneratedJsonAdapter(RefundDetail)".
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RefundDetail").append(')')
     }

}
