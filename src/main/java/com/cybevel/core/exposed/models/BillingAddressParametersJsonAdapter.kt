/*
 * Reads and writes BillingAddressParameters as a JSON object with the keys format and
 * phoneNumberRequired, letting the class's own defaults fill in any key the JSON omits. fromJson
 * records which keys it has seen in a bit mask. When both are present it calls the two-argument
 * constructor; otherwise it calls the Kotlin defaults constructor, which is looked up by
 * reflection and cached in constructorRef.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BillingAddressParametersJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingAddressParameters>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("format", "phoneNumberRequired")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "format")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "phoneNumberRequired")

    @Volatile
    private var constructorRef: Constructor<BillingAddressParameters>? = null

    override fun toString(): String = "GeneratedJsonAdapter(BillingAddressParameters)"

    override fun fromJson(reader: JsonReader): BillingAddressParameters {
        var format: String? = null
        // False rather than null because the defaults constructor takes a primitive boolean; if
        // the key is absent, the mask makes the class default win over this value.
        var phoneNumberRequired: Boolean? = false
        // All bits are set: a set bit means that parameter takes its default. Bit 0 is format and
        // bit 1 is phoneNumberRequired.
        var mask = 0xffffffff.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    format = stringAdapter.fromJson(reader)
                    if (format == null) {
                        // An explicit JSON null is rejected, not defaulted; only an absent key
                        // falls back to "MIN".
                        throw Util.unexpectedNull(
                            "format",
                            "format",
                            reader
                        )
                    }

                    mask = mask and (0xfffffffe).toInt()
                }

                1 -> {
                    phoneNumberRequired = booleanAdapter.fromJson(reader)
                    if (phoneNumberRequired == null) {
                        throw Util.unexpectedNull(
                            "phoneNumberRequired",
                            "phoneNumberRequired",
                            reader
                        )
                    }

                    mask = mask and (0xfffffffd).toInt()
                }
            }
        }
        reader.endObject()

        // 0xfffffffc means both bits were cleared. For example, {"format":"FULL"} clears only bit
        // 0, leaving 0xfffffffe, so the else branch runs and phoneNumberRequired defaults to
        // false.
        if (mask == (0xfffffffc).toInt()) {
            return BillingAddressParameters(format as String, phoneNumberRequired!!)
        } else {
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<BillingAddressParameters> =
                this.constructorRef ?:
                BillingAddressParameters::class.java.getDeclaredConstructor(
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { this.constructorRef = it }
            return localConstructor.newInstance(
                format,
                phoneNumberRequired,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: BillingAddressParameters?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("format")
        stringAdapter.toJson(writer, value_.format)
        writer.name("phoneNumberRequired")
        booleanAdapter.toJson(writer, value_.phoneNumberRequired)
        writer.endObject()
    }
}
