/*
 * Reads and writes ShippingAddressParameters while keeping the Kotlin default of
 * phoneNumberRequired. During reading, a bitmask records which defaulted parameters appeared in
 * the JSON. If all of them did, the public constructor is called; otherwise a cached reflective
 * constructor that applies Kotlin defaults is used. Writing always emits both keys.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class ShippingAddressParametersJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ShippingAddressParameters>() {
  private val options: JsonReader.Options = JsonReader.Options.of("allowedCountryCodes",
      "phoneNumberRequired")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      ParameterizedAdapterFactory.createParameterizedAdapter(moshi, Types.newParameterizedType(List::class.java,
      String::class.java), "allowedCountryCodes", "moshi.adapter(Types.newP\u2026   \"allowedCountryCodes\")")


  private val booleanAdapter: JsonAdapter<Boolean> =
      MoshiAdapterUtils.createAdapter(moshi, Boolean::class.javaPrimitiveType!!, "phoneNumberRequired",
      "moshi.adapter(Boolean::c\u2026   \"phoneNumberRequired\")")

  @Volatile
  private var constructorRef: Constructor<ShippingAddressParameters>? = null

  override fun fromJson(reader: JsonReader): ShippingAddressParameters {
    var allowedCountryCodes: List<String>? = null
    var phoneNumberRequired: Boolean? = false
    // All bits start set, meaning use the default; bit 1 (value 2) stands for phoneNumberRequired,
    // the second constructor parameter, and is cleared once that key is read.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> allowedCountryCodes = nullableListOfStringAdapter.fromJson(reader)
        1 -> {
          phoneNumberRequired = booleanAdapter.fromJson(reader)
          // A JSON null here fails the parse instead of falling back to false, because the
          // property is a non-null Boolean.
          if (phoneNumberRequired == null) {
              throw Util.unexpectedNull("phoneNumberRequired", "phoneNumberRequired", reader)
          }
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"allowedCountryCodes":["US"],"phoneNumberRequired":true} clears bit 1, giving
    // 0xfffffffd and this direct path; leaving out phoneNumberRequired keeps mask0 at -1 and takes
    // the reflective path, which yields false.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ShippingAddressParameters(
          allowedCountryCodes,
          phoneNumberRequired!!)
    }
    // Reflection with default parameters calls constuctor marker class last
    val localConstructorRef = constructorRef
        ?: ShippingAddressParameters::class.java.getDeclaredConstructor(List::class.java, Boolean::class.java , Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // The lookup is done once and cached; concurrent first calls may each look it up, and
            // whichever result is stored refers to the same constructor.
            constructorRef = it
        }
    // The trailing null fills the constructor-marker parameter, and mask0 tells the constructor
    // which arguments to replace with their defaults.
    return localConstructorRef.newInstance(allowedCountryCodes, phoneNumberRequired, mask0, null)
  }

  override fun toJson(writer: JsonWriter, value_: ShippingAddressParameters?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("allowedCountryCodes")
    nullableListOfStringAdapter.toJson(writer, value_.allowedCountryCodes)
    writer.name("phoneNumberRequired")
    booleanAdapter.toJson(writer, value_.phoneNumberRequired)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ShippingAddressParameters)"
}
