/*
 * Converts Consents to and from a JSON object with the keys action, consentsection and
 * consentBinary. fromJson matches each key against a prebuilt options table and passes the value
 * to a nullable String or List<ConsentSection> adapter. Those adapters are obtained once from the
 * Moshi instance. fromJson builds Consents after the object closes, and toJson writes the three
 * keys back in the same order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

public class ConsentsJsonAdapter(moshi: Moshi) : JsonAdapter<Consents>() {
  /**
   * A key's position in this table is the index that selectName returns, so reordering it means
   * reordering the when branches in fromJson as well.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "consentsection",
      "consentBinary")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "action")

  private val nullableListOfConsentSectionAdapter:
      JsonAdapter<List<ConsentSection>?> = moshi.adapter(Types.newParameterizedType(
      List::class.java, ConsentSection::class.java), emptySet(), "sections")

  public override fun fromJson(reader: JsonReader): Consents {
    reader.beginObject()
    var action: String? = null
    var sections: List<ConsentSection>? = null
    var consentBinary: String? = null
    while (reader.hasNext()) {
      // A key that is absent leaves its field null, and a repeated key overwrites the earlier
      // value; for {"action":"a","x":1} the result has action "a" and null sections and
      // consentBinary.
      when (reader.selectName(options)) {
        0 -> action = nullableStringAdapter.fromJson(reader)
        1 -> sections = nullableListOfConsentSectionAdapter.fromJson(reader)
        2 -> consentBinary = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Consents(
        action = action,
        sections = sections,
        consentBinary = consentBinary
    )
  }

  public override fun toJson(writer: JsonWriter, value_: Consents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer, value_.action)
    writer.name("consentsection")
    nullableListOfConsentSectionAdapter.toJson(writer, value_.sections)
    writer.name("consentBinary")
    nullableStringAdapter.toJson(writer, value_.consentBinary)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(Consents)"
}
