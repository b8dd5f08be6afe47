package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class GeoAddressesJsonAdapter(moshi: Moshi) : JsonAdapter<GeoAddresses>() {
  private val options: JsonReader.Options = JsonReader.Options.of("addresses")

  private val nullableListOfGeoAddressAdapter: JsonAdapter<List<GeoAddress>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GeoAddress::class.java),
          emptySet(), "addresses")

  override fun toString(): String = "GeneratedJsonAdapter(GeoAddresses)"

  override fun fromJson(reader: JsonReader): GeoAddresses {
    var addresses: List<GeoAddress>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> addresses = nullableListOfGeoAddressAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GeoAddresses(addresses)
  }

  override fun toJson(writer: JsonWriter, value_: GeoAddresses?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("addresses")
    nullableListOfGeoAddressAdapter.toJson(writer, value_.addresses)
    writer.endObject()
  }
}
