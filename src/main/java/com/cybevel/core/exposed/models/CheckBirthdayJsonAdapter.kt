/*
 * Converts CheckBirthday to and from a JSON object with the keys isvalid and message. fromJson
 * reads the keys in any order into locals and builds the result after the object ends; toJson
 * writes both keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckBirthdayJsonAdapter(moshi: Moshi) : JsonAdapter<CheckBirthday>() {
    /**
     * Index 0 is isvalid and index 1 is message, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("isvalid", "message")

    /**
     * The boxed Boolean type is used so that isvalid may be JSON null as well as absent.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isValid")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = "GeneratedJsonAdapter(CheckBirthday)"

    override fun fromJson(reader: JsonReader): CheckBirthday {
        var isValid: Boolean? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key outside the two options returns -1 and is skipped along with its value, so
            // extra fields do not break parsing.
            when (reader.selectName(options)) {
                0 -> isValid = nullableBooleanAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // skip names not in options
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CheckBirthday(
            isValid = isValid,
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: CheckBirthday?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("isvalid")
        nullableBooleanAdapter.toJson(writer, value_.isValid)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
