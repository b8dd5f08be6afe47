package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SponsoredJsonAdapter(moshi: Moshi) : JsonAdapter<Sponsored>() {
  private val options: JsonReader.Options = JsonReader.Options.of("checkable", "name",
      "sponsoredemail", "sponsoredstatus", "sponsoredstatuslib")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "checkable")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> =
      moshi.adapter(Int::class.javaObjectType, emptySet(), "status")

  override fun toString(): String = "GeneratedJsonAdapter(Sponsored)"

  override fun fromJson(reader: JsonReader): Sponsored {
    var checkable: Boolean? = null
    var name: String? = null
    var email: String? = null
    var status: Int? = null
    var formatedStatus: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> checkable = nullableBooleanAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> email = nullableStringAdapter.fromJson(reader)
        3 -> status = nullableIntAdapter.fromJson(reader)
        4 -> formatedStatus = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sponsored(checkable, name, email, status, formatedStatus)
  }

  override fun toJson(writer: JsonWriter, value_: Sponsored?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("checkable")
    nullableBooleanAdapter.toJson(writer, value_.checkable)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("sponsoredemail")
    nullableStringAdapter.toJson(writer, value_.email)
    writer.name("sponsoredstatus")
    nullableIntAdapter.toJson(writer, value_.status)
    writer.name("sponsoredstatuslib")
    nullableStringAdapter.toJson(writer, value_.formatedStatus)
    writer.endObject()
  }
}
