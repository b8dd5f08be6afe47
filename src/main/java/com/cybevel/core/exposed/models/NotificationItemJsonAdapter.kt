/*
 * Reads and writes NotificationItem as a JSON object with nine keys. Four adapters are fetched
 * from Moshi once in the constructor and then shared: one String adapter serves three text fields,
 * one Boolean adapter serves four flags, and two parameterized adapters handle the sub-item and
 * button lists, whose element adapters come from the same Moshi. fromJson collects values in
 * locals and constructs the item only after endObject, while toJson emits the keys in the same
 * order as the options list.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class NotificationItemJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NotificationItem>() {
  /**
   * Indexes 0 to 8 here match the when branches in fromJson; inserting a name shifts every later
   * index, so both must be edited together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("typeoptin", "label", "desc",
      "optin", "hideswitch", "subsettings", "buttons", "isAPush", "defaultoptin")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.javaObjectType, emptySet(),
      "typeoptin")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "optin")

  /**
   * Types.newParameterizedType builds the List<NotificationSubItem> type at runtime so Moshi can
   * pick a collection adapter that decodes each element.
   */
  private val nullableMutableListOfNotificationSubItemAdapter:
      JsonAdapter<MutableList<NotificationSubItem>?> =
      moshi.adapter(Types.newParameterizedType(MutableList::class.java, NotificationSubItem::class.java),
      emptySet(), "subitems")

  private val nullableListOfButtonAdapter: JsonAdapter<List<Button>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Button::class.java), emptySet(), "buttons")

  override fun fromJson(reader: JsonReader): NotificationItem {
    var typeoptin: String? = null
    var label: String? = null
    var desc: String? = null
    var optin: Boolean? = null
    var hideswitch: Boolean? = null
    var subitems: MutableList<NotificationSubItem>? = null
    var buttons: List<Button>? = null
    var isAPush: Boolean? = null
    var defaultOptin: Boolean? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> typeoptin = nullableStringAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> desc = nullableStringAdapter.fromJson(reader)
        3 -> optin = nullableBooleanAdapter.fromJson(reader)
        4 -> hideswitch = nullableBooleanAdapter.fromJson(reader)
        // The JSON key "subsettings" lands in subitems; an explicit JSON null or an absent key
        // leaves it null rather than an empty list.
        5 -> subitems = nullableMutableListOfNotificationSubItemAdapter.fromJson(reader)
        6 -> buttons = nullableListOfButtonAdapter.fromJson(reader)
        7 -> isAPush = nullableBooleanAdapter.fromJson(reader)
        8 -> defaultOptin = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every argument may be null, so an empty JSON object {} still builds an item whose fields are
    // all null.
    return NotificationItem(
        typeoptin = typeoptin,
        label = label,
        desc = desc,
        optin = optin,
        hideswitch = hideswitch,
        subitems = subitems,
        buttons = buttons,
        isAPush = isAPush,
        defaultOptin = defaultOptin
    )
  }

  override fun toJson(writer: JsonWriter, value_: NotificationItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("typeoptin")
    nullableStringAdapter.toJson(writer, value_.typeoptin)

    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)

    writer.name("desc")
    nullableStringAdapter.toJson(writer, value_.desc)

    writer.name("optin")
    nullableBooleanAdapter.toJson(writer, value_.optin)

    writer.name("hideswitch")
    nullableBooleanAdapter.toJson(writer, value_.hideswitch)

    // Written as "subsettings" to mirror fromJson, so a round trip keeps the list under the same
    // key.
    writer.name("subsettings")
    nullableMutableListOfNotificationSubItemAdapter.toJson(writer, value_.subitems)

    writer.name("buttons")
    nullableListOfButtonAdapter.toJson(writer, value_.buttons)

    writer.name("isAPush")
    nullableBooleanAdapter.toJson(writer, value_.isAPush)

    writer.name("defaultoptin")
    nullableBooleanAdapter.toJson(writer, value_.defaultOptin)

    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(NotificationItem)"
}
