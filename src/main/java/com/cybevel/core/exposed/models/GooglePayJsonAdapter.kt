/*
 * Converts a GooglePay object to and from JSON with three nested values: a list of PaymentMethod,
 * shipping address parameters and a tokenization specification. Each value is handed to its own
 * adapter built from the given Moshi, so the nested structure is parsed and written by those
 * adapters, not here. fromJson collects the three values into locals and builds GooglePay once the
 * object closes, and toJson writes the three keys in a fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

public class GooglePayJsonAdapter(moshi: Moshi) : JsonAdapter<GooglePay>() {
    /**
     * Branch numbers in fromJson are these indexes: 0 allowedPaymentMethods, 1
     * shippingAddressParameters, 2 tokenizationSpecification.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allowedPaymentMethods",
            "shippingAddressParameters", "tokenizationSpecification")

    /**
     * Built for the runtime type List<PaymentMethod> via Types.newParameterizedType, since
     * List::class.java alone would lose the element type.
     */
    private val nullableListOfPaymentMethodAdapter: JsonAdapter<List<PaymentMethod>?> =
            ParameterizedAdapterFactory.createAdapter(moshi, Types.newParameterizedType(List::class.java,
                    PaymentMethod::class.java), "allowedPaymentMethods",
                    "moshi.adapter(Types.newP\u2026 \"allowedPaymentMethods\")")

    private val nullableShippingAddressParametersAdapter: JsonAdapter<ShippingAddressParameters?> =
            MoshiAdapterUtils.createAdapter(moshi, ShippingAddressParameters::class.java,
            "shippingAddressParameters", "moshi.adapter(ShippingAd\u2026ippingAddressParameters\")")

    private val nullablePaymentMethodTokenizationSpecificationAdapter:
            JsonAdapter<PaymentMethodTokenizationSpecification?> =
            MoshiAdapterUtils.createAdapter(moshi, PaymentMethodTokenizationSpecification::class.java,
            "tokenizationSpecification", "moshi.adapter(PaymentMet\u2026kenizationSpecification\")")

    public override fun fromJson(reader: JsonReader): GooglePay? {
        var allowedPaymentMethods: List<PaymentMethod>? = null
        var shippingAddressParameters: ShippingAddressParameters? = null
        var tokenizationSpecification: PaymentMethodTokenizationSpecification? = null
        reader.beginObject()
        // Missing keys leave their value null; repeated keys keep the last one read.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    allowedPaymentMethods = this.nullableListOfPaymentMethodAdapter.fromJson(reader)
                }
                1 -> {
                    shippingAddressParameters =
                            this.nullableShippingAddressParametersAdapter.fromJson(reader)
                }
                2 -> {
                    tokenizationSpecification =
                            this.nullablePaymentMethodTokenizationSpecificationAdapter.fromJson(reader)
                }
                -1 -> {
                    // Skips both the unmatched name and its whole value, including any nested
                    // object or array, so parsing resumes at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GooglePay(allowedPaymentMethods, shippingAddressParameters, tokenizationSpecification)
    }

    public override fun toJson(writer: JsonWriter, value_: GooglePay?) {
        // Throws on null instead of writing JSON null; wrap with nullSafe() for nullable use.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allowedPaymentMethods")
        this.nullableListOfPaymentMethodAdapter.toJson(writer, value_.allowedPaymentMethods)
        writer.name("shippingAddressParameters")
        this.nullableShippingAddressParametersAdapter.toJson(writer, value_.shippingAddressParameters)
        writer.name("tokenizationSpecification")
        this.nullablePaymentMethodTokenizationSpecificationAdapter.toJson(writer,
                value_.tokenizationSpecification)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(GooglePay)"
}
