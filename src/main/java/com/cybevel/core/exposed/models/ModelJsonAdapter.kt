/*
 * Maps Model to and from a JSON object with the keys "modelid", "name", "description" and "sizes",
 * where "modelid" becomes the id property. Reading collects each key into a local variable and
 * then passes all four to the constructor, so Model's defaults are never used. A missing key still
 * ends as null through its local.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Model>() {
  private val options: JsonReader.Options = JsonReader.Options.of("modelid", "name", "description", "sizes")

  /**
   * The boxed Long type lets "modelid": null decode as null, while "modelid": 42 becomes id = 42L.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  /**
   * Each element goes through the adapter Moshi supplies for Size, and the list as a whole may be
   * null.
   */
  private val nullableListOfSizeAdapter: JsonAdapter<List<Size>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Size::class.java), emptySet(), "sizes")

  override fun toString(): String = buildString(27) {
      append("GeneratedJsonAdapter(").append("Model").append(')') }

  override fun fromJson(reader: JsonReader): Model {
    reader.beginObject()
    var id: Long? = null
    var name: String? = null
    var description: String? = null
    var sizes: List<Size>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> sizes = nullableListOfSizeAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return Model(
        id = id,
        name = name,
        description = description,
        sizes = sizes
    )
  }

  override fun toJson(writer: JsonWriter, value_: Model?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // id is written back under "modelid", so the output can be read again by fromJson.
    writer.name("modelid")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("sizes")
    nullableListOfSizeAdapter.toJson(writer, value_.sizes)
    writer.endObject()
  }
}
