/*
 * Converts RelayAddress to and from a JSON object with eight keys, passing each value to a Moshi
 * adapter obtained once in the constructor. fromJson walks the object, matches each key by index
 * against the options table, holds each decoded value in a local and builds the data class at the
 * end. toJson writes all eight keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class RelayAddressJsonAdapter(moshi: Moshi) : JsonAdapter<RelayAddress>() {
  /**
   * selectName returns indices 0 to 7 in this key order, so reordering here without changing the
   * when branches would put values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "address", "longitude",
      "latitude", "open", "disabled_access", "opening", "distance")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
      emptySet(), "id")

  private val nullableDeliveryAddressAdapter: JsonAdapter<DeliveryAddress?> =
      moshi.adapter<DeliveryAddress?>(DeliveryAddress::class.java, emptySet(), "address")

  /**
   * javaObjectType asks for the boxed Float so the adapter can yield null, and longitude and
   * latitude share this one adapter.
   */
  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter<Float?>(Float::class.javaObjectType,
      emptySet(), "longitude")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
      emptySet(), "open")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter<List<String>?>(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "opening")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
      "distance")

  public override fun toString(): String = "GeneratedJsonAdapter(RelayAddress)"

  /**
   * A key missing from the input leaves its local null, and a key that appears twice keeps the
   * last value read.
   */
  public override fun fromJson(reader: JsonReader): RelayAddress {
    var id: String? = null
    var address: DeliveryAddress? = null
    var longitude: Float? = null
    var latitude: Float? = null
    var `open`: Boolean? = null
    var disabledAccess: Boolean? = null
    var opening: List<String>? = null
    var distance: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The value -1 means the key is not in options, so the name and its value are both skipped
      // and the reader lands on the next key; for example, an extra "phone" key is ignored.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> address = nullableDeliveryAddressAdapter.fromJson(reader)
        2 -> longitude = nullableFloatAdapter.fromJson(reader)
        3 -> latitude = nullableFloatAdapter.fromJson(reader)
        4 -> `open` = nullableBooleanAdapter.fromJson(reader)
        5 -> disabledAccess = nullableBooleanAdapter.fromJson(reader)
        6 -> opening = nullableListOfStringAdapter.fromJson(reader)
        7 -> distance = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RelayAddress(
        id = id,
        address = address,
        longitude = longitude,
        latitude = latitude,
        `open` = `open`,
        disabledAccess = disabledAccess,
        opening = opening,
        distance = distance
    )
  }

  /**
   * A null RelayAddress is rejected. Null fields are still handed to their adapters, and whether
   * they appear in the output depends on the writer's null-serialization setting.
   */
  public override fun toJson(writer: JsonWriter, value_: RelayAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("address")
    nullableDeliveryAddressAdapter.toJson(writer, value_.address)
    writer.name("longitude")
    nullableFloatAdapter.toJson(writer, value_.longitude)
    writer.name("latitude")
    nullableFloatAdapter.toJson(writer, value_.latitude)
    writer.name("open")
    nullableBooleanAdapter.toJson(writer, value_.`open`)
    writer.name("disabled_access")
    nullableBooleanAdapter.toJson(writer, value_.disabledAccess)
    writer.name("opening")
    nullableListOfStringAdapter.toJson(writer, value_.opening)
    writer.name("distance")
    nullableIntAdapter.toJson(writer, value_.distance)
    writer.endObject()
  }
}
