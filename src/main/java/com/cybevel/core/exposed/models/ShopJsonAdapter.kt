/*
 * Converts Shop to and from a JSON object through Moshi. The constructor builds four delegate
 * adapters from the Moshi instance once, one per value type, and both directions reuse them.
 * fromJson walks the object's keys, turns each into an index into the options table, and stores
 * the decoded value in a local. It builds the Shop only after the closing brace. toJson writes all
 * twelve keys in a fixed order through the same delegates, so the index order of options and the
 * when branches must change together.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShopJsonAdapter(moshi: Moshi) : JsonAdapter<Shop>() {
  /**
   * selectName returns the position of a key in this list, so position 0 is "opening" and position
   * 11 is "shopstreet2". Reordering or inserting a name shifts every branch index in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("opening", "hidedaytime",
      "shopcity", "shoplat", "shoplong", "shopname", "shopstreet", "shopurl", "shopzip",
      "shopdistance", "shopphone", "shopstreet2")

  /**
   * The parameterized List<String> type lets Moshi resolve its list adapter, which reads a JSON
   * array of strings for the opening hours.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "opening")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "hideDayTime")

  /**
   * This one adapter is shared by all nine String properties, not just shopCity; the last argument
   * only labels it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "shopCity")

  /**
   * javaObjectType asks for the boxed Integer so that a JSON null can be read and written; the
   * primitive int type would reject null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "shopDistance")

  override fun fromJson(reader: JsonReader): Shop {
    reader.beginObject()
    // Each local starts as null and is overwritten only when its key appears. If a key is
    // repeated, the last value wins.
    var opening1: List<String>? = null
    var hideDayTime1: Boolean? = null
    var shopCity1: String? = null
    var shopLat1: String? = null
    var shopLong1: String? = null
    var shopName1: String? = null
    var shopStreet1: String? = null
    var shopUrl1: String? = null
    var shopZip1: String? = null
    var shopDistance1: Int? = null
    var shopPhone1: String? = null
    var shopStreet21: String? = null
    while (reader.hasNext()) {
      // Matching is on the exact key text, so "ShopCity" would not match index 2 and would be
      // skipped as unknown.
      when (reader.selectName(options)) {
        0 -> opening1 = nullableListOfStringAdapter.fromJson(reader)
        1 -> hideDayTime1 = nullableBooleanAdapter.fromJson(reader)
        2 -> shopCity1 = nullableStringAdapter.fromJson(reader)
        3 -> shopLat1 = nullableStringAdapter.fromJson(reader)
        4 -> shopLong1 = nullableStringAdapter.fromJson(reader)
        5 -> shopName1 = nullableStringAdapter.fromJson(reader)
        6 -> shopStreet1 = nullableStringAdapter.fromJson(reader)
        7 -> shopUrl1 = nullableStringAdapter.fromJson(reader)
        8 -> shopZip1 = nullableStringAdapter.fromJson(reader)
        9 -> shopDistance1 = nullableIntAdapter.fromJson(reader)
        10 -> shopPhone1 = nullableStringAdapter.fromJson(reader)
        11 -> shopStreet21 = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested arrays or objects, which keeps
          // the reader positioned at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No key is required, so even an empty object {} yields a Shop whose fields are all null.
    return Shop(
        opening = opening1,
        hideDayTime = hideDayTime1,
        shopCity = shopCity1,
        shopLat = shopLat1,
        shopLong = shopLong1,
        shopName = shopName1,
        shopStreet = shopStreet1,
        shopUrl = shopUrl1,
        shopZip = shopZip1,
        shopDistance = shopDistance1,
        shopPhone = shopPhone1,
        shopStreet2 = shopStreet21
    )
  }

  /**
   * Only a null Shop itself is rejected here; null properties inside it are passed on to the
   * delegates.
   */
  override fun toJson(writer: JsonWriter, value_: Shop?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written even when its value is null. The delegates then emit JSON null, which
    // Moshi's writer drops together with its name unless serializeNulls is enabled.
    writer.beginObject()
    writer.name("opening")
    nullableListOfStringAdapter.toJson(writer, value_.opening)
    writer.name("hidedaytime")
    nullableBooleanAdapter.toJson(writer, value_.hideDayTime)
    writer.name("shopcity")
    nullableStringAdapter.toJson(writer, value_.shopCity)
    writer.name("shoplat")
    nullableStringAdapter.toJson(writer, value_.shopLat)
    writer.name("shoplong")
    nullableStringAdapter.toJson(writer, value_.shopLong)
    writer.name("shopname")
    nullableStringAdapter.toJson(writer, value_.shopName)
    writer.name("shopstreet")
    nullableStringAdapter.toJson(writer, value_.shopStreet)
    writer.name("shopurl")
    nullableStringAdapter.toJson(writer, value_.shopUrl)
    writer.name("shopzip")
    nullableStringAdapter.toJson(writer, value_.shopZip)
    writer.name("shopdistance")
    nullableIntAdapter.toJson(writer, value_.shopDistance)
    writer.name("shopphone")
    nullableStringAdapter.toJson(writer, value_.shopPhone)
    writer.name("shopstreet2")
    nullableStringAdapter.toJson(writer, value_.shopStreet2)
    writer.endObject()
  }

  /**
   * Gives the adapter a readable label in debug output and error messages.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(Shop)"
  }
}
