/*
 * Maps Sort to and from a JSON object with four string keys and a boolean "isselected". One
 * nullable String adapter serves all four string fields. A boxed Boolean adapter handles the flag.
 * fromJson fills locals by option index and builds Sort after endObject. toJson writes the five
 * keys in the same order as the options.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SortJsonAdapter(moshi: Moshi) : JsonAdapter<Sort>() {
  /**
   * The indices are "id" 0, "name" 1, "default" 2, "hidden" 3 and "isselected" 4. The JSON key is
   * lowercase while the property is isSelected.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name",
      "default", "hidden", "isselected")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "id")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isSelected")

  override fun fromJson(reader: JsonReader): Sort {
    var id: String? = null
    var name: String? = null
    var default: String? = null
    var hidden: String? = null
    var isSelected: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableStringAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> default = nullableStringAdapter.fromJson(reader)
        3 -> hidden = nullableStringAdapter.fromJson(reader)
        4 -> isSelected = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Sort(
      id = id,
      name = name,
      default = default,
      hidden = hidden,
      isSelected = isSelected
    )
  }

  override fun toJson(writer: JsonWriter, value_: Sort?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableStringAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("default")
    nullableStringAdapter.toJson(writer, value_.default)
    writer.name("hidden")
    nullableStringAdapter.toJson(writer, value_.hidden)
    writer.name("isselected")
    nullableBooleanAdapter.toJson(writer, value_.isSelected)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Sort").append(')') }
}
