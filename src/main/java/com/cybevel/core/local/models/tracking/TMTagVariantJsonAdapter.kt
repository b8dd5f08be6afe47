/*
 * Converts TMTagVariant objects to and from JSON objects whose keys name, tracker, args and type
 * are all optional. Reading matches keys against a prebuilt option table and fills local
 * variables, then builds the object once the JSON object ends. Writing emits all four keys in a
 * fixed order, using the same string adapter for three of them and the map adapter for args.
 */
package com.cybevel.core.local.models.tracking

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

internal class TMTagVariantJsonAdapter(moshi: Moshi) : JsonAdapter<TMTagVariant>() {
  /**
   * The key order here fixes the indices 0 to 3 that selectName returns in fromJson, so any
   * reordering must be mirrored in the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "tracker", "args", "type")

  private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(moshi, String::class.java, "name", "moshi.adapter(String::cl\u2026      emptySet(), \"name\")")

  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> = ParameterizedAdapterFactory.createAdapter(moshi, Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), "args", "moshi.adapter(Types.newP\u2026ava), emptySet(), \"args\")")

  override fun toString(): String = "GeneratedJsonAdapter(TMTagVariant)"

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): TMTagVariant {
    var name: String? = null
    var tracker: String? = null
    var args: Map<String, String>? = null
    var type: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and a key absent from the input leaves its
      // field null in the built object.
      when (reader.selectName(options)) {
        0 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          tracker = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          args = nullableMapOfStringStringAdapter.fromJson(reader)
        }
        3 -> {
          type = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown keys come back as -1, and both the name and the value are skipped so the
          // reader stays aligned on the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TMTagVariant(
        name,
        tracker,
        args,
        type
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: TMTagVariant?) {
    // A null value is rejected instead of being written, so callers that need JSON null must use
    // the nullSafe wrapper.
    requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("tracker")
    nullableStringAdapter.toJson(writer, value_.tracker)
    writer.name("args")
    nullableMapOfStringStringAdapter.toJson(writer, value_.args)
    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)
    writer.endObject()
  }
}
