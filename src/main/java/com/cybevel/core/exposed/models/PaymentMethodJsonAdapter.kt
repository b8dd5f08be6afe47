/*
 * Converts PaymentMethod to and from a JSON object with the keys type, parameters and
 * tokenizationSpecification, passing each value to a nested adapter taken once from Moshi.
 * fromJson accepts keys in any order, skips unknown ones, and records in a bitmask whether
 * tokenizationSpecification was read. That mask chooses between the plain constructor and a
 * reflectively found defaults constructor, which is cached in a volatile field. toJson writes the
 * three keys in fixed order.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import java.lang.reflect.Constructor

class PaymentMethodJsonAdapter(moshi: Moshi) : com.squareup.moshi.JsonAdapter<PaymentMethod>() {

    /**
     * selectName returns a key's position in this list (0, 1 or 2), and the when branches in
     * fromJson depend on that order.
     */
    private val options = com.squareup.moshi.JsonReader.Options.of(
            "type",
            "parameters",
            "tokenizationSpecification"
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "type")

    private val nullableCardParametersAdapter: JsonAdapter<CardParameters?> =
            moshi.adapter(CardParameters::class.java, emptySet(), "parameters")

    private val nullablePaymentMethodTokenizationSpecificationAdapter: JsonAdapter<PaymentMethodTokenizationSpecification?> =
            moshi.adapter(PaymentMethodTokenizationSpecification::class.java, emptySet(), "tokenizationSpecification")

    override fun toString(): String = "GeneratedJsonAdapter(PaymentMethod)"

    override fun fromJson(reader: com.squareup.moshi.JsonReader): PaymentMethod? {
        var type: String? = null
        var parameters: CardParameters? = null
        var tokenizationSpecification: PaymentMethodTokenizationSpecification? = null
        // Bit 2 (value 4) stands for tokenizationSpecification, and a set bit means the key was
        // not read; starting at -1 leaves every bit set.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> type = nullableStringAdapter.fromJson(reader)
                1 -> parameters = nullableCardParametersAdapter.fromJson(reader)
                2 -> {
                    tokenizationSpecification = nullablePaymentMethodTokenizationSpecificationAdapter.fromJson(reader)
                    // Clearing bit 2 turns -1 into -5 (-1 and 4.inv()), the value tested after the
                    // loop. An explicit JSON null still clears the bit, and a repeated key
                    // overwrites the earlier value.
                    mask = mask and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The plain constructor runs only when the key was present. Otherwise the mask goes to the
        // Kotlin defaults constructor, where a set bit asks for that parameter's declared default.
        return if (mask == -5) {
            PaymentMethod(
                    type = type,
                    parameters = parameters,
                    tokenizationSpecification = tokenizationSpecification
            )
        } else {
            // Defaults-aware synthetic constructor, cached after the first lookup
            (this.constructor ?: PaymentMethod::class.java.getDeclaredConstructor(String::class.java,
                    CardParameters::class.java,
                    PaymentMethodTokenizationSpecification::class.java,
                    Int::class.javaPrimitiveType,
                    com.squareup.moshi.internal.Util.DEFAULT_CONSTRUCTOR_MARKER
            ).apply {
                this@PaymentMethodJsonAdapter.constructor = this
            }).newInstance(
                    type,
                    parameters,
                    tokenizationSpecification,
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: PaymentMethod?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("parameters")
        nullableCardParametersAdapter.toJson(writer, value_.parameters)
        writer.name("tokenizationSpecification")
        nullablePaymentMethodTokenizationSpecificationAdapter.toJson(
                writer,
                value_.tokenizationSpecification
        )
        writer.endObject()
    }

    @Volatile
    private var constructor: Constructor<PaymentMethod>? = null
}
