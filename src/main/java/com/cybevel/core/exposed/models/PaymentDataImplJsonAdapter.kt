/*
 * Reads and writes PaymentDataImpl as a JSON object, handing each field to an adapter obtained
 * from the Moshi instance at construction. fromJson collects fields into nullable locals in
 * whatever key order they arrive. It checks the three required ones (apiVersion, apiVersionMinor
 * and paymentMethodData) only after the closing brace. email and shippingAddress may be absent or
 * null. toJson names all five keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentDataImplJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaymentDataImpl>() {
    /**
     * Position in this list is the index that selectName returns below; for example, "email" gives
     * 3, so keep both in step when adding or reordering keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apiVersion", "apiVersionMinor", "paymentMethodData", "email", "shippingAddress")

    /**
     * Shared by both version fields; a non-integer value such as 2.5 makes the read fail rather
     * than being rounded.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(
            Int::class.java,
            emptySet(),
            "apiVersion",
        )

    private val paymentMethodDataAdapter: JsonAdapter<PaymentMethodData> =
        moshi.adapter<PaymentMethodData>(
            PaymentMethodData::class.java,
            emptySet(),
            "paymentMethodData",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "email",
        )

    private val nullableGooglePayAddressAdapter: JsonAdapter<GooglePayAddress?> =
        moshi.adapter<GooglePayAddress?>(
            GooglePayAddress::class.java,
            emptySet(),
            "shippingAddress",
        )

    override fun toString(): String = "GeneratedJsonAdapter(PaymentDataImpl)"

    override fun fromJson(reader: JsonReader): PaymentDataImpl {
        var apiVersion: Int? = null
        var apiVersionMinor: Int? = null
        var paymentMethodData: PaymentMethodData? = null
        var email: String? = null
        var shippingAddress: GooglePayAddress? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unrecognised keys are skipped with their whole value, nested objects
                    // included, so extra fields do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null, such as "apiVersion":null, fails here at once with
                // unexpectedNull, whereas an absent key is only reported later as missing.
                0 ->
                    apiVersion =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "apiVersion",
                            "apiVersion",
                            reader,
                        )
                1 ->
                    apiVersionMinor =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "apiVersionMinor",
                            "apiVersionMinor",
                            reader,
                        )
                2 ->
                    paymentMethodData =
                        paymentMethodDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "paymentMethodData",
                            "paymentMethodData",
                            reader,
                        )
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> shippingAddress = nullableGooglePayAddressAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        // Required fields that are still null here were never seen. For example,
        // {"apiVersion":2,"apiVersionMinor":0} fails with missingProperty for paymentMethodData,
        // while an absent email or shippingAddress simply stays null.
        return PaymentDataImpl(
            apiVersion =
                apiVersion ?: throw Util.missingProperty(
                    "apiVersion",
                    "apiVersion",
                    reader,
                ),
            apiVersionMinor =
                apiVersionMinor ?: throw Util.missingProperty(
                    "apiVersionMinor",
                    "apiVersionMinor",
                    reader,
                ),
            paymentMethodData =
                paymentMethodData ?: throw Util.missingProperty(
                    "paymentMethodData",
                    "paymentMethodData",
                    reader,
                ),
            email = email,
            shippingAddress = shippingAddress,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaymentDataImpl?) {
        if (value_ == null) {
            // A null root value is refused, so callers with a nullable value must wrap the adapter
            // with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apiVersion")
        intAdapter.toJson(writer, value_.apiVersion)
        writer.name("apiVersionMinor")
        intAdapter.toJson(writer, value_.apiVersionMinor)
        writer.name("paymentMethodData")
        paymentMethodDataAdapter.toJson(writer, value_.paymentMethodData)
        writer.name("email")
        // A null email or shippingAddress goes through the nullable adapters; when the writer's
        // serializeNulls setting is off, the key is dropped rather than written as null.
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("shippingAddress")
        nullableGooglePayAddressAdapter.toJson(writer, value_.shippingAddress)
        writer.endObject()
    }
}
