/*
 * Reads and writes Content as a JSON object keyed fixed, id, placeholderid, position and template.
 * Each property has its own adapter, resolved from Moshi when this adapter is built and reused on
 * every call. fromJson sends each recognised key to its adapter by index, mapping fixed to isFixed
 * and placeholderid to placeHolderId. toJson writes all five keys in declaration order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ContentJsonAdapter(moshi: Moshi) : JsonAdapter<Content>() {
  /**
   * Indices 0 to 4 in this table must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("fixed", "id",
      "placeholderid", "position", "template")

  /**
   * javaObjectType asks for the boxed Boolean adapter, which accepts null, where the primitive
   * adapter would require a value.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isFixed")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "placeHolderId")

  /**
   * Boxed Int for the same reason; a non-integer number such as 1.5 makes the read fail rather
   * than be truncated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "position")

  private val nullableTemplateAdapter: JsonAdapter<Template?> = moshi.adapter(
      Template::class.java, emptySet(), "template")

  public override fun fromJson(reader: JsonReader): Content {
    reader.beginObject()
    var isFixed: Boolean? = null
    var id: List<String>? = null
    var placeHolderId: String? = null
    var position: Int? = null
    var template: Template? = null
    while (reader.hasNext()) {
      // A key that matches nothing returns -1 and is skipped together with its value, including
      // any nested objects or arrays.
      when (reader.selectName(options)) {
        0 -> isFixed = nullableBooleanAdapter.fromJson(reader)
        1 -> id = nullableListOfStringAdapter.fromJson(reader)
        2 -> placeHolderId = nullableStringAdapter.fromJson(reader)
        3 -> position = nullableIntAdapter.fromJson(reader)
        4 -> template = nullableTemplateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Content(
        isFixed = isFixed,
        id = id,
        placeHolderId = placeHolderId,
        position = position,
        template = template
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Content?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("fixed")
    nullableBooleanAdapter.toJson(writer, value_.isFixed)
    writer.name("id")
    nullableListOfStringAdapter.toJson(writer, value_.id)
    writer.name("placeholderid")
    nullableStringAdapter.toJson(writer, value_.placeHolderId)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.name("template")
    nullableTemplateAdapter.toJson(writer, value_.template)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Content)"
}
