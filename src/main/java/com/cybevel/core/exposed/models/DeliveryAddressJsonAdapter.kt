/*
 * Converts DeliveryAddress to and from a JSON object with Moshi. The constructor asks the given
 * Moshi instance once for one adapter per field type, and fields of the same type share it, such
 * as the string adapter for label, names, zip, city and phone. fromJson walks the object key by
 * key, matches each name against options by index, and builds the record only after the closing
 * brace. toJson writes the keys back in the same fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class DeliveryAddressJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryAddress>() {
  /**
   * The position of each name here is the index selectName returns, so this order must match the
   * when branches in fromJson; inserting a key would shift every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "country",
      "civility", "last_name", "first_name", "address_lines", "zip", "city", "phone", "infos",
      "lat", "lon")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "country")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "addressLines")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(), "infos")

  private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
      emptySet(), "latitude")

  override fun toString(): String = "GeneratedJsonAdapter(DeliveryAddress)"

  /**
   * Every field starts null, so a missing key and an explicit JSON null both yield null, and a
   * repeated key overwrites the earlier value. For example {"id": 5, "zip": "75001", "extra": 1}
   * gives index 0, then 7, then -1, producing id 5, zip "75001" and every other field null.
   */
  override fun fromJson(reader: JsonReader): DeliveryAddress {
    var id: Long? = null
    var label: String? = null
    var country: Int? = null
    var civility: Int? = null
    var lastName: String? = null
    var firstName: String? = null
    var addressLines: List<String>? = null
    var zip: String? = null
    var city: String? = null
    var phone: String? = null
    var infos: Map<String, String>? = null
    var latitude: Float? = null
    var longitude: Float? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> country = nullableIntAdapter.fromJson(reader)
        3 -> civility = nullableIntAdapter.fromJson(reader)
        4 -> lastName = nullableStringAdapter.fromJson(reader)
        5 -> firstName = nullableStringAdapter.fromJson(reader)
        6 -> addressLines = nullableListOfStringAdapter.fromJson(reader)
        7 -> zip = nullableStringAdapter.fromJson(reader)
        8 -> city = nullableStringAdapter.fromJson(reader)
        9 -> phone = nullableStringAdapter.fromJson(reader)
        10 -> infos = nullableMapOfStringStringAdapter.fromJson(reader)
        11 -> latitude = nullableFloatAdapter.fromJson(reader)
        12 -> longitude = nullableFloatAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // selectName leaves an unmatched name unconsumed, so skipName drops it first and
          // skipValue then discards its whole value, nested arrays or objects included.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace so the reader ends up after this object for the caller.
    reader.endObject()
    return DeliveryAddress(
        id = id,
        label = label,
        country = country,
        civility = civility,
        lastName = lastName,
        firstName = firstName,
        addressLines = addressLines,
        zip = zip,
        city = city,
        phone = phone,
        infos = infos,
        latitude = latitude,
        longitude = longitude
    )
  }

  /**
   * Emits all thirteen keys even when their values are null; whether those nulls reach the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: DeliveryAddress?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)

    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)

    writer.name("country")
    nullableIntAdapter.toJson(writer, value_.country)

    writer.name("civility")
    nullableIntAdapter.toJson(writer, value_.civility)

    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value_.lastName)

    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value_.firstName)

    writer.name("address_lines")
    nullableListOfStringAdapter.toJson(writer, value_.addressLines)

    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)

    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)

    writer.name("phone")
    nullableStringAdapter.toJson(writer, value_.phone)

    writer.name("infos")
    nullableMapOfStringStringAdapter.toJson(writer, value_.infos)

    writer.name("lat")
    nullableFloatAdapter.toJson(writer, value_.latitude)

    writer.name("lon")
    nullableFloatAdapter.toJson(writer, value_.longitude)

    writer.endObject()
  }
}
