/*
 * Reads and writes SaleNotifications as a JSON object with a single "notificationlist" key,
 * handing the list itself to a Moshi adapter for List<NotificationsSale>. fromJson keeps the last
 * value seen for that key and skips every other key, so a missing or null list yields
 * notifications = null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * JsonAdapter for [SaleNotifications].
 */
class SaleNotificationsJsonAdapter(moshi: Moshi) : JsonAdapter<SaleNotifications>() {
  private val options: JsonReader.Options = JsonReader.Options.of("notificationlist")

  private val nullableListOfNotificationsSaleAdapter: JsonAdapter<List<NotificationsSale>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, NotificationsSale::class.java),
      emptySet(), "notifications")

  override fun fromJson(reader: JsonReader): SaleNotifications {
    reader.beginObject()
    var notifications: List<NotificationsSale>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> notifications = nullableListOfNotificationsSaleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps the reader aligned on the next key, even
          // when the unknown value is a nested object.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SaleNotifications(
        notifications = notifications
    )
  }

  override fun toJson(writer: JsonWriter, value_: SaleNotifications?) {
    // Only a null wrapper object is rejected here; a null list inside it is passed on to the list
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("notificationlist")
    nullableListOfNotificationsSaleAdapter.toJson(writer, value_.notifications)
    writer.endObject()
  }

  override fun toString(): String {
    return "GeneratedJsonAdapter(SaleNotifications)"
  }
}
