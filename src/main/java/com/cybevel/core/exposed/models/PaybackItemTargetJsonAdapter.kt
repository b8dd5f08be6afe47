/*
 * Converts PaybackItemTarget to and from a JSON object with the keys amount, date and label. Each
 * value is read and written as a nullable string through one string adapter taken from the Moshi
 * instance passed in. Reading fills local variables key by key and builds the object only after
 * the closing brace, so absent keys stay null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaybackItemTargetJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PaybackItemTarget>() {
    /**
     * Key order here fixes the indices matched in fromJson: 0 is amount, 1 is date and 2 is label,
     * so reordering the keys means changing both places together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "date", "label")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "amount",
        )

    override fun toString(): String = "GeneratedJsonAdapter(PaybackItemTarget)"

    override fun fromJson(reader: JsonReader): PaybackItemTarget {
        var amount: String? = null
        var date: String? = null
        var label: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key such as {"note":"x"} is dropped together with its value, so
                    // extra fields never make the read fail.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> amount = nullableStringAdapter.fromJson(reader)
                1 -> date = nullableStringAdapter.fromJson(reader)
                2 -> label = nullableStringAdapter.fromJson(reader)
                else -> {}
            }
        }
        reader.endObject()
        return PaybackItemTarget(
            amount = amount,
            date = date,
            label = label,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PaybackItemTarget?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableStringAdapter.toJson(writer, value_.amount)
        writer.name("date")
        nullableStringAdapter.toJson(writer, value_.date)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }
}
