/*
 * Converts CmsItem objects to and from JSON objects for Moshi. The constructor asks Moshi for one
 * adapter per value type, and both directions send each field through those adapters. fromJson
 * walks the object's keys and matches each one against the options table, while toJson writes all
 * fifteen keys in a fixed order. Every field is nullable, so input may leave out any key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CmsItemJsonAdapter(moshi: Moshi) : JsonAdapter<CmsItem>() {
  /**
   * Names are matched by position. selectName returns a name's index in this list, and the when
   * branches in fromJson depend on those indexes, so inserting or reordering a name here shifts
   * every later branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "position", "itemTypeId",
      "htmlContent", "imageUrl", "redirectLink", "label", "imageFormat", "labelPosition",
      "isTrackingEnable", "isOpenningTab", "article", "search", "analytics")

  /**
   * Each adapter is shared by every field of its type, so nullableStringAdapter also reads
   * htmlContent, label and the other strings. The last argument only names a field for Moshi's
   * messages.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "position")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTrackingEnable")

  private val nullableCmsArticleAdapter: JsonAdapter<CmsArticle?> =
      moshi.adapter(CmsArticle::class.java, emptySet(), "article")

  private val nullableCmsSearchAdapter: JsonAdapter<CmsSearch?> =
      moshi.adapter(CmsSearch::class.java, emptySet(), "search")

  private val nullableHomeTrackingAdapter: JsonAdapter<HomeTracking?> =
      moshi.adapter(HomeTracking::class.java, emptySet(), "analytics")

  /**
   * Every local starts at null and is overwritten as keys arrive, so a missing key leaves null and
   * a repeated key keeps its last value. For example, {"id":5,"extra":1,"name":null} gives id 5
   * and name null, and every other field stays null.
   */
  public override fun fromJson(reader: JsonReader): CmsItem {
    var id: Long? = null
    var name: String? = null
    var position: Int? = null
    var itemTypeId: Int? = null
    var htmlContent: String? = null
    var imageUrl: String? = null
    var redirectLink: String? = null
    var label: String? = null
    var imageFormat: String? = null
    var labelPosition: String? = null
    var isTrackingEnable: Boolean? = null
    var isOpenningTab: Boolean? = null
    var article: CmsArticle? = null
    var search: CmsSearch? = null
    var analytics: HomeTracking? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a name not in options and does not consume that name, which is
      // why skipName runs before skipValue.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, including nested objects or arrays, so an unknown
          // structure does not stop parsing.
          reader.skipValue()
        }
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> name = nullableStringAdapter.fromJson(reader)
        2 -> position = nullableIntAdapter.fromJson(reader)
        3 -> itemTypeId = nullableIntAdapter.fromJson(reader)
        4 -> htmlContent = nullableStringAdapter.fromJson(reader)
        5 -> imageUrl = nullableStringAdapter.fromJson(reader)
        6 -> redirectLink = nullableStringAdapter.fromJson(reader)
        7 -> label = nullableStringAdapter.fromJson(reader)
        8 -> imageFormat = nullableStringAdapter.fromJson(reader)
        9 -> labelPosition = nullableStringAdapter.fromJson(reader)
        10 -> isTrackingEnable = nullableBooleanAdapter.fromJson(reader)
        11 -> isOpenningTab = nullableBooleanAdapter.fromJson(reader)
        12 -> article = nullableCmsArticleAdapter.fromJson(reader)
        13 -> search = nullableCmsSearchAdapter.fromJson(reader)
        14 -> analytics = nullableHomeTrackingAdapter.fromJson(reader)
        else -> {
        }
      }
    }
    // Consumes the closing brace, so a reader inside an enclosing array or object can go on to the
    // next element.
    reader.endObject()
    return CmsItem(
        id = id,
        name = name,
        position = position,
        itemTypeId = itemTypeId,
        htmlContent = htmlContent,
        imageUrl = imageUrl,
        redirectLink = redirectLink,
        label = label,
        imageFormat = imageFormat,
        labelPosition = labelPosition,
        isTrackingEnable = isTrackingEnable,
        isOpenningTab = isOpenningTab,
        article = article,
        search = search,
        analytics = analytics
    )
  }

  /**
   * Null fields are passed to the writer as nulls, and whether they appear in the output depends
   * on the writer's serializeNulls setting.
   */
  public override fun toJson(writer: JsonWriter, value_: CmsItem?) {
    // The adapter never writes a top-level null itself, so a nullable CmsItem must go through a
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("position")
    nullableIntAdapter.toJson(writer, value_.position)
    writer.name("itemTypeId")
    nullableIntAdapter.toJson(writer, value_.itemTypeId)
    writer.name("htmlContent")
    nullableStringAdapter.toJson(writer, value_.htmlContent)
    writer.name("imageUrl")
    nullableStringAdapter.toJson(writer, value_.imageUrl)
    writer.name("redirectLink")
    nullableStringAdapter.toJson(writer, value_.redirectLink)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("imageFormat")
    nullableStringAdapter.toJson(writer, value_.imageFormat)
    writer.name("labelPosition")
    nullableStringAdapter.toJson(writer, value_.labelPosition)
    writer.name("isTrackingEnable")
    nullableBooleanAdapter.toJson(writer, value_.isTrackingEnable)
    writer.name("isOpenningTab")
    nullableBooleanAdapter.toJson(writer, value_.isOpenningTab)
    writer.name("article")
    nullableCmsArticleAdapter.toJson(writer, value_.article)
    writer.name("search")
    nullableCmsSearchAdapter.toJson(writer, value_.search)
    writer.name("analytics")
    nullableHomeTrackingAdapter.toJson(writer, value_.analytics)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(CmsItem)"
}
