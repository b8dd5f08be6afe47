/*
 * Converts SalesContent to and from a JSON object with keys sales and mecawaps. Both property
 * adapters are obtained from the Moshi instance once, when this adapter is built, and are reused
 * on every call. fromJson walks the object and acts on the index that selectName returns, while
 * toJson always writes both keys in the same order.
 */
package com.cybevel.core.local.models

import com.cybevel.core.exposed.models.Sale
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import unnamed.MoshiAdapterUtils
import unnamed.ParameterizedAdapterFactory

class SalesContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SalesContent>() {
    /**
     * The order of these names fixes the indexes 0 and 1 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sales",
        "mecawaps")

    private val nullableListOfSaleAdapter: JsonAdapter<List<Sale>?> =
            ParameterizedAdapterFactory.create(
      moshi,
      Types.newParameterizedType(List::class.java, Sale::class.java), 
      "sales",
      "moshi.adapter(Types.newP…mptySet(),\n      \"sales\")"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = MoshiAdapterUtils.createAdapter(
      moshi,
      String::class.java, 
      "mecaWapsSlot",
      "moshi.adapter(String::cl…ptySet(), \"mecaWapsSlot\")"
    )

    override fun fromJson(reader: JsonReader): SalesContent {
        // A missing key leaves its local at null, so {} yields SalesContent(null, null); a
        // repeated key keeps its last value.
        var sales: List<Sale>? = null
        var mecaWapsSlot: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> sales = nullableListOfSaleAdapter.fromJson(reader)
                1 -> mecaWapsSlot = nullableStringAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    // Both the name and its value have to be consumed before the loop asks hasNext
                    // again.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SalesContent(
            sales = sales,
            mecaWapsSlot = mecaWapsSlot
        )
    }

    override fun toJson(writer: JsonWriter, value_: SalesContent?) {
        // A null root value is rejected here instead of being written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("sales")
        nullableListOfSaleAdapter.toJson(writer, value_.sales)
        writer.name("mecawaps")
        nullableStringAdapter.toJson(writer, value_.mecaWapsSlot)
        writer.endObject()
    }

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("SalesContent").append(')') 
        }
}
