/*
 * Converts Addresses to and from JSON with the same pattern as the Address adapter. Key positions
 * select the branch in fromJson, missing keys stay null, unknown keys are skipped, and toJson
 * writes both keys in order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddressesJsonAdapter : JsonAdapter<Addresses> {
  private val options: JsonReader.Options

  private val nullableIntAdapter: JsonAdapter<Int?>

  private val nullableListOfAddressAdapter: JsonAdapter<List<Address>?>

  public constructor(moshi: Moshi) {
    this@AddressesJsonAdapter.options = JsonReader.Options.of("adrid", "adrlist")
    this@AddressesJsonAdapter.nullableIntAdapter = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "addresseId")
    // The list type is built at runtime so Moshi can find an adapter for List<Address>, which
    // decodes each element through whatever adapter Moshi has for Address.
    this@AddressesJsonAdapter.nullableListOfAddressAdapter =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        Address::class.java), emptySet(), "addresses")
  }

  override fun fromJson(reader: JsonReader): Addresses {
    var addresseId: Int? = null
    var addresses: List<Address>? = null

    reader.beginObject()
    while (reader.hasNext()) {
        when (reader.selectName(options)) {
      -1 -> {
        // Unknown name, skip it and its value
        reader.skipName()
        reader.skipValue()
            }
      // Here "adrid" is decoded as Int, whereas the same key inside each Address is decoded as
      // Long.
      0 -> addresseId = nullableIntAdapter.fromJson(reader)
      1 -> addresses = nullableListOfAddressAdapter.fromJson(reader)
      else -> {
      }
    }
  }
    reader.endObject()
    return Addresses(addresseId, addresses)
  }

  override fun toJson(writer: JsonWriter, value_: Addresses?) {
    // Null input is rejected, but a null list inside a non-null Addresses is still handed to the
    // nullable list adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("adrid")
    nullableIntAdapter.toJson(writer, value_.addresseId)
    writer.name("adrlist")
    nullableListOfAddressAdapter.toJson(writer, value_.addresses)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Addresses)"
}
