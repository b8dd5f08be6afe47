/*
 * Reads and writes PaymentMethodTokenizationData as a JSON object with a required type string and
 * an optional token. fromJson collects both keys in any order, ignoring unknown ones, and builds
 * the object only after the closing brace. toJson always writes type and then token.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentMethodTokenizationDataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PaymentMethodTokenizationData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type", "token")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.javaObjectType, emptySet(), "type")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.javaObjectType, emptySet(), "token")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodTokenizationData)"

    override fun fromJson(reader: JsonReader): PaymentMethodTokenizationData {
        var type: String? = null
        var token: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result fails here with unexpectedNull. This is a separate error from the
                // missingProperty raised after the loop when type never appears.
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> token = nullableStringAdapter.fromJson(reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        return PaymentMethodTokenizationData(
                type = type ?: throw Util.missingProperty("type", "type", reader),
                token = token
        )
    }

    /**
     * A null value is rejected rather than written; callers who need JSON null must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, paymentMethodTokenizationData: PaymentMethodTokenizationData?) {
        if (paymentMethodTokenizationData == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, paymentMethodTokenizationData.type)
        writer.name("token")
        nullableStringAdapter.toJson(writer, paymentMethodTokenizationData.token)
        writer.endObject()
    }
}
