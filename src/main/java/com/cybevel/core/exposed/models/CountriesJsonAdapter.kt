/*
 * Maps Countries to a JSON object whose only recognised key is listCountry, handing the array to a
 * List<Country> adapter taken from Moshi once at construction. fromJson ignores every other key
 * and leaves countries null when listCountry is missing.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class CountriesJsonAdapter(moshi: Moshi) : JsonAdapter<Countries>() {
  private val options: JsonReader.Options = JsonReader.Options.of("listCountry")

  private val nullableListOfCountryAdapter: JsonAdapter<List<Country>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Country::class.java),
      emptySet(), "countries")

  public override fun fromJson(reader: JsonReader): Countries {
    reader.beginObject()
    var countries: List<Country>? = null
    while (reader.hasNext()) {
      // Index 0 is the single entry in options; every other key yields -1 and is discarded along
      // with its value.
      when (reader.selectName(options)) {
        0 -> countries = nullableListOfCountryAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Countries(
        countries = countries
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Countries?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The JSON name listCountry differs from the property name countries, so the key is written
    // out explicitly here.
    writer.name("listCountry")
    nullableListOfCountryAdapter.toJson(writer, value_.countries)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Countries)"
}
