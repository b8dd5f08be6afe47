/*
 * Converts Tracker objects to and from JSON with Moshi. fromJson walks the object's keys and
 * matches each one against options by position to choose the field and its sub-adapter. It keeps
 * the values in nullable locals and then builds the Tracker, throwing when a required key is
 * absent or set to JSON null. toJson writes all six keys in a fixed order through the same
 * sub-adapters. The Moshi passed in must be able to supply an adapter for Configuration, or
 * construction fails.
 */
package com.cybevel.pulsar.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TrackerJsonAdapter(moshi: Moshi) : JsonAdapter<Tracker>() {

  /**
   * The position of each key in this list is the value selectName returns, so this order must
   * match the 0–5 branches in fromJson; keys that are not listed give -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "name",
    "type",
    "gdpr_start_before_consent",
    "gdpr_track_before_consent",
    "gdpr_fwd_consent",
    "conf"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java, emptySet(), "name")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "type")

  /**
   * One Boolean adapter, obtained for the primitive type, serves all three consent flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
      Boolean::class.javaPrimitiveType!!, emptySet(), "GDPRStartBeforeConsent")

  private val nullableMapOfStringConfigurationAdapter:
      JsonAdapter<Map<String, Configuration>?> = moshi.adapter(Types.newParameterizedType(Map::class.java,
      String::class.java, Configuration::class.java), emptySet(), "configurations")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("Tracker").append(')') }

  /**
   * Each local stays null until its key is read, so a null after the loop means the key never
   * appeared; a key seen twice keeps its last value. For example,
   * {"name":"a","gdpr_start_before_consent":true} reaches the constructor with
   * GDPRTrackBeforeConsent still null and fails with missingProperty.
   */
  override fun fromJson(reader: JsonReader): Tracker {
    var name: String? = null
    var type: String? = null
    var GDPRStartBeforeConsent: Boolean? = null
    var GDPRTrackBeforeConsent: Boolean? = null
    var GDPRForwardConsent: Boolean? = null
    var configurations: Map<String, Configuration>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required key fails here with unexpectedNull, which differs
        // from the missingProperty error raised for an absent key.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

        // type and conf treat JSON null and absence alike; both leave the field null.
        1 -> type = nullableStringAdapter.fromJson(reader)

        2 -> GDPRStartBeforeConsent = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("GDPRStartBeforeConsent", "gdpr_start_before_consent", reader)

        3 -> GDPRTrackBeforeConsent = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("GDPRTrackBeforeConsent", "gdpr_track_before_consent", reader)

        4 -> GDPRForwardConsent = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("GDPRForwardConsent", "gdpr_fwd_consent", reader)

        5 -> configurations = nullableMapOfStringConfigurationAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Tracker(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        type = type,
        GDPRStartBeforeConsent = GDPRStartBeforeConsent ?: throw
            Util.missingProperty("GDPRStartBeforeConsent", "gdpr_start_before_consent", reader),
        GDPRTrackBeforeConsent = GDPRTrackBeforeConsent ?: throw
            Util.missingProperty("GDPRTrackBeforeConsent", "gdpr_track_before_consent", reader),
        GDPRForwardConsent = GDPRForwardConsent ?: throw
            Util.missingProperty("GDPRForwardConsent", "gdpr_fwd_consent", reader),
        configurations = configurations
    )
  }

  override fun toJson(writer: JsonWriter, value_: Tracker?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Keys are written in the same order as options; whether a null type or conf appears in the
    // output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("type")
    nullableStringAdapter.toJson(writer, value_.type)

    writer.name("gdpr_start_before_consent")
    booleanAdapter.toJson(writer, value_.GDPRStartBeforeConsent)

    writer.name("gdpr_track_before_consent")
    booleanAdapter.toJson(writer, value_.GDPRTrackBeforeConsent)

    writer.name("gdpr_fwd_consent")
    booleanAdapter.toJson(writer, value_.GDPRForwardConsent)

    writer.name("conf")
    nullableMapOfStringConfigurationAdapter.toJson(writer, value_.configurations)
    writer.endObject()
  }
}
