/*
 * Converts a Popin to and from a JSON object with seven lowercase keys, handing each field to a
 * delegate adapter that is built once from the Moshi instance. fromJson matches key names against
 * a fixed options table, skips unknown keys and leaves absent ones null. toJson writes every key
 * in one fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

public class PopinJsonAdapter(moshi: Moshi) : JsonAdapter<Popin>() {
  /**
   * selectName returns a name's position in this table, so the order must match branches 0 to 6 in
   * fromJson; the JSON keys are lowercase while the properties use mixed case.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("popinbirthdate", "popinbtn", "popincgv", "popinlabel", "popintitle",
      "popintxt", "showpopin")

  /**
   * This single String adapter serves all five text fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      MoshiAdapterUtils.createAdapter(moshi, String::class.java, "popinBirthdate", "moshi.adapter(String::cl…ySet(), \"popinBirthdate\")")

  private val nullableListOfPopinCgvAdapter: JsonAdapter<List<PopinCgv>?> =
      ParameterizedAdapterFactory.createParameterizedAdapter(moshi, Types.newParameterizedType(List::class.java, PopinCgv::class.java), "popincgv",
      "moshi.adapter(Types.newP…ySet(),\n      \"popincgv\")")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      MoshiAdapterUtils.createAdapter(moshi, Boolean::class.javaObjectType, "showPopin", "moshi.adapter(Boolean::c… emptySet(), \"showPopin\")")

  override fun fromJson(reader: JsonReader): Popin {
    reader.beginObject()
    var popinBirthdate: String? = null
    var popinBtn: String? = null
    var popincgv: List<PopinCgv>? = null
    var popinLabel: String? = null
    var popintitle: String? = null
    var popinTxt: String? = null
    var showPopin: Boolean? = null
    // A repeated key overwrites the earlier value because each branch just reassigns it, and a
    // missing key leaves its variable null, which is why every Popin property accepts null.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name: skip the name and its value
          reader.skipName()
          reader.skipValue()
        }
        0 -> popinBirthdate = nullableStringAdapter.fromJson(reader)
        1 -> popinBtn = nullableStringAdapter.fromJson(reader)
        2 -> popincgv = nullableListOfPopinCgvAdapter.fromJson(reader)
        3 -> popinLabel = nullableStringAdapter.fromJson(reader)
        4 -> popintitle = nullableStringAdapter.fromJson(reader)
        5 -> popinTxt = nullableStringAdapter.fromJson(reader)
        6 -> showPopin = nullableBooleanAdapter.fromJson(reader)
      }
    }
    // Consuming the closing brace here leaves the reader positioned after this object for any
    // enclosing parse.
    reader.endObject()
    return Popin(
        popinBirthdate = popinBirthdate,
        popinBtn = popinBtn,
        popincgv = popincgv,
        popinLabel = popinLabel,
        popintitle = popintitle,
        popinTxt = popinTxt,
        showPopin = showPopin
    )
  }

  override fun toJson(writer: JsonWriter, value_: Popin?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys go out in the same order as the options table, using the exact names fromJson
    // recognises, so written output reads back into an equal set of fields.
    writer.beginObject()
    writer.name("popinbirthdate")
    nullableStringAdapter.toJson(writer, value_.popinBirthdate)
    writer.name("popinbtn")
    nullableStringAdapter.toJson(writer, value_.popinBtn)
    writer.name("popincgv")
    nullableListOfPopinCgvAdapter.toJson(writer, value_.popincgv)
    writer.name("popinlabel")
    nullableStringAdapter.toJson(writer, value_.popinLabel)
    writer.name("popintitle")
    nullableStringAdapter.toJson(writer, value_.popintitle)
    writer.name("popintxt")
    nullableStringAdapter.toJson(writer, value_.popinTxt)
    writer.name("showpopin")
    nullableBooleanAdapter.toJson(writer, value_.showPopin)
    writer.endObject()
  }

  /**
   * The capacity of 31 covers the 27 characters of "GeneratedJsonAdapter(Popin)" without regrowing
   * the builder.
   */
  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Popin").append(')') }
}
