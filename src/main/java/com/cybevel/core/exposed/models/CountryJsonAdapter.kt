/*
 * Parses and writes Country objects with the keys id, libelle and locale, mapping them to code,
 * name and locale. fromJson runs inside reader.run so the reader calls need no receiver, and one
 * String adapter serves both name and locale.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CountryJsonAdapter(moshi: Moshi) : JsonAdapter<Country>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "libelle", "locale")

  /**
   * Boxed Int adapter, so a JSON null id gives a null code.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "code")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  public override fun fromJson(reader: JsonReader): Country = reader.run {
    var code: Int? = null
    var name: String? = null
    var locale: String? = null
    beginObject()
    while (hasNext()) {
      // For {"libelle":"France","id":33} the branches run 1 then 0, so the order of keys in the
      // input does not matter.
      when (selectName(options)) {
        0 -> code = nullableIntAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> locale = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          skipName()
          skipValue()
        }
      }
    }
    endObject()
    Country(
        code = code,
        name = name,
        locale = locale
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Country?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the fixed order id, libelle, locale, whichever values are null.
    writer.beginObject()
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.code)
    writer.name("libelle")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("locale")
    nullableStringAdapter.toJson(writer, value_.locale)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Country)"
}
