package com.cybevel.pulsar.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeviceJsonAdapter(moshi: Moshi) : JsonAdapter<Device>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trackerid", "appid",
      "partnerid", "privatekey", "datamartid", "secretkey", "mrkeyid", "apptoken", "environment",
      "apikey")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "trackerId")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
      Int::class.javaObjectType, emptySet(), "datamartId")

  override fun toString(): String = "GeneratedJsonAdapter(Device)"

  override fun fromJson(reader: JsonReader): Device {
    val strings = arrayOfNulls<String>(10)
    var datamartId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (val index = reader.selectName(options)) {
        4 -> datamartId = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> strings[index] = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Device(
        trackerId = strings[0],
        appId = strings[1],
        partnerId = strings[2],
        privateKey = strings[3],
        datamartId = datamartId,
        secretKey = strings[5],
        mrKeyId = strings[6],
        appToken = strings[7],
        environment = strings[8],
        apiKey = strings[9]
    )
  }

  override fun toJson(writer: JsonWriter, value_: Device?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackerid")
    nullableStringAdapter.toJson(writer, value_.trackerId)
    writer.name("appid")
    nullableStringAdapter.toJson(writer, value_.appId)
    writer.name("partnerid")
    nullableStringAdapter.toJson(writer, value_.partnerId)
    writer.name("privatekey")
    nullableStringAdapter.toJson(writer, value_.privateKey)
    writer.name("datamartid")
    nullableIntAdapter.toJson(writer, value_.datamartId)
    writer.name("secretkey")
    nullableStringAdapter.toJson(writer, value_.secretKey)
    writer.name("mrkeyid")
    nullableStringAdapter.toJson(writer, value_.mrKeyId)
    writer.name("apptoken")
    nullableStringAdapter.toJson(writer, value_.appToken)
    writer.name("environment")
    nullableStringAdapter.toJson(writer, value_.environment)
    writer.name("apikey")
    nullableStringAdapter.toJson(writer, value_.apiKey)
    writer.endObject()
  }
}
