/*
 * Converts PersonalInformations to and from a JSON object. Keys are read in any order and written
 * in a fixed order. Both strings go through one shared nullable String adapter, and member goes
 * through a Member adapter, all taken from the Moshi instance at construction.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PersonalInformationsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PersonalInformations>() {
    /**
     * selectName returns a position in this list, so its order must match the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("ibanurl", "rgpd_url", "member")

    /**
     * One adapter serves both string fields; the last argument only labels the lookup in Moshi's
     * error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "iban")

    private val nullableMemberAdapter: JsonAdapter<Member?> = moshi.adapter(Member::class.java,
      emptySet(), "member")

    /**
     * A missing key leaves its field null, a repeated key keeps its last value, and a JSON null
     * gives null.
     */
    override fun fromJson(reader: JsonReader): PersonalInformations {
        var iban: String? = null
        var rgpdUrl: String? = null
        var member: Member? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> iban = nullableStringAdapter.fromJson(reader)
                1 -> rgpdUrl = nullableStringAdapter.fromJson(reader)
                2 -> member = nullableMemberAdapter.fromJson(reader)
                -1 -> {
                    // Both the name and its value must be consumed so the reader stays positioned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PersonalInformations(
            iban = iban,
            rgpdUrl = rgpdUrl,
            member = member
        )
    }

    override fun toJson(writer: JsonWriter, value_: PersonalInformations?) {
        // Writes all three keys every time; null fields become JSON null unless the writer drops
        // nulls.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ibanurl")
        nullableStringAdapter.toJson(writer, value_.iban)
        writer.name("rgpd_url")
        nullableStringAdapter.toJson(writer, value_.rgpdUrl)
        writer.name("member")
        nullableMemberAdapter.toJson(writer, value_.member)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("PersonalInformations")
        append(')')
    }
}
