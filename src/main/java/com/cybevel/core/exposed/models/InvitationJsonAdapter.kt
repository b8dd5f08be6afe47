/*
 * Converts Invitation to and from a JSON object with "invitation" and "status" keys, using String
 * and Status adapters resolved once from Moshi. Parsing gathers values in locals and builds the
 * Invitation after endObject. Writing emits both keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InvitationJsonAdapter(moshi: Moshi) : JsonAdapter<Invitation>() {
    private val options: JsonReader.Options = JsonReader.Options.of("invitation", "status")
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "invitation")
    private val nullableStatusAdapter: JsonAdapter<Status> = moshi.adapter(Status::class.java,
        emptySet(), "status")

    override fun fromJson(reader: JsonReader): Invitation {
        reader.beginObject()
        var invitation: String? = null
        var status: Status? = null
        while (reader.hasNext()) {
            // An absent key leaves its value null, and a repeated key keeps its last value. An
            // unknown key is skipped along with its value.
            when (reader.selectName(this.options)) {
                0 -> invitation = this.nullableStringAdapter.fromJson(reader)
                1 -> status = this.nullableStatusAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Invitation(
            invitation,
            status
        )
    }

    override fun toJson(writer: JsonWriter, value_: Invitation?) {
        // A null Invitation throws, so wrap this adapter with nullSafe() to allow null output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("invitation")
        // Both keys are written even when the value is null, and what appears then is left to the
        // delegate adapter.
        this.nullableStringAdapter.toJson(writer, value_.invitation)
        writer.name("status")
        this.nullableStatusAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Invitation)"
    }
}
