/*
 * Converts between JSON objects and WapsMedia using the same thirteen key names as the Json
 * annotations on WapsMedia. fromJson accepts keys in any order, routes each one through its
 * options index into a local variable, and builds the object after the closing brace. toJson emits
 * the names in a fixed order. Four base adapters cover the fields, and one string adapter is
 * shared by the nine string fields.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class WapsMediaJsonAdapter(moshi: Moshi) : JsonAdapter<WapsMedia>() {

  /**
   * Each name's position is its branch number in fromJson: blank is 0, slotNumber is 6 and
   * pictoColor is 12. Inserting or reordering a name here without renumbering the branches sends
   * values into the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "blank",
    "clickRef",
    "link",
    "mediaId",
    "TexteAff",
    "slotId",
    "slotNumber",
    "template",
    "url",
    "campaignName",
    "condition",
    "bgColor",
    "pictoColor")

  /**
   * Boxed Java types are requested so these adapters accept JSON null and return null, instead of
   * failing as primitive adapters would.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isBlank")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "clickReference")

  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "id")

  /**
   * slotNumber is read as Int, so a number outside the Int range or with a fractional part makes
   * the reader throw, while slotId and mediaId accept Long values.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "slotNumber")

  override fun toString(): String = "GeneratedJsonAdapter(WapsMedia)"

  override fun fromJson(reader: JsonReader): WapsMedia {
    var isBlank: Boolean? = null
    var clickReference: String? = null
    var link: String? = null
    var id: Long? = null
    var label: String? = null
    var slotId: Long? = null
    var slotNumber: Int? = null
    var template: String? = null
    var url: String? = null
    var wapsSlot: String? = null
    var condition: String? = null
    var backgroundColor: String? = null
    var pictoColor: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A name not in options returns -1. Both its name and value are skipped so the reader stays
      // aligned on the next key; a nested object under an unknown key is consumed whole.
      when (reader.selectName(options)) {
        0 -> isBlank = nullableBooleanAdapter.fromJson(reader)
        1 -> clickReference = nullableStringAdapter.fromJson(reader)
        2 -> link = nullableStringAdapter.fromJson(reader)
        3 -> id = nullableLongAdapter.fromJson(reader)
        4 -> label = nullableStringAdapter.fromJson(reader)
        5 -> slotId = nullableLongAdapter.fromJson(reader)
        6 -> slotNumber = nullableIntAdapter.fromJson(reader)
        7 -> template = nullableStringAdapter.fromJson(reader)
        8 -> url = nullableStringAdapter.fromJson(reader)
        9 -> wapsSlot = nullableStringAdapter.fromJson(reader)
        10 -> condition = nullableStringAdapter.fromJson(reader)
        11 -> backgroundColor = nullableStringAdapter.fromJson(reader)
        12 -> pictoColor = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared leaves its field null, so an object holding only url yields a
    // WapsMedia with url set and the other twelve fields null.
    return WapsMedia(
      isBlank = isBlank,
      clickReference = clickReference,
      link = link,
      id = id,
      label = label,
      slotId = slotId,
      slotNumber = slotNumber,
      template = template,
      url = url,
      wapsSlot = wapsSlot,
      condition = condition,
      backgroundColor = backgroundColor,
      pictoColor = pictoColor
    )
  }

  override fun toJson(writer: JsonWriter, value_: WapsMedia?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // A null field value is still passed to its adapter, so whether its key appears in the output
    // depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("blank")
    nullableBooleanAdapter.toJson(writer, value_.isBlank)
    writer.name("clickRef")
    nullableStringAdapter.toJson(writer, value_.clickReference)
    writer.name("link")
    nullableStringAdapter.toJson(writer, value_.link)
    writer.name("mediaId")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("TexteAff")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("slotId")
    nullableLongAdapter.toJson(writer, value_.slotId)
    writer.name("slotNumber")
    nullableIntAdapter.toJson(writer, value_.slotNumber)
    writer.name("template")
    nullableStringAdapter.toJson(writer, value_.template)
    writer.name("url")
    nullableStringAdapter.toJson(writer, value_.url)
    writer.name("campaignName")
    nullableStringAdapter.toJson(writer, value_.wapsSlot)
    writer.name("condition")
    nullableStringAdapter.toJson(writer, value_.condition)
    writer.name("bgColor")
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("pictoColor")
    nullableStringAdapter.toJson(writer, value_.pictoColor)
    writer.endObject()
  }
}
