/*
 * Converts CmsParameters objects to and from JSON objects for Moshi. All seven String fields share
 * one adapter and both Boolean fields share another. fromJson collects recognised keys in any
 * order into locals that start at null and then builds the object once the closing brace is read.
 * toJson writes all nine keys in declaration order, and keys it does not recognise on input are
 * dropped.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CmsParametersJsonAdapter(moshi: Moshi) : JsonAdapter<CmsParameters>() {
  /**
   * selectName reports each name's index in this list. The when branches in fromJson hard-code
   * those indexes, from redirectUrl at 0 to isCartVisible at 8, so adding or reordering a name
   * means renumbering every branch after it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("redirectUrl", "isRedirectionEnable",
      "imageUrl", "title", "description", "subTitle", "primaryColor", "secondaryColor",
      "isCartVisible")

  /**
   * This one adapter fills redirectUrl, imageUrl, title, description, subTitle and both colours.
   * Its last argument only names a field for Moshi's messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "redirectUrl")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isRedirectionEnable")

  /**
   * For example, {"title":"A","isCartVisible":true,"foo":[1,2]} gives title "A" and isCartVisible
   * true. The array under foo is skipped as a whole value, and the other seven fields stay null.
   * If the same key appears twice, the later value wins.
   */
  public override fun fromJson(reader: JsonReader): CmsParameters {
    var redirectUrl: String? = null
    var isRedirectionEnable: Boolean? = null
    var imageUrl: String? = null
    var title: String? = null
    var description: String? = null
    var subTitle: String? = null
    var primaryColor: String? = null
    var secondaryColor: String? = null
    var isCartVisible: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A result of -1 leaves the unknown name unread, so the reader must skip the name and then
      // its value.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> redirectUrl = nullableStringAdapter.fromJson(reader)
        1 -> isRedirectionEnable = nullableBooleanAdapter.fromJson(reader)
        2 -> imageUrl = nullableStringAdapter.fromJson(reader)
        3 -> title = nullableStringAdapter.fromJson(reader)
        4 -> description = nullableStringAdapter.fromJson(reader)
        5 -> subTitle = nullableStringAdapter.fromJson(reader)
        6 -> primaryColor = nullableStringAdapter.fromJson(reader)
        7 -> secondaryColor = nullableStringAdapter.fromJson(reader)
        8 -> isCartVisible = nullableBooleanAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    // Consuming the closing brace leaves the reader ready for whatever follows this object in an
    // enclosing structure.
    reader.endObject()
    return CmsParameters(
        redirectUrl = redirectUrl,
        isRedirectionEnable = isRedirectionEnable,
        imageUrl = imageUrl,
        title = title,
        description = description,
        subTitle = subTitle,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        isCartVisible = isCartVisible
    )
  }

  /**
   * Writes every field, including nulls. Whether null entries survive in the output depends on the
   * writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: CmsParameters?) {
    // A null CmsParameters cannot be written by this adapter itself, so nullable values need a
    // nullSafe wrapper around it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("redirectUrl")
    nullableStringAdapter.toJson(writer, value_.redirectUrl)
    writer.name("isRedirectionEnable")
    nullableBooleanAdapter.toJson(writer, value_.isRedirectionEnable)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("subTitle")
    nullableStringAdapter.toJson(writer, value_.subTitle)
    writer.name("primaryColor")
    nullableStringAdapter.toJson(writer, value_.primaryColor)
    writer.name("secondaryColor")
    nullableStringAdapter.toJson(writer, value_.secondaryColor)
    writer.name("isCartVisible")
    nullableBooleanAdapter.toJson(writer, value_.isCartVisible)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CmsParameters)"
}
