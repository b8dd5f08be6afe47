/*
 * Maps PaymentMethodTokenizationSpecification to and from a JSON object with the keys type and
 * parameters. The nested parameters object goes to the adapter Moshi supplies for
 * PaymentParameters. Both fields are nullable, so fromJson treats missing keys and JSON nulls
 * alike and builds the object once the closing brace is consumed.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class PaymentMethodTokenizationSpecificationJsonAdapter(
        moshi: Moshi
) : com.squareup.moshi.JsonAdapter<PaymentMethodTokenizationSpecification>() {

    /**
     * selectName returns the position in this list, 0 for type and 1 for parameters, which the
     * when in fromJson matches.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of("type", "parameters")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    private val nullablePaymentParametersAdapter: JsonAdapter<PaymentParameters?> =
            moshi.adapter(PaymentParameters::class.java, emptySet(), "parameters")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethodTokenizationSpecification)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PaymentMethodTokenizationSpecification {
        var type: String? = null
        var parameters: PaymentParameters? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names yield -1 and are skipped together with their whole value, nested
            // objects included, so extra keys are tolerated.
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> parameters = nullablePaymentParametersAdapter.fromJson(reader)
                -1 -> reader.skipName().also { reader.skipValue() }
            }
        }
        reader.endObject()

        return PaymentMethodTokenizationSpecification(
            type = type,
            parameters = parameters
        )
    }

    /**
     * Both keys are written even when their values are null; whether they then appear in the
     * output is up to the writer's serializeNulls setting.
     */
    override fun toJson(writer: com.squareup.moshi.JsonWriter, paymentMethodTokenizationSpecification: PaymentMethodTokenizationSpecification?) {
        if (paymentMethodTokenizationSpecification == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, paymentMethodTokenizationSpecification.type)
        writer.name("parameters")
        nullablePaymentParametersAdapter.toJson(writer, paymentMethodTokenizationSpecification.parameters)
        writer.endObject()
    }
}
