/*
 * Reads and writes AccountAdvantages as JSON through Moshi's streaming API. The constructor gets
 * delegate adapters for the label and both lists from the given Moshi. fromJson routes each key,
 * by its index in options, to one of them, and toJson writes the three keys in a fixed order.
 */
package com.cybevel.core.api.models

import com.cybevel.core.exposed.models.UsedAdvantage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AccountAdvantagesJsonAdapter(moshi: Moshi) : JsonAdapter<AccountAdvantages>() {
    /**
     * The index order here drives the branches in fromJson: 0 is headerlabel, 1 is
     * promos_available and 2 is promos_used.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("headerlabel", "promos_available", "promos_used")
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "headerLabel")
    private val nullableListOfAdvantageAdapter: JsonAdapter<List<Advantage>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                Advantage::class.java
            ), emptySet(), "availableAdvantages"
        )
    private val nullableListOfUsedAdvantageAdapter: JsonAdapter<List<UsedAdvantage>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                UsedAdvantage::class.java
            ), emptySet(), "usedAdvantages"
        )

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun fromJson(reader: JsonReader): AccountAdvantages {
        // All three start null, so a key missing from the JSON yields a null field rather than an
        // error.
        var headerLabel: String? = null
        var availableAdvantages: List<Advantage>? = null
        var usedAdvantages: List<UsedAdvantage>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key outside options; that key and its whole value are
            // skipped, so extra fields in the input are ignored.
            when (reader.selectName(options)) {
                0 -> headerLabel = nullableStringAdapter.fromJson(reader)
                1 -> availableAdvantages = nullableListOfAdvantageAdapter.fromJson(reader)
                2 -> usedAdvantages = nullableListOfUsedAdvantageAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountAdvantages(
            headerLabel = headerLabel,
            availableAdvantages = availableAdvantages,
            usedAdvantages = usedAdvantages
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountAdvantages?) {
        // A null object cannot be written here; callers that want null output must wrap the
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Every key is written even when its value is null; whether nulls then appear in the
        // output depends on the writer's serializeNulls setting.
        writer.name("headerlabel")
        nullableStringAdapter.toJson(writer, value_.headerLabel)
        writer.name("promos_available")
        nullableListOfAdvantageAdapter.toJson(writer, value_.availableAdvantages)
        writer.name("promos_used")
        nullableListOfUsedAdvantageAdapter.toJson(writer, value_.usedAdvantages)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AccountAdvantages)"
    }
}
