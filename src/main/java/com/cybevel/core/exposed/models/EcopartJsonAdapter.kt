/*
 * Maps Ecopart to and from a JSON object with one string key and two number keys. fromJson walks
 * the object once, matching names against options by index, keeping known values in locals and
 * skipping unknown pairs. toJson writes all three keys in the same order as the options.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

class EcopartJsonAdapter(moshi: Moshi) : JsonAdapter<Ecopart>() {
  /**
   * Positions 0, 1 and 2 must match the branches in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("ecopartdesc", "ecopartpricedea",
      "ecopartpricedeee")

  private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi,
      String::class.java, "ecoPartDesc", "moshi.adapter(String::cl\u2026mptySet(), \"ecoPartDesc\")")

  /**
   * javaObjectType gives the boxed java.lang.Double, so a nullable price can be held, and this one
   * adapter serves both price fields.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = MoshiAdapterUtils.createAdapter(moshi,
      Double::class.javaObjectType, "ecoPartPriceDea",
      "moshi.adapter(Double::cl\u2026Set(), \"ecoPartPriceDea\")")

  override fun fromJson(reader: JsonReader): Ecopart {
    var ecoPartDesc: String? = null
    var ecoPartPriceDea: Double? = null
    var ecoPartPriceDeee: Double? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> ecoPartDesc = nullableStringAdapter.fromJson(reader)
        1 -> ecoPartPriceDea = nullableDoubleAdapter.fromJson(reader)
        2 -> ecoPartPriceDeee = nullableDoubleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested array or object too, so an unknown structured field
          // doesn't break the read.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared stays null, so {} yields an Ecopart with all three fields null.
    return Ecopart(
        ecoPartDesc = ecoPartDesc,
        ecoPartPriceDea = ecoPartPriceDea,
        ecoPartPriceDeee = ecoPartPriceDeee)
  }

  override fun toJson(writer: JsonWriter, value: Ecopart?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("ecopartdesc")
    nullableStringAdapter.toJson(writer, value.ecoPartDesc)
    writer.name("ecopartpricedea")
    nullableDoubleAdapter.toJson(writer, value.ecoPartPriceDea)
    writer.name("ecopartpricedeee")
    nullableDoubleAdapter.toJson(writer, value.ecoPartPriceDeee)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Ecopart)"
}
