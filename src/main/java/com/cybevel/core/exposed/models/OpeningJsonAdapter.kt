/*
 * Converts JSON objects to Opening values and back through Moshi's streaming API, using a single
 * string adapter for both properties. fromJson maps each name through the option table to a local
 * variable and builds the Opening once the object closes. toJson writes day first, then schedule.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import unnamed.MoshiAdapterUtils

/**
 * This class has been generated automatically
 * */
class OpeningJsonAdapter(moshi: Moshi) : JsonAdapter<Opening>() {
    /**
     * The position in this list is the index that selectName returns: day is 0 and schedule is 1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("day", "schedule")
    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter<String?>(
        moshi, String::class.java,
        "day", "moshi.adapter(String::cl\u2026\n      emptySet(), \"day\")"
    )

    override fun fromJson(reader: JsonReader): Opening {
        reader.beginObject()
        var day: String? = null
        var schedule: String? = null
        while (reader.hasNext()) {
            // For example, a "notes" key returns -1 and is skipped. If schedule is missing, it
            // stays null.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> day = nullableStringAdapter.fromJson(reader)
                1 -> schedule = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return Opening(
            day = day,
            schedule = schedule
        )
    }

    override fun toJson(writer: JsonWriter, value_: Opening?) {
        // A null value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("day")
        nullableStringAdapter.toJson(writer, value_.day)
        writer.name("schedule")
        nullableStringAdapter.toJson(writer, value_.schedule)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Opening)"
    }
}
