/*
 * Converts an Address to and from a JSON object using Moshi's streaming reader and writer. The
 * constructor fixes the list of accepted key names and fetches one nullable adapter per value
 * type, which all fields of that type then share. fromJson matches each incoming key against that
 * list by position, keeps the decoded value in a local, and builds the Address once the object
 * ends. toJson writes all fifteen keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter : JsonAdapter<Address> {
  private val options: JsonReader.Options

  private val nullableLongAdapter: JsonAdapter<Long?>

  private val nullableStringAdapter: JsonAdapter<String?>

  private val nullableIntAdapter: JsonAdapter<Int?>

  private val nullableBooleanAdapter: JsonAdapter<Boolean?>

  public constructor(moshi: Moshi) {
    // The position of each name here is the index selectName returns, so it must stay in step with
    // the numbered branches in fromJson. Swapping two names would put values into the wrong
    // fields.
    this@AddressJsonAdapter.options = JsonReader.Options.of("adrid", "adrname", "adrsurname",
        "adrlastname", "adrciv", "adrcity", "adrcountry", "adrzip", "adrphone", "numfiscal",
        "postnummer", "adrdelete", "adrtype", "adrshipping", "adrshipping2")
    // Boxed Java types are requested so the adapters accept and return null. The String adapter,
    // though labelled with adrName, is reused for every String field.
    this@AddressJsonAdapter.nullableLongAdapter = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "adrID")
    this@AddressJsonAdapter.nullableStringAdapter = moshi.adapter(String::class.java, emptySet(),
        "adrName")
    this@AddressJsonAdapter.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "adrCiv")
    this@AddressJsonAdapter.nullableBooleanAdapter = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "adrDelete")
  }

  override fun fromJson(reader: JsonReader): Address {
    // Every field starts as null, so a key absent from the input yields null in the result rather
    // than an error.
    var adrID: Long? = null
    var adrName: String? = null
    var adrFirstname: String? = null
    var adrLastname: String? = null
    var adrCiv: Int? = null
    var adrCity: String? = null
    var adrCountry: Int? = null
    var adrZip: String? = null
    var adrPhone: String? = null
    var numFiscal: String? = null
    var postnummer: String? = null
    var adrDelete: Boolean? = null
    var adrType: Boolean? = null
    var adrShipping: String? = null
    var adrShipping2: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
        // selectName returns the index of a matching name, or -1. For example, {"adrid": 5,
        // "extra": 1, "adrcity": "Lyon"} gives adrID 5, skips extra, sets adrCity and leaves the
        // other thirteen fields null. A key repeated in the input keeps its last value.
        when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it and its value
        reader.skipName()
        // The unknown value is skipped whole, including nested objects or arrays, so the loop
        // resumes at the next key.
        reader.skipValue()
            }
      0 -> adrID = nullableLongAdapter.fromJson(reader)
      1 -> adrName = nullableStringAdapter.fromJson(reader)
      2 -> adrFirstname = nullableStringAdapter.fromJson(reader)
      3 -> adrLastname = nullableStringAdapter.fromJson(reader)
      4 -> adrCiv = nullableIntAdapter.fromJson(reader)
      5 -> adrCity = nullableStringAdapter.fromJson(reader)
      6 -> adrCountry = nullableIntAdapter.fromJson(reader)
      7 -> adrZip = nullableStringAdapter.fromJson(reader)
      8 -> adrPhone = nullableStringAdapter.fromJson(reader)
      9 -> numFiscal = nullableStringAdapter.fromJson(reader)
      10 -> postnummer = nullableStringAdapter.fromJson(reader)
      11 -> adrDelete = nullableBooleanAdapter.fromJson(reader)
      12 -> adrType = nullableBooleanAdapter.fromJson(reader)
      13 -> adrShipping = nullableStringAdapter.fromJson(reader)
      14 -> adrShipping2 = nullableStringAdapter.fromJson(reader)
      else -> {
      }
    }
  }
    reader.endObject()
    return Address(adrID, adrName, adrFirstname, adrLastname, adrCiv, adrCity, adrCountry, adrZip,
        adrPhone, numFiscal, postnummer, adrDelete, adrType, adrShipping, adrShipping2)
  }

  override fun toJson(writer: JsonWriter, value_: Address?) {
    // This adapter cannot write a null Address; callers that need null output must wrap it with
    // nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Every key is named even when its value is null; whether a null pair appears in the output
    // depends on the writer's serializeNulls setting.
    writer.name("adrid")
    nullableLongAdapter.toJson(writer, value_.adrID)
    writer.name("adrname")
    nullableStringAdapter.toJson(writer, value_.adrName)
    writer.name("adrsurname")
    nullableStringAdapter.toJson(writer, value_.adrFirstname)
    writer.name("adrlastname")
    nullableStringAdapter.toJson(writer, value_.adrLastname)
    writer.name("adrciv")
    nullableIntAdapter.toJson(writer, value_.adrCiv)
    writer.name("adrcity")
    nullableStringAdapter.toJson(writer, value_.adrCity)
    writer.name("adrcountry")
    nullableIntAdapter.toJson(writer, value_.adrCountry)
    writer.name("adrzip")
    nullableStringAdapter.toJson(writer, value_.adrZip)
    writer.name("adrphone")
    nullableStringAdapter.toJson(writer, value_.adrPhone)
    writer.name("numfiscal")
    nullableStringAdapter.toJson(writer, value_.numFiscal)
    writer.name("postnummer")
    nullableStringAdapter.toJson(writer, value_.postnummer)
    writer.name("adrdelete")
    nullableBooleanAdapter.toJson(writer, value_.adrDelete)
    writer.name("adrtype")
    nullableBooleanAdapter.toJson(writer, value_.adrType)
    writer.name("adrshipping")
    nullableStringAdapter.toJson(writer, value_.adrShipping)
    writer.name("adrshipping2")
    nullableStringAdapter.toJson(writer, value_.adrShipping2)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Address)"
}
