/*
 * Converts PaymentParameters to and from a JSON object holding gateway and gatewayMerchantId
 * strings, both optional. One nullable String adapter serves both fields. fromJson takes keys in
 * any order, skips unknown ones, and keeps the last value of a repeated key.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentParametersJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PaymentParameters>() {
    /**
     * selectName returns these positions, 0 for gateway and 1 for gatewayMerchantId, and the when
     * in fromJson matches on them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("gateway", "gatewayMerchantId")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.javaObjectType, emptySet(), "gateway")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentParameters)"

    override fun fromJson(reader: JsonReader): PaymentParameters {
        var gateway: String? = null
        var gatewayMerchantId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> gateway = nullableStringAdapter.fromJson(reader)
                1 -> gatewayMerchantId = nullableStringAdapter.fromJson(reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()
        return PaymentParameters(
                gateway = gateway,
                gatewayMerchantId = gatewayMerchantId
        )
    }

    /**
     * A null PaymentParameters throws instead of writing JSON null, while fields that are null are
     * still passed to the adapter.
     */
    override fun toJson(writer: JsonWriter, paymentParameters: PaymentParameters?) {
        if (paymentParameters == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("gateway")
        nullableStringAdapter.toJson(writer, paymentParameters.gateway)
        writer.name("gatewayMerchantId")
        nullableStringAdapter.toJson(writer, paymentParameters.gatewayMerchantId)
        writer.endObject()
    }
}
