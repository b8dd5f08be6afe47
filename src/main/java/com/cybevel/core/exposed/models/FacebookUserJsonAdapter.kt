/*
 * Reads and writes FacebookUser as a flat JSON object with five string keys. fromJson reads each
 * matched key into a local using the single shared String adapter, skips unmatched names along
 * with their values, and builds the user once the object ends. toJson emits all five keys in a
 * fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

class FacebookUserJsonAdapter(moshi: Moshi) : JsonAdapter<FacebookUser>() {
  /**
   * The order of these names fixes the indexes 0 to 4 that fromJson branches on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "first_name",
      "last_name", "gender")

  /**
   * All five properties are String?, so one adapter, created once per instance, serves every
   * field.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi,
      String::class.java, "id", "moshi.adapter(String::cl\u2026,\n      emptySet(), \"id\")")

  override fun fromJson(reader: JsonReader): FacebookUser {
    var id: String? = null
    var email: String? = null
    var firstName: String? = null
    var lastName: String? = null
    var gender: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // For {"email":"a","age":3} the first name matches index 1 and sets email, while "age"
      // returns -1 and is skipped, leaving id, firstName, lastName and gender null.
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        2 -> firstName = nullableStringAdapter.fromJson(reader)
        3 -> lastName = nullableStringAdapter.fromJson(reader)
        4 -> gender = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacebookUser(
        id = id,
        email = email,
        firstName = firstName,
        lastName = lastName,
        gender = gender)
  }

  override fun toJson(writer: JsonWriter, value: FacebookUser?) {
    // A null user is rejected here, so callers that need JSON null must wrap the adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("first_name")
    nullableStringAdapter.toJson(writer, value.firstName)
    writer.name("last_name")
    nullableStringAdapter.toJson(writer, value.lastName)
    writer.name("gender")
    nullableStringAdapter.toJson(writer, value.gender)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FacebookUser)"
}
