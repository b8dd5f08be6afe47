/*
 * Maps UsedAdvantage to and from a JSON object, matching seven keys through an options table and
 * passing each value to a shared Int, String or Double adapter from Moshi. Two keys differ from
 * the property names: commandeid fills orderId and dateused fills dateUsed. Unknown keys are
 * skipped and absent ones leave the property null.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for [UsedAdvantage].
 */
public class UsedAdvantageJsonAdapter(moshi: Moshi) : JsonAdapter<UsedAdvantage>() {
    /**
     * Positions 0 to 6 here drive the when branches in fromJson, so both lists must change
     * together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "title", "amount", "percent", "orderAction", "commandeid", "dateused")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * amount is the only field read as Double; percent stays a String, so it is never parsed as a
     * number.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    public override fun fromJson(reader: JsonReader): UsedAdvantage? {
        var id: Int? = null
        var title: String? = null
        var amount: Double? = null
        var percent: String? = null
        var orderAction: String? = null
        var orderId: Int? = null
        var dateUsed: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"id":7,"commandeid":12,"amount":5.5} selects 0, 5 and 2, producing
            // UsedAdvantage(7, null, 5.5, null, null, 12, null); if a key appears twice, the later
            // value wins.
            when (reader.selectName(options)) {
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> title = nullableStringAdapter.fromJson(reader)
                2 -> amount = nullableDoubleAdapter.fromJson(reader)
                3 -> percent = nullableStringAdapter.fromJson(reader)
                4 -> orderAction = nullableStringAdapter.fromJson(reader)
                5 -> orderId = nullableIntAdapter.fromJson(reader)
                6 -> dateUsed = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so the name and its value are
                    // both skipped before the loop continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UsedAdvantage(
            id = id,
            title = title,
            amount = amount,
            percent = percent,
            orderAction = orderAction,
            orderId = orderId,
            dateUsed = dateUsed,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: UsedAdvantage?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("percent")
        nullableStringAdapter.toJson(writer, value_.percent)
        writer.name("orderAction")
        nullableStringAdapter.toJson(writer, value_.orderAction)
        // orderId is written under commandeid, the same key fromJson reads, so a written object
        // decodes back to an equal UsedAdvantage.
        writer.name("commandeid")
        nullableIntAdapter.toJson(writer, value_.orderId)
        writer.name("dateused")
        nullableStringAdapter.toJson(writer, value_.dateUsed)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(UsedAdvantage)"
}
