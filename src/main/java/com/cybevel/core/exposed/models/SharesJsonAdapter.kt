/*
 * Reads and writes the Shares wrapper object, passing its single shares array to a List<Share>
 * adapter built from the same Moshi instance. Keys other than shares are skipped, and a missing
 * shares key yields null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.ParameterizedAdapterFactory

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN")
public class SharesJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<Shares>() {
  private val options: JsonReader.Options = JsonReader.Options.of("shares")

  private val nullableListOfShareAdapter: JsonAdapter<List<Share>?> =
      ParameterizedAdapterFactory.createParameterizedAdapter(moshi, Types.newParameterizedType(List::class.java,
      Share::class.java), "shares", "moshi.adapter(Types.newP\u2026ptySet(),\n      \"shares\")")


  override fun fromJson(reader: JsonReader): Shares {
    var shares: List<Share>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shares = nullableListOfShareAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed: skipName consumes the unknown key and skipValue consumes its
          // whole value, including nested objects or arrays, so the loop resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Shares(
        shares = shares
    )
  }

  /**
   * Writes exactly one name, shares, even when the list is null; the null itself is handed to the
   * list adapter.
   */
  override fun toJson(writer: JsonWriter, value_: Shares?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shares")
    nullableListOfShareAdapter.toJson(writer, value_.shares)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(Shares)"
}
