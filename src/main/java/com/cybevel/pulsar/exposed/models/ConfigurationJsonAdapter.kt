/*
 * Reads and writes a Configuration as a JSON object with the keys "tablet" and "phone". Each value
 * is handed to one Device adapter taken from the Moshi instance. Reading accepts missing and extra
 * keys. Writing requires a non-null value.
 */
package com.cybevel.pulsar.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
class ConfigurationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Configuration>() {
    /**
     * selectName returns the position of the matching name in this list, so 0 means tablet and 1
     * means phone.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tablet",
            "phone")

    /**
     * One nullable adapter serves both fields because both have the type Device?.
     */
    private val nullableDeviceAdapter: JsonAdapter<Device?> =
            moshi.adapter(Device::class.java, emptySet(), "tablet")

    override fun toString(): String = "GeneratedJsonAdapter(Configuration)"

    override fun fromJson(reader: JsonReader): Configuration {
        var tablet: Device? = null
        var phone: Device? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tablet = nullableDeviceAdapter.fromJson(reader)
                1 -> phone = nullableDeviceAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and the value must both be skipped so the reader lands on the next
                    // key. An unknown key such as "extra" is dropped.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the JSON leaves its field null, so {} yields Configuration(null,
        // null).
        return Configuration(
            tablet = tablet,
            phone = phone
        )
    }

    override fun toJson(writer: JsonWriter, value_: Configuration?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tablet")
        nullableDeviceAdapter.toJson(writer, value_.tablet)
        writer.name("phone")
        nullableDeviceAdapter.toJson(writer, value_.phone)
        writer.endObject()
    }
}
