/*
 * Converts SelectedSort to and from a JSON object with the keys id, label, order and sort_by.
 * fromJson reads the object in one pass. It matches each name against options by index and passes
 * the value to one shared String adapter. toJson writes the four keys in a fixed order. Both
 * directions use only the options and adapter built in the constructor.
 */
package com.cybevel.core.exposed.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SelectedSortJsonAdapter(moshi: Moshi) : JsonAdapter<SelectedSort>() {

    /**
     * A key's position here is the index selectName returns, so id is 0 and sort_by is 3, and the
     * when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "label", "order", "sort_by")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SelectedSort {
        reader.beginObject()

        // A key missing from the input leaves its local null, and a key that appears twice keeps
        // the last value read.
        var id: String? = null
        var label: String? = null
        var order: String? = null
        var sortBy: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    label = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    order = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    sortBy = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Index -1 marks a name outside the four keys; the name and its whole value
                    // are skipped so parsing continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()


        return SelectedSort(
            id = id,
            label = label,
            order = order,
            sort_by = sortBy,
        )

    }

    override fun toJson(
        writer: JsonWriter,
        value_: SelectedSort?
    ) {
        // A null SelectedSort is rejected, so writing one requires wrapping this adapter with
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        value_.let {
            // Keys are written as id, label, order, sort_by no matter what order the input used.
            writer.beginObject()
            writer.name("id")
            nullableStringAdapter.toJson(writer, it.id)
            writer.name("label")
            nullableStringAdapter.toJson(writer, it.label)
            writer.name("order")
            nullableStringAdapter.toJson(writer, it.order)
            writer.name("sort_by")
            nullableStringAdapter.toJson(writer, it.sort_by)
            writer.endObject()
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(SelectedSort)"

}
