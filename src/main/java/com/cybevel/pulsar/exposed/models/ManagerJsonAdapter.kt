package com.cybevel.pulsar.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ManagerJsonAdapter(moshi: Moshi) : JsonAdapter<Manager>() {
  private val options: JsonReader.Options = JsonReader.Options.of("trackers", "tags")

  private val nullableListOfTrackerAdapter: JsonAdapter<List<Tracker>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Tracker::class.java), emptySet(), "trackers")

  private val nullableListOfTagAdapter: JsonAdapter<List<Tag>?> = moshi.adapter(
      Types.newParameterizedType(List::class.java, Tag::class.java), emptySet(), "tags")

  override fun toString(): String = "GeneratedJsonAdapter(Manager)"

  override fun fromJson(reader: JsonReader): Manager {
    var trackers: List<Tracker>? = null
    var tags: List<Tag>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> trackers = nullableListOfTrackerAdapter.fromJson(reader)
        1 -> tags = nullableListOfTagAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Manager(trackers = trackers, tags = tags)
  }

  override fun toJson(writer: JsonWriter, value_: Manager?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("trackers")
    nullableListOfTrackerAdapter.toJson(writer, value_.trackers)
    writer.name("tags")
    nullableListOfTagAdapter.toJson(writer, value_.tags)
    writer.endObject()
  }
}
